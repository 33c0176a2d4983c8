package cn.dortarex.generator.dom.java

/**
 * Java类型，如java.util.List<java.lang.String>
 */
class JavaType(val fullyQualifiedName: String) {
  //java.util.List<java.lang.String> -> List
  val shortNameWithoutTypeArguments: String
    get() = fullyQualifiedName.substringBefore('<').substringAfterLast('.')
}
