/*
 * Runs every configured generator over each requested table: all generators are set up, each table
 * name is resolved either from tables parsed out of PlantUML sources or from the database, every
 * generator is called with that table, and finally all are torn down. The extension is stored on
 * this object before any generator runs.
 */
package cn.dortarex.generator.dsl

import cn.dortarex.generator.GeneratorExtension
import cn.dortarex.generator.database.domain.Table
import cn.dortarex.generator.puml.PumlConverter

/**
 * 代码生成器调度
 */
object Generators {

  lateinit var extension: GeneratorExtension

  fun call(extension: GeneratorExtension) {
    this.extension = extension
    extension.generators.forEach { it.setUp() }
    when (extension.dataType) {
      "puml" -> {
        val tables = extension.pumlSources.map { PumlConverter.toTables(it) }.flatten()
        // One try wraps the whole puml loop, so the first unknown table name stops every later
        // table.
        try {
          extension.tableNames.forEach { tableName ->
            println("查询：$tableName 表数据结构")
            val table: Table = tables.firstOrNull { it.tableName == tableName }
                ?: throw RuntimeException("未在(${tables.joinToString(",") { it.tableName }})中找到${tableName}表")
            extension.generators.forEach { gen -> gen.call(table) }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      "database" -> extension.use {
        extension.tableNames.forEach { tableName ->
          try {
            val table: Table = this.tables(tableName).first()
            extension.generators.forEach { it.call(table) }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
    // Teardown runs after all tables, even those whose processing failed, because those exceptions
    // are caught and printed above.
    extension.generators.forEach { it.tearDown() }
  }
}
