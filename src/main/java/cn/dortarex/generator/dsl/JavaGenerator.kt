/*
 * Base for generators that emit Java source. A subclass's content() builds compilation units
 * through the interfaze, clazz and enum helpers, and output() prints them. Each helper creates a
 * unit named by type, applies the caller's builder block, then appends it to the shared list.
 * Because output() clears the list first, each call prints only the units built during that call.
 */
package cn.dortarex.generator.dsl

import cn.dortarex.generator.dom.java.JavaType
import cn.dortarex.generator.dom.java.element.CompilationUnit
import cn.dortarex.generator.dom.java.element.Interface
import cn.dortarex.generator.dom.java.element.JavaElement
import cn.dortarex.generator.dom.java.element.JavaVisibility
import cn.dortarex.generator.dom.java.element.TopLevelClass
import cn.dortarex.generator.dom.java.element.TopLevelEnumeration
import java.io.PrintWriter

/**
 * Java代码生成器
 */
abstract class JavaGenerator : Generator() {
  protected val compilationUnits = mutableListOf<CompilationUnit>()

  /**
   * A blank value falls back to extension.packageName, so "" with extension package "com.example"
   * yields "com.example".
   */
  open var packageName = ""
    get() = if (field.isBlank()) {
      extension.packageName
    } else field

  override val dir: String
    get() {
      // With package "com.example", this yields super.dir + "/com/example".
      return super.dir + "/" + packageName.replace('.', '/')
    }

  /**
   * With package "com.example", moduleName "user" and name "UserService", this yields
   * "com.example.user.UserService". A blank moduleName drops that segment.
   */
  protected val type: JavaType
    get() = if (moduleName.isNotBlank()) JavaType("$packageName.$moduleName.$name")
    else JavaType("$packageName.$name")

  open val domainJavaType: JavaType
    get() = if (moduleName.isNotBlank()) JavaType("$packageName.$moduleName.domain.${className}")
    else JavaType("$packageName.domain.${className}")

  override fun output(printWriter: PrintWriter) {
    // The indent is set on JavaElement itself, so it applies to all elements formatted afterwards.
    JavaElement.indent = extension.indent;

    compilationUnits.clear()
    content()

    compilationUnits.forEach { printWriter.println(it.formattedContent) }
  }

  /**
   * 代码
   */
  protected abstract fun content()

  /**
   * 创建接口
   */
  protected fun interfaze(visibility: JavaVisibility = JavaVisibility.PUBLIC, interfaze: Interface.() -> Unit) {
    val value = Interface(type)
    value.visibility = visibility
    value.let(interfaze)
    compilationUnits.add(value)
  }

  /**
   * 创建类
   */
  protected fun clazz(visibility: JavaVisibility = JavaVisibility.PUBLIC, clazz: TopLevelClass.() -> Unit) {
    val value = TopLevelClass(type)
    value.visibility = visibility
    value.let(clazz)
    compilationUnits.add(value)
  }

  /**
   * 创建枚举
   */
  protected fun enum(enum: TopLevelEnumeration.() -> Unit) {
    val value = TopLevelEnumeration(type)
    value.enum()
    compilationUnits.add(value)
  }
}
