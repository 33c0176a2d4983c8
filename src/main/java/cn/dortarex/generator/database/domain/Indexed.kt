package cn.dortarex.generator.database.domain

/**
 * 多列索引
 */
class Indexed(val columnName: List<String>, val unique: Boolean)
