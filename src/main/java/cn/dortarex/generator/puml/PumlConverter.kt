/*
 * Parses PlantUML class diagrams into tables. Lines are trimmed, and lines before a class header
 * are skipped. After the header, the next line is the remarks. The lines up to a closing brace are
 * then read as index lines, as column lines, or kept unchanged. Columns and unchanged lines stay
 * in pumlColumns in file order.
 */
package cn.dortarex.generator.puml

import cn.dortarex.generator.database.domain.Column
import cn.dortarex.generator.database.domain.Indexed
import cn.dortarex.generator.database.domain.Table
import java.io.File
import java.sql.Types

/**
 * 读取PlantUML类图（格式同dsl.def.PlantUML所写）中的表结构
 */
object PumlConverter {

  /**
   * Group 1 is the name, such as shop.goods, which is split into catalog shop and table goods;
   * group 2 is the text before the brace, which becomes desc.
   */
  private val classLine = Regex("""class\s+(\S+)\s*(.*?)\s*\{""")

  //name : TYPE(length,scale) DEFAULT value PK|NULL|NOT NULL UNIQUE|INDEX -- comment
  private val columnLine = Regex("""(\S+) : (.+?)(?:\((\d+)(?:,(\d+))?\))?(?: DEFAULT (.*?))? (PK|NULL|NOT NULL)(?: (UNIQUE|INDEX))? --(.*)""")

  /**
   * Matches quoted lines such as 'UNIQUE kind,shop_id, which PlantUML treats as comments.
   */
  private val indexLine = Regex("""'(UNIQUE|INDEX) (.+)""")

  //类型名对应的JDBC类型，按顺序匹配
  private val dataTypes = listOf(
      "CHAR|TEXT|CLOB" to Types.VARCHAR,
      "BIGINT" to Types.BIGINT,
      "SMALLINT" to Types.SMALLINT,
      "TINYINT" to Types.TINYINT,
      "INT" to Types.INTEGER,
      "DEC|NUMERIC" to Types.DECIMAL,
      "REAL" to Types.REAL,
      "FLOAT|DOUBLE" to Types.DOUBLE,
      "BOOL|BIT" to Types.BOOLEAN,
      "DATE|TIME" to Types.TIMESTAMP,
      "BINARY|BLOB" to Types.VARBINARY
  ).map { Regex(it.first, RegexOption.IGNORE_CASE) to it.second }

  fun toTables(source: String): List<Table> {
    val tables = mutableListOf<Table>()
    val lines = File(source).readLines().map { it.trim() }.iterator()
    while (lines.hasNext()) {
      // Legend lines and @startuml do not match a header, so they are skipped.
      val header = classLine.matchEntire(lines.next()) ?: continue
      val name = header.groupValues[1]
      val catalog = if (name.contains('.')) name.substringBeforeLast('.') else null
      // The line right after a header is always taken as the remarks, even when it is ==.
      val remarks = if (lines.hasNext()) lines.next() else ""
      val columns = mutableListOf<Column>()
      val primaryKeys = mutableListOf<Column>()
      val indexes = mutableListOf<Indexed>()
      val pumlColumns = mutableListOf<Any>()
      while (lines.hasNext()) {
        val line = lines.next()
        if (line == "}") break
        if (line == "==") continue
        val index = indexLine.matchEntire(line)
        val column = columnLine.matchEntire(line)
        if (index != null) {
          indexes.add(Indexed(index.groupValues[2].split(',').map { it.trim() }, index.groupValues[1] == "UNIQUE"))
        } else if (column != null) {
          val (columnName, typeName, length, scale, defaultVal, key, marker, comment) = column.destructured
          // The first pattern found anywhere in the type name wins, so order matters: BIGINT must
          // come before INT, and CHARACTER VARYING matches CHAR and becomes VARCHAR. A name that
          // matches nothing gives Types.OTHER.
          val dataType = dataTypes.firstOrNull { it.first.containsMatchIn(typeName) }?.second ?: Types.OTHER
          // A missing length or scale becomes 0, and only the NULL key marks a column nullable, so
          // PK columns are not null. Quotes around the default are stripped, and an empty default
          // becomes null.
          Column(catalog, null, columnName, typeName, dataType, scale.toIntOrNull() ?: 0, length.toIntOrNull() ?: 0, comment.trim(), key == "NULL", defaultVal.trim('\'').ifEmpty { null }).also {
            it.unique = marker == "UNIQUE"
            it.indexed = marker == "INDEX"
            columns.add(it)
            pumlColumns.add(it)
            if (key == "PK") primaryKeys.add(it)
          }
        } else {
          pumlColumns.add(line)
        }
      }
      tables.add(Table(name.substringAfterLast('.'), null, remarks, primaryKeys, columns, catalog, header.groupValues[2], indexes, pumlColumns))
    }
    return tables
  }
}
