/*
 * Tests the Field generator's JSON field list: the first write, merging after schema changes,
 * returning the list when no path is set, and writing to a bare file name. The test's own
 * connection keeps the in-memory database alive, so the extension, whose URL has no INIT, sees the
 * same schema and the ALTER changes.
 */
package dsl

import cn.dortarex.generator.EXAMPLE_DB
import cn.dortarex.generator.EXAMPLE_SCHEMA
import cn.dortarex.generator.database.DatabaseMetaData
import cn.dortarex.generator.dsl.Generators
import cn.dortarex.generator.exampleExtension
import com.beust.klaxon.JsonArray
import com.beust.klaxon.Parser
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.sql.DriverManager

class FieldTest {

  @TempDir
  lateinit var temp: File

  /**
   * Each file holds a JSON array with one object per field.
   */
  private fun read(file: File) = (Parser.default().parse(file.path) as JsonArray<*>).map { it as Map<*, *> }

  @Test
  fun writesThenMergesTheFieldList() = DriverManager.getConnection(EXAMPLE_DB + EXAMPLE_SCHEMA).use { connection ->
    val extension = exampleExtension(Field().apply { path = temp.path }, url = EXAMPLE_DB)
    extension.tableNames = listOf("sys_role")
    Generators.call(extension)
    val file = File(temp, "sys_role.json")
    // Types are written as the short Java name plus length; for example, the 64-length BIGINT id
    // becomes Long(64).
    assertEquals(listOf(listOf("主键", "id", false, "Long(64)", null), listOf("角色名", "roleName", false, "String(50)", null)),
        read(file).map { listOf(it["desc"], it["name"], it["nullable"], it["type"], it["value"]) })

    //类型变化：追加新字段；仅注释变化：追加带id的字段
    connection.createStatement().use {
      it.execute("ALTER TABLE sys_role ALTER COLUMN role_name VARCHAR(80)")
      it.execute("COMMENT ON COLUMN sys_role.id IS '编号'")
    }
    Generators.call(extension)
    // Existing entries are kept. A changed type appends a new entry without id, while a changed
    // comment alone appends one with id SysRole_id.
    assertEquals(listOf(listOf("id", "Long(64)", null), listOf("roleName", "String(50)", null), listOf("id", "Long(64)", "SysRole_id"), listOf("roleName", "String(80)", null)),
        read(file).map { listOf(it["name"], it["type"], it["id"]) })

    //仅可空性变化：追加带id的字段
    connection.createStatement().use { it.execute("ALTER TABLE sys_role ALTER COLUMN role_name SET NULL") }
    Generators.call(extension)
    assertEquals(listOf("roleName", true, "SysRole_roleName"), read(file).last().let { listOf(it["name"], it["nullable"], it["id"]) })

    //无路径时返回合并后的列表，不写文件
    val table = DatabaseMetaData(connection.metaData).tables("sys_role").single()
    val fields = Field().call(table) as List<*>
    assertEquals(listOf("id", "roleName"), fields.map { (it as Map<*, *>)["name"] })

    //仅文件名：写入当前目录
    val plain = File("FieldTest.json")
    try {
      // call returns the written file, which equals the relative path given.
      assertEquals(plain, Field().apply { path = plain.path }.call(table))
      assertEquals(2, read(plain).size)
    } finally {
      plain.delete()
    }
  }
}
