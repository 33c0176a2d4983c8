/*
 * Reads table, primary-key and column structure through a wrapped JDBC DatabaseMetaData and turns
 * it into Table and Column objects, limiting each structural lookup to the catalog and schema
 * fixed at construction. tables drives the flow: for each row of getTables it calls primaryKeys
 * and columns. primaryKeys calls columns once per key column, and columns hands each getColumns
 * row to fillColumn. Because these calls nest inside row loops, up to three result sets from the
 * same metadata object are open at once: getTables, getPrimaryKeys and getColumns. Every
 * overridden interface method forwards to the wrapped instance with its arguments unchanged.
 */
package cn.dortarex.generator.database

import cn.dortarex.generator.database.domain.Column
import cn.dortarex.generator.database.domain.Table
import java.sql.Connection
import java.sql.ResultSet
import java.sql.RowIdLifetime

/**
 * The class also implements the whole java.sql.DatabaseMetaData interface, so it can be passed
 * wherever a plain metadata object is expected. catalog and schema default to null, which JDBC
 * treats as not narrowing the search. A wrapper built with only metaData therefore looks across
 * every catalog and schema the driver reports.
 */
class DatabaseMetaData(
        private val metaData: java.sql.DatabaseMetaData,
        private val catalog: String? = null,
        private val schema: String? = null
) : java.sql.DatabaseMetaData {

    ///遍历rs
    fun ResultSet.use(rs: ResultSet.() -> Unit) {
        // Inside this class, calls to use on a ResultSet resolve to this member extension rather
        // than the standard library's use, so the block runs once per row with the ResultSet as
        // receiver, and the result is closed afterwards. A result with zero rows runs the block
        // zero times.
        try {
            // The cursor starts before the first row, so next() both moves to each row and tests
            // whether one exists. The block reads the current row through its receiver.
            while (next()) {
                rs()
            }
        } finally {
            // Closing in finally releases this result set even when the block throws, for example
            // a SQLException from a nested lookup or the RuntimeException in tables.
            close()
        }
    }

    //获取数据库所有表名
    fun tableNames(): MutableList<String> {
        // Names are collected in the driver's row order. A null table pattern and null types ask
        // for every table of every type in the configured catalog and schema, so views and any
        // other types the driver reports are included. When nothing is found the list is simply
        // empty, unlike tables, which throws.
        val tableNames = mutableListOf<String>()
        metaData.getTables(catalog, schema, null, null).use {
            val tableName: String = getString("TABLE_NAME")
            tableNames.add(tableName)
        }
        return tableNames
    }

    //获取指定表结构，若未指定则获取所有
    fun tables(vararg tableNames: String): MutableList<Table> {
        val tables = mutableListOf<Table>()

        // Prints the requested scope to standard output before querying: the all-tables label when
        // no names were given, otherwise the names joined with commas, such as a,b.
        println("查询：" + (if (tableNames.isEmpty()) "所有表" else tableNames.joinToString(",")) + " 数据结构")
        if (tableNames.isNotEmpty()) {
            // Each name goes to getTables as a table name pattern, so JDBC wildcards apply: an
            // underscore matches any one character and a percent sign matches any run. A name like
            // user_1 can therefore also match userx1. Names are looked up in argument order. A
            // duplicate name, or two patterns that match the same table, adds that table more than
            // once.
            tableNames.forEach {
                metaData.getTables(catalog, schema, it, null).use {
                    val tableName = getString("TABLE_NAME")
                    val tableType = getString("TABLE_TYPE")
                    // REMARKS may be SQL NULL, so it becomes an empty string and Table always
                    // receives a non-null remark.
                    val remarks = getString("REMARKS") ?: ""
                    // primaryKeys and columns run while this getTables result set is still open on
                    // its current row, so each table's keys and columns are fetched right after
                    // its own row is read. Both use the table name from the row, not the caller's
                    // pattern.
                    tables.add(Table(tableName, tableType, remarks, primaryKeys(tableName), columns(tableName)))
                }
            }

        } else {
            // With no names given, a null pattern and null types return every table in the
            // configured catalog and schema. Each row becomes a Table the same way as in the named
            // branch.
            metaData.getTables(catalog, schema, null, null).use {
                val tableName = getString("TABLE_NAME")
                val tableType = getString("TABLE_TYPE")
                val remarks = getString("REMARKS") ?: ""
                tables.add(Table(tableName, tableType, remarks, primaryKeys(tableName), columns(tableName)))
            }
        }
        // An empty result is raised as an error rather than returned, so callers of tables never
        // receive an empty list. The message names the database product and either the all-tables
        // label or the requested names.
        if (tables.size == 0) {
            throw RuntimeException("未在数据库" + metaData.databaseProductName + "中找到" + (if (tableNames.isEmpty()) "所有表" else tableNames.joinToString(",")))
        }
        return tables;
    }

    //填充col
    private fun ResultSet.fillColumn(fields: MutableList<Column>) {
        // These flags record whether this result set has the optional IS_AUTOINCREMENT and
        // IS_GENERATEDCOLUMN columns, so those columns are read only when present. Under JDBC,
        // reading a column label the result set lacks raises a SQLException.
        var supportsIsAutoIncrement = false
        var supportsIsGeneratedColumn = false
        // Inside this ResultSet extension, this.metaData is the result set's own
        // ResultSetMetaData, not the class's wrapped DatabaseMetaData field. The scan is repeated
        // for every row that columns passes in.
        this.metaData.let {
            // Result set columns are numbered from 1 to columnCount inclusive. The name
            // comparisons are exact and case-sensitive.
            for (i in 1..it.columnCount) {
                if ("IS_AUTOINCREMENT" == it.getColumnName(i))
                    supportsIsAutoIncrement = true
                if ("IS_GENERATEDCOLUMN" == it.getColumnName(i))
                    supportsIsGeneratedColumn = true
            }
        }
        val columnName: String = getString("COLUMN_NAME")
        val typeName: String = getString("TYPE_NAME")
        // getInt returns 0 when the value is SQL NULL, so DATA_TYPE, DECIMAL_DIGITS and
        // COLUMN_SIZE fall back to 0 instead of failing.
        val dataType: Int = getInt("DATA_TYPE")
        // Only columnNullable counts as nullable. columnNullableUnknown is treated as not nullable.
        val nullable: Boolean = getInt("NULLABLE") == java.sql.DatabaseMetaData.columnNullable
        val scale: Int = getInt("DECIMAL_DIGITS")
        // Single quotes are stripped from both ends first, then surrounding whitespace. Traced:
        // 'abc' becomes abc, and a bare pair of quotes becomes an empty string. A value with a
        // space before its opening quote keeps its quotes, because the quote trim stops at the
        // space and only the later whitespace trim removes it. A null default stays null.
        val defaultVal: String? = getString("COLUMN_DEF")?.trim('\'')?.trim()
        val length: Int = getInt("COLUMN_SIZE")
        // Tabs, newlines and carriage returns are removed, double quotes become single quotes, and
        // the ends are trimmed. A null remark becomes an empty string. For example, a remark of
        // Name, a line break, then "full" comes out as Name'full'.
        val comment: String = getString("REMARKS")?.replace(Regex("[\t\n\r]"), "")?.replace("\"", "'")?.trim() ?: ""
        // TABLE_CAT and TABLE_SCHEM may be null, so they are kept nullable when passed to Column.
        val tableCat: String? = getString("TABLE_CAT")
        val tableSchem: String? = getString("TABLE_SCHEM")
        // Arguments are positional, so Column receives them in this order: catalog, schema, name,
        // type name, JDBC type code, scale, length, comment, nullable flag, default. The finished
        // Column is appended to the caller's list.
        Column(tableCat, tableSchem, columnName, typeName, dataType, scale, length, comment, nullable, defaultVal).also {
            if (supportsIsAutoIncrement)
                // Only an exact YES counts as true; NO and the empty string JDBC uses for unknown
                // both give false. When the column is absent, the property is left as Column sets
                // it.
                it.autoIncrement = ("YES" == getString("IS_AUTOINCREMENT"))
            if (supportsIsGeneratedColumn)
                it.generatedColumn = ("YES" == getString("IS_GENERATEDCOLUMN"))
            fields.add(it)
        }
    }

    //获取指定列结构，若未指定则获取所有
    fun columns(tableName: String, vararg columnNames: String): MutableList<Column> {
        // Queries run in argument order, and within each query the columns are appended in the
        // driver's row order.
        val fields = mutableListOf<Column>()
        // With no column names, a null column pattern returns every column of the table; otherwise
        // each name gets its own getColumns call. tableName is passed as a table name pattern, so
        // a name containing an underscore or percent sign can also return columns of other
        // matching tables. Column names are patterns as well, and a repeated name yields its
        // column twice.
        if (columnNames.isEmpty()) {
            metaData.getColumns(catalog, schema, tableName, null).use { fillColumn(fields) }
        } else columnNames.forEach {
            metaData.getColumns(catalog, schema, tableName, it).use { fillColumn(fields) }
        }
        return fields
    }

    //获取指定表主键
    fun primaryKeys(tableName: String): MutableList<Column> {
        // getPrimaryKeys takes the table name as given, not as a pattern. Each of its rows names
        // one key column, and that column's full description is fetched through columns. A table
        // with no primary key gives an empty list, and a two-column composite key gives two
        // entries, in the order the driver returns the key rows.
        val fields = mutableListOf<Column>()
        metaData.getPrimaryKeys(catalog, schema, tableName).use {
            // columns opens a getColumns result set while the getPrimaryKeys result set is still
            // open. addAll appends every column the name matches as a pattern, which can be more
            // than one.
            fields.addAll(columns(tableName, getString("COLUMN_NAME")))
        }
        return fields
    }

    /**
     * From here to the end, each override passes its call straight to the wrapped metaData and
     * returns the result unchanged. None of them applies this class's catalog or schema.
     */
    override fun allProceduresAreCallable(): Boolean {
        return metaData.allProceduresAreCallable()
    }

    override fun allTablesAreSelectable(): Boolean {
        return metaData.allTablesAreSelectable()
    }

    override fun autoCommitFailureClosesAllResultSets(): Boolean {
        return metaData.autoCommitFailureClosesAllResultSets()
    }

    override fun dataDefinitionCausesTransactionCommit(): Boolean {
        return metaData.dataDefinitionCausesTransactionCommit()

    }

    override fun dataDefinitionIgnoredInTransactions(): Boolean {
        return metaData.dataDefinitionIgnoredInTransactions()

    }

    override fun deletesAreDetected(type: Int): Boolean {
        return metaData.deletesAreDetected(type)
    }

    override fun doesMaxRowSizeIncludeBlobs(): Boolean {
        return metaData.doesMaxRowSizeIncludeBlobs()
    }

    override fun generatedKeyAlwaysReturned(): Boolean {
        return metaData.generatedKeyAlwaysReturned()

    }

    /**
     * The catalog and pattern arguments come from the caller and are not replaced by the
     * constructor's catalog and schema.
     */
    override fun getAttributes(catalog: String?, schemaPattern: String?, typeNamePattern: String?, attributeNamePattern: String?): ResultSet? {
        return metaData.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern)
    }

    override fun getBestRowIdentifier(catalog: String?, schema: String?, table: String?, scope: Int, nullable: Boolean): ResultSet? {
        return metaData.getBestRowIdentifier(catalog, schema, table, scope, nullable)

    }

    override fun getCatalogSeparator(): String? {
        return metaData.getCatalogSeparator()
    }

    override fun getCatalogTerm(): String? {
        return metaData.getCatalogTerm()
    }

    override fun getCatalogs(): ResultSet? {
        return metaData.getCatalogs()
    }

    override fun getClientInfoProperties(): ResultSet? {
        return metaData.getClientInfoProperties()
    }

    override fun getColumnPrivileges(catalog: String?, schema: String?, table: String?, columnNamePattern: String?): ResultSet? {
        return metaData.getColumnPrivileges(catalog, schema, table, columnNamePattern)
    }

    /**
     * The helper methods above call getColumns on the wrapped object directly, so changing this
     * override does not affect columns or primaryKeys.
     */
    override fun getColumns(catalog: String?, schemaPattern: String?, tableNamePattern: String?, columnNamePattern: String?): ResultSet? {
        return metaData.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern)
    }

    /**
     * Returns the wrapped object's connection; this wrapper holds none of its own.
     */
    override fun getConnection(): Connection? {
        return metaData.getConnection()
    }

    override fun getCrossReference(parentCatalog: String?, parentSchema: String?, parentTable: String?, foreignCatalog: String?, foreignSchema: String?, foreignTable: String?): ResultSet? {
        return metaData.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable)
    }

    override fun getDatabaseMajorVersion(): Int {
        return metaData.getDatabaseMajorVersion()
    }

    override fun getDatabaseMinorVersion(): Int {
        return metaData.getDatabaseMinorVersion()
    }

    /**
     * tables reads the product name for its error message from the wrapped object directly, not
     * through this override, so both report the same value.
     */
    override fun getDatabaseProductName(): String? {
        return metaData.getDatabaseProductName()
    }

    override fun getDatabaseProductVersion(): String? {
        return metaData.getDatabaseProductVersion()
    }

    override fun getDefaultTransactionIsolation(): Int {
        return metaData.getDefaultTransactionIsolation()
    }

    override fun getDriverMajorVersion(): Int {
        return metaData.getDriverMajorVersion()
    }

    override fun getDriverMinorVersion(): Int {
        return metaData.getDriverMinorVersion()
    }

    override fun getDriverName(): String? {
        return metaData.getDriverName()
    }

    override fun getDriverVersion(): String? {
        return metaData.getDriverVersion()
    }

    override fun getExportedKeys(catalog: String?, schema: String?, table: String?): ResultSet? {
        return metaData.getExportedKeys(catalog, schema, table)
    }

    override fun getExtraNameCharacters(): String? {
        return metaData.getExtraNameCharacters()
    }

    override fun getFunctionColumns(catalog: String?, schemaPattern: String?, functionNamePattern: String?, columnNamePattern: String?): ResultSet? {
        return metaData.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern)
    }

    override fun getFunctions(catalog: String?, schemaPattern: String?, functionNamePattern: String?): ResultSet? {
        return metaData.getFunctions(catalog, schemaPattern, functionNamePattern)
    }

    override fun getIdentifierQuoteString(): String? {
        return metaData.getIdentifierQuoteString()

    }

    override fun getImportedKeys(catalog: String?, schema: String?, table: String?): ResultSet? {
        return metaData.getImportedKeys(catalog, schema, table)
    }

    override fun getIndexInfo(catalog: String?, schema: String?, table: String?, unique: Boolean, approximate: Boolean): ResultSet? {
        return metaData.getIndexInfo(catalog, schema, table, unique, approximate)
    }

    /**
     * Version numbers come from the wrapped driver. Nothing in this class reads or checks them.
     */
    override fun getJDBCMajorVersion(): Int {
        return metaData.getJDBCMajorVersion()
    }

    override fun getJDBCMinorVersion(): Int {
        return metaData.getJDBCMinorVersion()
    }

    override fun getMaxBinaryLiteralLength(): Int {
        return metaData.getMaxBinaryLiteralLength()
    }

    override fun getMaxCatalogNameLength(): Int {
        return metaData.getMaxCatalogNameLength()
    }

    override fun getMaxCharLiteralLength(): Int {
        return metaData.getMaxCharLiteralLength()
    }

    override fun getMaxColumnNameLength(): Int {
        return metaData.getMaxColumnNameLength()
    }

    override fun getMaxColumnsInGroupBy(): Int {
        return metaData.getMaxColumnsInGroupBy()
    }

    override fun getMaxColumnsInIndex(): Int {
        return metaData.getMaxColumnsInIndex()
    }

    override fun getMaxColumnsInOrderBy(): Int {
        return metaData.getMaxColumnsInOrderBy()
    }

    override fun getMaxColumnsInSelect(): Int {
        return metaData.getMaxColumnsInSelect()
    }

    override fun getMaxColumnsInTable(): Int {
        return metaData.getMaxColumnsInTable()
    }

    override fun getMaxConnections(): Int {
        return metaData.getMaxConnections()
    }

    override fun getMaxCursorNameLength(): Int {
        return metaData.getMaxCursorNameLength()
    }

    override fun getMaxIndexLength(): Int {
        return metaData.getMaxIndexLength()
    }

    override fun getMaxProcedureNameLength(): Int {
        return metaData.getMaxProcedureNameLength()
    }

    override fun getMaxRowSize(): Int {
        return metaData.getMaxRowSize()
    }

    override fun getMaxSchemaNameLength(): Int {
        return metaData.getMaxSchemaNameLength()
    }

    override fun getMaxStatementLength(): Int {
        return metaData.getMaxStatementLength()
    }

    override fun getMaxStatements(): Int {
        return metaData.getMaxStatements()
    }

    override fun getMaxTableNameLength(): Int {
        return metaData.getMaxTableNameLength()
    }

    override fun getMaxTablesInSelect(): Int {
        return metaData.getMaxTablesInSelect()
    }

    override fun getMaxUserNameLength(): Int {
        return metaData.getMaxUserNameLength()
    }

    override fun getNumericFunctions(): String? {
        return metaData.getNumericFunctions()
    }

    /**
     * Forwarded with the caller's catalog and schema. primaryKeys instead calls the wrapped method
     * directly with the constructor's values.
     */
    override fun getPrimaryKeys(catalog: String?, schema: String?, table: String?): ResultSet? {
        return metaData.getPrimaryKeys(catalog, schema, table)
    }

    override fun getProcedureColumns(catalog: String?, schemaPattern: String?, procedureNamePattern: String?, columnNamePattern: String?): ResultSet? {
        return metaData.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern)
    }

    override fun getProcedureTerm(): String? {
        return metaData.getProcedureTerm()
    }

    override fun getProcedures(catalog: String?, schemaPattern: String?, procedureNamePattern: String?): ResultSet? {
        return metaData.getProcedures(catalog, schemaPattern, procedureNamePattern)
    }

    override fun getPseudoColumns(catalog: String?, schemaPattern: String?, tableNamePattern: String?, columnNamePattern: String?): ResultSet? {
        return metaData.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern)
    }

    override fun getResultSetHoldability(): Int {
        return metaData.getResultSetHoldability()
    }

    override fun getRowIdLifetime(): RowIdLifetime? {
        return metaData.getRowIdLifetime()
    }

    override fun getSQLKeywords(): String? {
        return metaData.getSQLKeywords()
    }

    override fun getSQLStateType(): Int {
        return metaData.getSQLStateType()
    }

    override fun getSchemaTerm(): String? {
        return metaData.getSchemaTerm()

    }

    /**
     * Both getSchemas overloads forward to the matching overload of the wrapped object.
     */
    override fun getSchemas(): ResultSet? {
        return metaData.getSchemas()

    }

    override fun getSchemas(catalog: String?, schemaPattern: String?): ResultSet? {
        return metaData.getSchemas(catalog, schemaPattern)

    }

    override fun getSearchStringEscape(): String? {
        return metaData.getSearchStringEscape()

    }

    override fun getStringFunctions(): String? {
        return metaData.getStringFunctions()
    }

    override fun getSuperTables(catalog: String?, schemaPattern: String?, tableNamePattern: String?): ResultSet? {
        return metaData.getSuperTables(catalog, schemaPattern, tableNamePattern)
    }

    override fun getSuperTypes(catalog: String?, schemaPattern: String?, typeNamePattern: String?): ResultSet? {
        return metaData.getSuperTypes(catalog, schemaPattern, typeNamePattern)
    }

    override fun getSystemFunctions(): String? {
        return metaData.getSystemFunctions()
    }

    override fun getTablePrivileges(catalog: String?, schemaPattern: String?, tableNamePattern: String?): ResultSet? {
        return metaData.getTablePrivileges(catalog, schemaPattern, tableNamePattern)
    }

    override fun getTableTypes(): ResultSet? {
        return metaData.getTableTypes()
    }

    /**
     * Null types means all table types under JDBC. The helper methods call the wrapped getTables
     * directly and always pass null here.
     */
    override fun getTables(catalog: String?, schemaPattern: String?, tableNamePattern: String?, types: Array<out String>?): ResultSet? {
        return metaData.getTables(catalog, schemaPattern, tableNamePattern, types)
    }

    override fun getTimeDateFunctions(): String? {
        return metaData.getTimeDateFunctions()
    }

    override fun getTypeInfo(): ResultSet? {
        return metaData.getTypeInfo()
    }

    override fun getUDTs(catalog: String?, schemaPattern: String?, typeNamePattern: String?, types: IntArray?): ResultSet? {
        return metaData.getUDTs(catalog, schemaPattern, typeNamePattern, types)
    }

    override fun getURL(): String? {
        return metaData.getURL()
    }

    override fun getUserName(): String? {
        return metaData.getUserName()
    }

    override fun getVersionColumns(catalog: String?, schema: String?, table: String?): ResultSet? {
        return metaData.getVersionColumns(catalog, schema, table)
    }

    override fun insertsAreDetected(type: Int): Boolean {
        return metaData.insertsAreDetected(type)
    }

    override fun isCatalogAtStart(): Boolean {
        return metaData.isCatalogAtStart()
    }

    override fun isReadOnly(): Boolean {
        return metaData.isReadOnly()
    }

    /**
     * The question goes to the wrapped object, so the answer describes what the driver's metadata
     * object wraps, not this class.
     */
    override fun isWrapperFor(iface: Class<*>?): Boolean {
        return metaData.isWrapperFor(iface)
    }

    override fun locatorsUpdateCopy(): Boolean {
        return metaData.locatorsUpdateCopy()
    }

    override fun nullPlusNonNullIsNull(): Boolean {
        return metaData.nullPlusNonNullIsNull()
    }

    override fun nullsAreSortedAtEnd(): Boolean {
        return metaData.nullsAreSortedAtEnd()
    }

    override fun nullsAreSortedAtStart(): Boolean {
        return metaData.nullsAreSortedAtStart()
    }

    override fun nullsAreSortedHigh(): Boolean {
        return metaData.nullsAreSortedHigh()
    }

    override fun nullsAreSortedLow(): Boolean {
        return metaData.nullsAreSortedLow()
    }

    override fun othersDeletesAreVisible(type: Int): Boolean {
        return metaData.othersDeletesAreVisible(type)
    }

    override fun othersInsertsAreVisible(type: Int): Boolean {
        return metaData.othersInsertsAreVisible(type)
    }

    override fun othersUpdatesAreVisible(type: Int): Boolean {
        return metaData.othersUpdatesAreVisible(type)
    }

    override fun ownDeletesAreVisible(type: Int): Boolean {
        return metaData.ownDeletesAreVisible(type)
    }

    override fun ownInsertsAreVisible(type: Int): Boolean {
        return metaData.ownInsertsAreVisible(type)
    }

    override fun ownUpdatesAreVisible(type: Int): Boolean {
        return metaData.ownUpdatesAreVisible(type)
    }

    override fun storesLowerCaseIdentifiers(): Boolean {
        return metaData.storesLowerCaseIdentifiers()
    }

    override fun storesLowerCaseQuotedIdentifiers(): Boolean {
        return metaData.storesLowerCaseQuotedIdentifiers()
    }

    override fun storesMixedCaseIdentifiers(): Boolean {
        return metaData.storesMixedCaseIdentifiers()
    }

    override fun storesMixedCaseQuotedIdentifiers(): Boolean {
        return metaData.storesMixedCaseQuotedIdentifiers()
    }

    override fun storesUpperCaseIdentifiers(): Boolean {
        return metaData.storesUpperCaseIdentifiers()
    }

    override fun storesUpperCaseQuotedIdentifiers(): Boolean {
        return metaData.storesUpperCaseQuotedIdentifiers()
    }

    override fun supportsANSI92EntryLevelSQL(): Boolean {
        return metaData.supportsANSI92EntryLevelSQL()
    }

    override fun supportsANSI92FullSQL(): Boolean {
        return metaData.supportsANSI92FullSQL()
    }

    override fun supportsANSI92IntermediateSQL(): Boolean {
        return metaData.supportsANSI92IntermediateSQL()
    }

    override fun supportsAlterTableWithAddColumn(): Boolean {
        return metaData.supportsAlterTableWithAddColumn()
    }

    override fun supportsAlterTableWithDropColumn(): Boolean {
        return metaData.supportsAlterTableWithDropColumn()
    }

    override fun supportsBatchUpdates(): Boolean {
        return metaData.supportsBatchUpdates()
    }

    override fun supportsCatalogsInDataManipulation(): Boolean {
        return metaData.supportsCatalogsInDataManipulation()
    }

    override fun supportsCatalogsInIndexDefinitions(): Boolean {
        return metaData.supportsCatalogsInIndexDefinitions()
    }

    override fun supportsCatalogsInPrivilegeDefinitions(): Boolean {
        return metaData.supportsCatalogsInPrivilegeDefinitions()
    }

    override fun supportsCatalogsInProcedureCalls(): Boolean {
        return metaData.supportsCatalogsInProcedureCalls()
    }

    override fun supportsCatalogsInTableDefinitions(): Boolean {
        return metaData.supportsCatalogsInTableDefinitions()
    }

    override fun supportsColumnAliasing(): Boolean {
        return metaData.supportsColumnAliasing()
    }

    override fun supportsConvert(): Boolean {
        return metaData.supportsConvert()
    }

    /**
     * This overload takes two java.sql.Types codes and forwards them as given. The no-argument
     * overload above it forwards separately.
     */
    override fun supportsConvert(fromType: Int, toType: Int): Boolean {
        return metaData.supportsConvert(fromType, toType)
    }

    override fun supportsCoreSQLGrammar(): Boolean {
        return metaData.supportsCoreSQLGrammar()
    }

    override fun supportsCorrelatedSubqueries(): Boolean {
        return metaData.supportsCorrelatedSubqueries()
    }

    override fun supportsDataDefinitionAndDataManipulationTransactions(): Boolean {
        return metaData.supportsDataDefinitionAndDataManipulationTransactions()
    }

    override fun supportsDataManipulationTransactionsOnly(): Boolean {
        return metaData.supportsDataManipulationTransactionsOnly()
    }

    override fun supportsDifferentTableCorrelationNames(): Boolean {
        return metaData.supportsDifferentTableCorrelationNames()
    }

    override fun supportsExpressionsInOrderBy(): Boolean {
        return metaData.supportsExpressionsInOrderBy()
    }

    override fun supportsExtendedSQLGrammar(): Boolean {
        return metaData.supportsExtendedSQLGrammar()
    }

    override fun supportsFullOuterJoins(): Boolean {
        return metaData.supportsFullOuterJoins()
    }

    override fun supportsGetGeneratedKeys(): Boolean {
        return metaData.supportsGetGeneratedKeys()
    }

    override fun supportsGroupBy(): Boolean {
        return metaData.supportsGroupBy()
    }

    override fun supportsGroupByBeyondSelect(): Boolean {
        return metaData.supportsGroupByBeyondSelect()
    }

    override fun supportsGroupByUnrelated(): Boolean {
        return metaData.supportsGroupByUnrelated()
    }

    override fun supportsIntegrityEnhancementFacility(): Boolean {
        return metaData.supportsIntegrityEnhancementFacility()
    }

    override fun supportsLikeEscapeClause(): Boolean {
        return metaData.supportsLikeEscapeClause()
    }

    override fun supportsLimitedOuterJoins(): Boolean {
        return metaData.supportsLimitedOuterJoins()
    }

    override fun supportsMinimumSQLGrammar(): Boolean {
        return metaData.supportsMinimumSQLGrammar()
    }

    override fun supportsMixedCaseIdentifiers(): Boolean {
        return metaData.supportsMixedCaseIdentifiers()
    }

    override fun supportsMixedCaseQuotedIdentifiers(): Boolean {
        return metaData.supportsMixedCaseQuotedIdentifiers()
    }

    override fun supportsMultipleOpenResults(): Boolean {
        return metaData.supportsMultipleOpenResults()
    }

    override fun supportsMultipleResultSets(): Boolean {
        return metaData.supportsMultipleResultSets()
    }

    override fun supportsMultipleTransactions(): Boolean {
        return metaData.supportsMultipleTransactions()
    }

    override fun supportsNamedParameters(): Boolean {
        return metaData.supportsNamedParameters()
    }

    override fun supportsNonNullableColumns(): Boolean {
        return metaData.supportsNonNullableColumns()
    }

    override fun supportsOpenCursorsAcrossCommit(): Boolean {
        return metaData.supportsOpenCursorsAcrossCommit()
    }

    override fun supportsOpenCursorsAcrossRollback(): Boolean {
        return metaData.supportsOpenCursorsAcrossRollback()
    }

    override fun supportsOpenStatementsAcrossCommit(): Boolean {
        return metaData.supportsOpenStatementsAcrossCommit()
    }

    override fun supportsOpenStatementsAcrossRollback(): Boolean {
        return metaData.supportsOpenStatementsAcrossRollback()
    }

    override fun supportsOrderByUnrelated(): Boolean {
        return metaData.supportsOrderByUnrelated()
    }

    override fun supportsOuterJoins(): Boolean {
        return metaData.supportsOuterJoins()
    }

    override fun supportsPositionedDelete(): Boolean {
        return metaData.supportsPositionedDelete()
    }

    override fun supportsPositionedUpdate(): Boolean {
        return metaData.supportsPositionedUpdate()
    }

    /**
     * type and concurrency are ResultSet constants, passed through without checks.
     */
    override fun supportsResultSetConcurrency(type: Int, concurrency: Int): Boolean {
        return metaData.supportsResultSetConcurrency(type, concurrency)
    }

    override fun supportsResultSetHoldability(holdability: Int): Boolean {
        return metaData.supportsResultSetHoldability(holdability)
    }

    override fun supportsResultSetType(type: Int): Boolean {
        return metaData.supportsResultSetType(type)
    }

    override fun supportsSavepoints(): Boolean {
        return metaData.supportsSavepoints()
    }

    override fun supportsSchemasInDataManipulation(): Boolean {
        return metaData.supportsSchemasInDataManipulation()
    }

    override fun supportsSchemasInIndexDefinitions(): Boolean {
        return metaData.supportsSchemasInIndexDefinitions()
    }

    override fun supportsSchemasInPrivilegeDefinitions(): Boolean {
        return metaData.supportsSchemasInPrivilegeDefinitions()
    }

    override fun supportsSchemasInProcedureCalls(): Boolean {
        return metaData.supportsSchemasInProcedureCalls()
    }

    override fun supportsSchemasInTableDefinitions(): Boolean {
        return metaData.supportsSchemasInTableDefinitions()
    }

    override fun supportsSelectForUpdate(): Boolean {
        return metaData.supportsSelectForUpdate()
    }

    override fun supportsStatementPooling(): Boolean {
        return metaData.supportsStatementPooling()
    }

    override fun supportsStoredFunctionsUsingCallSyntax(): Boolean {
        return metaData.supportsStoredFunctionsUsingCallSyntax()
    }

    override fun supportsStoredProcedures(): Boolean {
        return metaData.supportsStoredProcedures()
    }

    override fun supportsSubqueriesInComparisons(): Boolean {
        return metaData.supportsSubqueriesInComparisons()
    }

    override fun supportsSubqueriesInExists(): Boolean {
        return metaData.supportsSubqueriesInExists()
    }

    override fun supportsSubqueriesInIns(): Boolean {
        return metaData.supportsSubqueriesInIns()
    }

    override fun supportsSubqueriesInQuantifieds(): Boolean {
        return metaData.supportsSubqueriesInQuantifieds()
    }

    override fun supportsTableCorrelationNames(): Boolean {
        return metaData.supportsTableCorrelationNames()
    }

    /**
     * level is a Connection isolation constant, forwarded as given.
     */
    override fun supportsTransactionIsolationLevel(level: Int): Boolean {
        return metaData.supportsTransactionIsolationLevel(level)
    }

    override fun supportsTransactions(): Boolean {
        return metaData.supportsTransactions()
    }

    override fun supportsUnion(): Boolean {
        return metaData.supportsUnion()
    }

    override fun supportsUnionAll(): Boolean {
        return metaData.supportsUnionAll()
    }

    /**
     * unwrap is also delegated, so the returned object comes from the wrapped metadata's own
     * unwrap.
     */
    override fun <T : Any?> unwrap(iface: Class<T>?): T {
        return metaData.unwrap(iface)
    }

    override fun updatesAreDetected(type: Int): Boolean {
        return metaData.updatesAreDetected(type)
    }

    override fun usesLocalFilePerTable(): Boolean {
        return metaData.usesLocalFilePerTable()
    }

    override fun usesLocalFiles(): Boolean {
        return metaData.usesLocalFiles()
    }
}
