/*
 * Checks DatabaseMetaData against the example schema: how it reads tables and columns, whether it
 * closes every ResultSet it gets, and whether an unknown table raises an error. Each test holds
 * its own connection for its whole run, which keeps the in-memory database alive.
 */
package cn.dortarex.generator.database

import cn.dortarex.generator.EXAMPLE_DB
import cn.dortarex.generator.EXAMPLE_SCHEMA
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.lang.reflect.Proxy
import java.sql.DriverManager
import java.sql.ResultSet

class DatabaseMetaDataTest {

  @Test
  fun readsTheExampleSchema() = DriverManager.getConnection(EXAMPLE_DB + EXAMPLE_SCHEMA).use { connection ->
    val metaData = DatabaseMetaData(connection.metaData, null, "public")
    // Both lists are sorted so the test does not depend on the order of metadata rows.
    assertEquals(listOf("sys_role", "sys_user"), metaData.tableNames().sorted())
    assertEquals(listOf("sys_role", "sys_user"), metaData.tables().map { it.tableName }.sorted())

    val user = metaData.tables("sys_user").single()
    assertEquals("用户", user.remarks)
    assertEquals(listOf("id"), user.primaryKeys.map { it.columnName })
    assertEquals(listOf("id", "user_name", "status", "balance", "role_id", "created_at"), user.columns.map { it.columnName })
    val columns = user.columns.associateBy { it.columnName }
    assertEquals(listOf(false, false, true), listOf("user_name", "status", "balance").map { columns.getValue(it).nullable })
    assertEquals("1", columns.getValue("status").defaultVal)
    assertEquals(null, columns.getValue("balance").defaultVal)
    assertEquals("余额", columns.getValue("balance").comment)
    // A column without a comment yields an empty string, not null.
    assertEquals("", columns.getValue("created_at").comment)
    // A DECIMAL(10,2) column reads as length 10 and scale 2.
    assertEquals(listOf(10, 2), listOf(columns.getValue("balance").length, columns.getValue("balance").scale))

    // Columns come back in the order the names are passed, not in table order.
    assertEquals(listOf("status", "id"), metaData.columns("sys_user", "status", "id").map { it.columnName })
    assertEquals("H2", metaData.databaseProductName)
  }

  @Test
  fun closesEveryResultItReads() = DriverManager.getConnection(EXAMPLE_DB + EXAMPLE_SCHEMA).use { connection ->
    val results = mutableListOf<ResultSet>()
    // The proxy forwards every call to the real metadata and records each ResultSet it returns, so
    // the test can later check that all of them were closed.
    val recording = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(java.sql.DatabaseMetaData::class.java)) { _, method, args ->
      method.invoke(connection.metaData, *(args ?: arrayOf())).also { if (it is ResultSet) results.add(it) }
    } as java.sql.DatabaseMetaData
    DatabaseMetaData(recording).tables()
    // Requiring more than two results shows the reader made several queries, so the closed check
    // is not empty.
    assertTrue(results.size > 2)
    assertEquals(listOf<ResultSet>(), results.filter { !it.isClosed })
  }

  @Test
  fun missingTableIsAnError() = DriverManager.getConnection(EXAMPLE_DB + EXAMPLE_SCHEMA).use { connection ->
    val error = assertThrows<RuntimeException> { DatabaseMetaData(connection.metaData).tables("sys_missing") }
    // The message must end with the missing name, as in 中找到sys_missing.
    assertTrue(error.message!!.endsWith("中找到sys_missing"), error.message)
  }
}
