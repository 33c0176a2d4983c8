/*
 * Builds a JSON list of field descriptions from the table's columns and merges it with entries
 * already stored in a JSON file. The file is read first. Each column is then turned into a map and
 * added unless an identical entry exists. Finally the list is written back to the file, or
 * returned when no path is set.
 */
package dsl

import cn.dortarex.generator.database.domain.Column
import cn.dortarex.generator.dsl.GeneratorWithPath
import com.beust.klaxon.JsonArray
import com.beust.klaxon.Parser
import java.io.File
import java.io.FileInputStream

class Field : GeneratorWithPath() {

    override fun doCall(): Any {
        val file = if (path.isNotBlank()) {
            var file = File(path)
            // A directory, or a missing path without an extension, is treated as a folder, so path
            // "out" yields out/<tableName>.json.
            if (file.isDirectory || (!file.exists() && file.extension.isBlank())) {
                file = File(path, "$tableName.json")
            }
            file
        } else null

        val json = if (file?.exists() == true) {
            try {
                FileInputStream(file).use { Parser().parse(it) } as JsonArray<Map<String, Any?>>
            } catch (ignore: Exception) {
                // Unreadable or non-array content falls back to an empty list, so the later write
                // replaces it.
                JsonArray<Map<String, Any?>>()
            }
        } else JsonArray<Map<String, Any?>>()

        columns.forEach { column ->
            val type = if (column.length > 0) "${javaType(column).shortNameWithoutTypeArguments}(${column.length})" else javaType(column).shortNameWithoutTypeArguments

            val field = mutableMapOf(
                    "desc" to column.comment,
                    "name" to javaName(column),
                    "nullable" to column.nullable,
                    "type" to if (type == "Date") "Long" else type,
                    "value" to column.defaultVal
            )

            // Only an entry equal in all five keys counts as already present, and any difference
            // leads to a new entry.
            var fieldExisted = json.find { field["desc"] == it["desc"] && field["name"] == it["name"] && field["nullable"] == it["nullable"] && field["type"] == it["type"] && field["value"] == it["value"] }

            if (fieldExisted == null) {
                // a field with the same name and type gets an id, replacing any earlier entry with that id
                if (json.find { field["name"] == it["name"] && field["type"] == it["type"] } != null) {
                    field["id"] = "${className}_${field["name"]}"
                    fieldExisted = json.find { field["id"] == it["id"] }
                    if (fieldExisted != null) {
                        json.remove(fieldExisted)
                    }
                }
                json.add(field)
            }
        }
        if (file == null) {
            return json
        } else {
            // Missing parent folders are created before writing.
            file.parentFile?.mkdirs()

            file.writeText(json.toJsonString(true))

            println("生成：$file")
            return file
        }
    }
}
