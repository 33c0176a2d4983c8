/*
 * Runs Generators end to end on the example database. One test checks PlantUML output in database
 * mode when an unknown table sits among known ones. The other checks a JavaGenerator that writes
 * three declarations into one file under the package path.
 */
package cn.dortarex.generator.dsl

import cn.dortarex.generator.dom.java.element.JavaVisibility
import cn.dortarex.generator.dsl.def.PlantUML
import cn.dortarex.generator.exampleExtension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class GeneratorsTest {

  @TempDir
  lateinit var temp: File

  @Test
  fun databaseModeGoesOnAfterAnUnknownTable() {
    val diagram = File(temp, "uml/database.puml")
    // A bare file name with no parent directory must still be written, with the same text as the
    // nested path.
    val plain = File("GeneratorsTest.puml")
    try {
      // sys_missing sits between known tables, and sys_role after it must still be written.
      Generators.call(exampleExtension(PlantUML(diagram.path), PlantUML(plain.path)).apply { tableNames = listOf("sys_user", "sys_missing", "sys_role") })
      assertEquals(diagram.readText(), plain.readText())
    } finally {
      plain.delete()
    }
    val text = diagram.readText()
    // The diagram opens with a legend of the four markers, then each table with its remarks and ==
    // before the columns.
    assertTrue(text.startsWith("PK\nFK\nUNIQUE\nINDEX\n\n@startuml database\n\nclass sys_user <<(T,#DDDDDD)>> {\n    用户\n    ==\n    id : BIGINT(64) PK -- 主键\n"), text)
    assertTrue(text.contains("    user_name : CHARACTER VARYING(50) NOT NULL -- 用户名\n    status : INTEGER(32) DEFAULT 1 NOT NULL -- 状态\n    balance : DECIMAL(10,2) NULL -- 余额\n"), text)
    assertTrue(text.endsWith("}\n\nclass sys_role <<(T,#DDDDDD)>> {\n    角色\n    ==\n    id : BIGINT(64) PK -- 主键\n    role_name : CHARACTER VARYING(50) NOT NULL -- 角色名\n}\n\n@enduml"), text)
    assertFalse(text.contains("sys_missing"))
  }

  /**
   * The three declarations for the same table all land in SysRole.java one after another; PACKAGE
   * visibility drops the modifier.
   */
  class Units : JavaGenerator() {
    override fun content() {
      clazz { }
      interfaze(JavaVisibility.PACKAGE) { }
      enum { }
    }
  }

  @Test
  fun javaGeneratorWritesUnderThePackagePath() {
    Generators.call(exampleExtension(Units()).apply {
      tableNames = listOf("sys_role")
      packageName = "com.example"
      dir = temp.path
    })
    assertEquals("package com.example;\n\npublic class SysRole {\n}\npackage com.example;\n\ninterface SysRole {\n}\npackage com.example;\n\npublic enum SysRole {\n}\n",
        File(temp, "com/example/SysRole.java").readText())
  }
}
