/*
 * Describes one column as read from database metadata or from a PlantUML column line; the mutable
 * flags start false and are set after construction.
 */
package cn.dortarex.generator.database.domain

/**
 * 列结构
 */
class Column(
        val tableCat: String?,
        val tableSchem: String?,
        val columnName: String,
        val typeName: String,
        val dataType: Int,
        val scale: Int,
        val length: Int,
        val comment: String,
        val nullable: Boolean,
        val defaultVal: String?
) {
    var autoIncrement = false
    var generatedColumn = false
    var unique = false
    var indexed = false
}
