/*
 * Base of Java elements, with public visibility by default and one indent shared by every element.
 */
package cn.dortarex.generator.dom.java.element

abstract class JavaElement {
  var visibility = JavaVisibility.PUBLIC

  companion object {
    //所有元素共用的缩进
    var indent = "    "
  }
}
