/*
 * Tests PumlConverter through Generators in puml mode. A diagram written from the database must
 * read back into the same diagram and the same field JSON. An unknown table stops the tables after
 * it. Marker, index and free lines must survive both parsing and rewriting unchanged.
 */
package cn.dortarex.generator.puml

import cn.dortarex.generator.GeneratorExtension
import cn.dortarex.generator.database.domain.Column
import cn.dortarex.generator.dsl.Generators
import cn.dortarex.generator.dsl.def.PlantUML
import cn.dortarex.generator.exampleExtension
import dsl.Field
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

class PumlConverterTest {

  @TempDir
  lateinit var temp: File

  /**
   * Builds a puml-mode run over one diagram, and the lambda chooses the generators.
   */
  private fun fromPuml(source: File, vararg tableNames: String, generators: GeneratorExtension.() -> Unit) = Generators.call(GeneratorExtension().apply {
    dataType = "puml"
    pumlSources = listOf(source.path)
    this.tableNames = tableNames.toList()
    generators()
  })

  @Test
  fun roundTripOfTheExampleDiagram() {
    val diagram = File(temp, "database.puml")
    val tables = arrayOf("sys_user", "sys_role")
    Generators.call(exampleExtension(PlantUML(diagram.path), Field().apply { path = "$temp/database" }).apply { tableNames = tables.toList() })
    fromPuml(diagram, *tables) { generators = listOf(PlantUML("$temp/puml.puml"), Field().apply { path = "$temp/puml" }) }
    // A diagram rewritten from its own parse must equal the one written from the database.
    assertEquals(diagram.readText(), File(temp, "puml.puml").readText())
    tables.forEach { assertEquals(File(temp, "database/$it.json").readText(), File(temp, "puml/$it.json").readText()) }

    //未知表名中止其后的表，并列出已知的表
    val err = ByteArrayOutputStream()
    val stderr = System.err
    // stderr is swapped out to capture the error and is restored in finally, so later output
    // prints normally.
    System.setErr(PrintStream(err, true, "UTF-8"))
    try {
      fromPuml(diagram, "sys_user", "sys_missing", "sys_role") { generators = listOf(PlantUML("$temp/stopped.puml")) }
    } finally {
      System.setErr(stderr)
    }
    assertTrue(err.toString("UTF-8").contains("未在(sys_user,sys_role)中找到sys_missing表"), err.toString("UTF-8"))
    // Only sys_user reached the diagram, so in puml mode sys_role after the unknown name was not
    // generated.
    assertEquals(listOf("class sys_user <<(T,#DDDDDD)>> {"), File(temp, "stopped.puml").readLines().filter { it.startsWith("class") })
  }

  @Test
  fun markersIndexLinesAndOtherLines() {
    val diagram = File(temp, "shop.puml")
    // Covers a catalog-qualified name, a quoted default, a -- separator, an empty comment, a type
    // without length, and an index line.
    diagram.writeText("PK\nFK\nUNIQUE\nINDEX\n\n@startuml database\n\n" +
        "class shop.goods <<(G,#FFAAAA)>> {\n    商品\n    ==\n" +
        "    id : INTEGER(32) PK -- 编号\n" +
        "    code : VARCHAR(20) DEFAULT 'A-1' NOT NULL UNIQUE -- 编码\n" +
        "    --\n" +
        "    kind : CHARACTER VARYING(10) NULL INDEX -- \n" +
        "    shop_id : BIGINT NOT NULL -- 店铺\n" +
        "    'UNIQUE kind,shop_id\n}\n\n@enduml")
    val goods = PumlConverter.toTables(diagram.path).single()
    assertEquals(listOf("shop", "goods", "<<(G,#FFAAAA)>>", "商品"), listOf(goods.catalog, goods.tableName, goods.desc, goods.remarks))
    assertEquals(listOf("id"), goods.primaryKeys.map { it.columnName })
    // Lines that are not columns stay as strings in their original place, and the index line is
    // not among them.
    assertEquals(listOf("id", "code", "--", "kind", "shop_id"), goods.pumlColumns.map { if (it is Column) it.columnName else it })
    val (id, code, kind, shopId) = goods.columns
    assertEquals(listOf(false, false, true, false), goods.columns.map { it.nullable })
    assertEquals(listOf(false, true, false, false), goods.columns.map { it.unique })
    assertEquals(listOf(false, false, true, false), goods.columns.map { it.indexed })
    assertEquals(listOf("VARCHAR", 20, 0, "A-1", "编码"), listOf(code.typeName, code.length, code.scale, code.defaultVal, code.comment))
    assertEquals(listOf(listOf("kind", "shop_id") to true), goods.indexes.map { it.columnName to it.unique })
    // shop_id has no length in parentheses, so it reads as 0, and kind's comment is empty after
    // trimming.
    assertEquals(listOf("CHARACTER VARYING", 10, "", 0), listOf(kind.typeName, kind.length, kind.comment, shopId.length))
    assertEquals(32, id.length)

    fromPuml(diagram, "goods") { generators = listOf(PlantUML("$temp/copy.puml")) }
    // Writing back must reproduce the handmade file exactly, separator and index line included.
    assertEquals(diagram.readText(), File(temp, "copy.puml").readText())
  }
}
