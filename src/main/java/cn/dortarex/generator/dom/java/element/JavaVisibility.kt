/*
 * Each value carries its modifier with a trailing space, and PACKAGE is empty.
 */
package cn.dortarex.generator.dom.java.element

enum class JavaVisibility(val value: String) {
  PUBLIC("public "),
  PROTECTED("protected "),
  PRIVATE("private "),
  PACKAGE("")
}
