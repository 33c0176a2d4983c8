package cn.dortarex.generator.database.domain

/**
 * 表结构，catalog、desc、indexes仅由PlantUML文件读出；pumlColumns为类图中的列及其他行，按原顺序
 */
class Table(
        val tableName: String,
        val tableType: String?,
        val remarks: String,
        val primaryKeys: List<Column>,
        val columns: List<Column>,
        val catalog: String? = null,
        val desc: String? = null,
        val indexes: List<Indexed> = listOf(),
        val pumlColumns: List<Any> = columns
)
