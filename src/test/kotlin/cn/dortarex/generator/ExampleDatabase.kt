/*
 * Shared test settings: the example H2 URL, its schema script, and a helper that builds an
 * extension for the given generators.
 */
package cn.dortarex.generator

import cn.dortarex.generator.dsl.Generator

//示例的H2内存库，最后一个连接关闭时销毁
const val EXAMPLE_DB = "jdbc:h2:mem:example;DATABASE_TO_LOWER=TRUE"
const val EXAMPLE_SCHEMA = ";INIT=RUNSCRIPT FROM 'example/schema.sql'"

fun exampleExtension(vararg generators: Generator, url: String = EXAMPLE_DB + EXAMPLE_SCHEMA) = GeneratorExtension().also {
  it.url = url
  it.generators = generators.toList()
}
