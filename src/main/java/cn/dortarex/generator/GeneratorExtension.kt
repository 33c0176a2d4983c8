/*
 * Holds the settings of one generation run: the data source, table names, output locations and
 * connection details; use opens a JDBC connection from these values and runs a block on its
 * metadata.
 */
package cn.dortarex.generator

import cn.dortarex.generator.database.DatabaseMetaData
import cn.dortarex.generator.dsl.Generator
import java.sql.DriverManager

/**
 * 代码生成配置
 */
class GeneratorExtension {
  //生成器
  var generators: List<Generator> = listOf()

  //数据来源：database或puml
  var dataType = "database"

  //要生成的表名
  var tableNames: List<String> = listOf()

  //PlantUML文件路径
  var pumlSources: List<String> = listOf()

  var packageName = ""

  var indent = "    "

  //Java源码目录
  var dir = "src/main/java"

  //数据库连接
  var url = ""
  var username = ""
  var password = ""
  var catalog: String? = null
  var schema: String? = null

  //打开数据库连接，执行完毕后关闭
  fun use(block: DatabaseMetaData.() -> Unit) {
    // The connection is closed when the block returns or throws, so the metadata cannot be used
    // after the block ends.
    DriverManager.getConnection(url, username, password).use {
      DatabaseMetaData(it.metaData, catalog, schema).block()
    }
  }
}
