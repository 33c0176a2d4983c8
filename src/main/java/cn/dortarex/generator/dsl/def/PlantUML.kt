/*
 * Writes a PlantUML class diagram of database tables to the file at output. setUp creates parent
 * directories and overwrites the file with a header and the @startuml line. doCall appends one
 * class block for the generator's current table, and tearDown appends @enduml, so the order is
 * setUp, then doCall per table, then tearDown.
 */
package cn.dortarex.generator.dsl.def

import cn.dortarex.generator.GeneratorExtension
import cn.dortarex.generator.database.domain.Column
import cn.dortarex.generator.dsl.Generator
import java.io.File

/**
 * plantUML
 */
class PlantUML(val output: String) : Generator() {

    companion object {
        /**
         * Shared by all instances; a null or blank value names the diagram "database".
         */
        var umlName: String? = null
    }

    override val extension: GeneratorExtension get() = GeneratorExtension()

    override val destFile get() = File(output)

    override fun setUp() {
        destFile.parentFile?.mkdirs()

        destFile.writeText("""
PK
FK
UNIQUE
INDEX

@startuml ${if (umlName.isNullOrBlank()) "database" else umlName}
""".trimIndent() + "\n\n")

    }

    override fun doCall() {
        destFile.appendText("class ${if (catalog.isNullOrBlank()) "" else "$catalog."}${tableName} ${if (table.desc.isNullOrBlank()) "<<(T,#DDDDDD)>>" else table.desc} {\n    $comment\n    ==\n")
        table.pumlColumns.forEach {
            when (it) {
                is Column -> {
                    val isString = it.typeName.startsWith("VARCHAR")
                    // A primary key gets " PK" instead of nullability and index markers. For
                    // example, length 10 and scale 2 print as "(10,2)", and VARCHAR defaults are
                    // quoted.
                    destFile.appendText("    ${it.columnName} : ${it.typeName}${if (it.length > 0) "(${it.length}${if (it.scale > 0) ",${it.scale}" else ""})" else ""}${if (it.defaultVal.isNullOrBlank()) "" else " DEFAULT ${if (isString) "'" else ""}${it.defaultVal}${if (isString) "'" else ""}"}${if (isPrimary(it)) " PK" else (if (it.nullable) " NULL" else " NOT NULL") + (if (it.unique) " UNIQUE" else if (it.indexed) " INDEX" else "")} -- ${it.comment}\n")
                }
                else -> {
                    destFile.appendText("    $it\n")
                }
            }
        }
        // Only indexes over two or more columns are written, as lines starting with an apostrophe.
        indexes.filter {
            it.columnName.size > 1
        }.forEach {
            destFile.appendText("    '${if (it.unique) "UNIQUE" else "INDEX"} ${it.columnName.joinToString(",")}\n")
        }
        destFile.appendText("""
}
                |
                |
            """.trimMargin())
    }

    override fun tearDown() {
        destFile.appendText("""
                |@enduml
            """.trimMargin())
    }

    fun appendlnText(text: String) {
        destFile.appendText(text + "\n\n")
    }
}
