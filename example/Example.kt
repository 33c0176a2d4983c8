/*
 * 示例：用内存H2数据库（schema.sql）生成类图、字段JSON和Java类，再从生成的类图重新生成
 */
import cn.dortarex.generator.GeneratorExtension
import cn.dortarex.generator.dsl.Generators
import cn.dortarex.generator.dsl.JavaGenerator
import cn.dortarex.generator.dsl.def.PlantUML
import dsl.Field

//调用方自己的Java生成器：每张表一个类
class Domain : JavaGenerator() {
  override fun content() {
    clazz { }
  }
}

fun main() {
  //从数据库生成
  Generators.call(GeneratorExtension().apply {
    // The INIT script creates the tables from schema.sql when the in-memory database is opened,
    // and DATABASE_TO_LOWER keeps names such as sys_user in lowercase.
    url = "jdbc:h2:mem:example;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'example/schema.sql'"
    username = "sa"
    tableNames = listOf("sys_user", "sys_role")
    packageName = "com.example"
    dir = "target/example/java"
    // The diagram written to target/example/database.puml is the input of the second call below,
    // so this call must run first.
    generators = listOf(PlantUML("target/example/database.puml"), Field().apply { path = "target/example/json" }, Domain())
  })
  //从上面生成的类图再生成一次
  Generators.call(GeneratorExtension().apply {
    // This run reads the tables from that diagram rather than from a database, so no url is set.
    dataType = "puml"
    pumlSources = listOf("target/example/database.puml")
    tableNames = listOf("sys_user", "sys_role")
    generators = listOf(PlantUML("target/example/puml/database.puml"), Field().apply { path = "target/example/puml/json" })
  })
}
