/*
 * Generator base class that adds a settable output path.
 */
package cn.dortarex.generator.dsl

/**
 * 带输出路径的生成器
 */
abstract class GeneratorWithPath : Generator() {
  /**
   * Open, so subclasses can override the path property.
   */
  open var path = ""
}
