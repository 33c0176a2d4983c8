/*
 * Renders an empty Java type declaration: for com.example.SysRole the package line is com.example,
 * followed by the visibility prefix, the subclass's keyword and SysRole.
 */
package cn.dortarex.generator.dom.java.element

import cn.dortarex.generator.dom.java.JavaType

/**
 * 一个Java源文件：package行、空行、声明及空的主体
 */
abstract class CompilationUnit(val type: JavaType, private val keyword: String) : JavaElement() {
  val formattedContent: String
    get() = "package ${type.fullyQualifiedName.substringBeforeLast('.')};\n\n${visibility.value}$keyword ${type.shortNameWithoutTypeArguments} {\n}"
}

class Interface(type: JavaType) : CompilationUnit(type, "interface")

class TopLevelClass(type: JavaType) : CompilationUnit(type, "class")

class TopLevelEnumeration(type: JavaType) : CompilationUnit(type, "enum")
