/*
 * Base of all generators. call stores the table and then runs doCall, which creates the parent
 * directories and writes destFile through output. Whatever doCall returns becomes the result of
 * call. The names derived from the table read the stored table, so they work only after call has
 * set it. Subclasses override destFile, output or doCall to change what is written and where.
 */
package cn.dortarex.generator.dsl

import cn.dortarex.generator.GeneratorExtension
import cn.dortarex.generator.database.domain.Column
import cn.dortarex.generator.database.domain.Table
import cn.dortarex.generator.dom.java.JavaType
import java.io.File
import java.io.PrintWriter
import java.sql.Types

/**
 * 生成器：setUp一次，每张表call一次，最后tearDown一次
 */
abstract class Generator {
  open val extension: GeneratorExtension
    get() = Generators.extension

  //源码目录
  open val dir: String
    get() = extension.dir

  //输出文件
  open val destFile: File
    get() = File("$dir/${moduleName.replace('.', '/')}/$name.java")

  /**
   * Dots become directories in destFile, so com.example puts the file under dir/com/example, while
   * an empty value leaves it directly in dir.
   */
  open val moduleName = ""

  open val name: String
    get() = className

  //当前表
  lateinit var table: Table

  val tableName get() = table.tableName
  val catalog get() = table.catalog
  val comment get() = table.remarks
  val columns get() = table.columns
  val indexes get() = table.indexes

  //sys_user -> SysUser
  val className: String
    get() = pascalCase(tableName)

  /**
   * Each part between underscores is lowercased and then capitalised, so both SYS_USER and
   * sys_user give SysUser.
   */
  private fun pascalCase(name: String) = name.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercase) }

  /**
   * Columns are matched by name, not by identity, so columns from separate reads still match.
   */
  fun isPrimary(column: Column) = table.primaryKeys.any { it.columnName == column.columnName }

  /**
   * Any JDBC type not listed here, TINYINT included, maps to java.lang.Object.
   */
  fun javaType(column: Column) = JavaType(when (column.dataType) {
    Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR, Types.NCHAR, Types.NVARCHAR, Types.LONGNVARCHAR, Types.CLOB, Types.NCLOB -> "java.lang.String"
    Types.INTEGER -> "java.lang.Integer"
    Types.BIGINT -> "java.lang.Long"
    Types.SMALLINT -> "java.lang.Short"
    Types.DECIMAL, Types.NUMERIC -> "java.math.BigDecimal"
    Types.REAL -> "java.lang.Float"
    Types.FLOAT, Types.DOUBLE -> "java.lang.Double"
    Types.BIT, Types.BOOLEAN -> "java.lang.Boolean"
    Types.DATE, Types.TIME, Types.TIMESTAMP -> "java.util.Date"
    Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.BLOB -> "byte[]"
    else -> "java.lang.Object"
  })

  //user_name -> userName
  fun javaName(column: Column) = pascalCase(column.columnName).replaceFirstChar(Char::lowercase)

  open fun setUp() {}

  open fun tearDown() {}

  fun call(table: Table): Any {
    this.table = table
    return doCall()
  }

  open fun doCall(): Any {
    val file = destFile
    file.parentFile?.mkdirs()
    file.printWriter().use { output(it) }
    println("生成：$file")
    return file
  }

  open fun output(printWriter: PrintWriter) {}
}
