/*
 * Java types a database column can map to, each carrying the simple name to write in code and the
 * fully qualified name to import. The import name is null where none is needed, as for the
 * java.lang wrappers and byte[].
 */
package com.github.velterio.vplus.core.enums;

/**
 * 数据库列对应的Java类型, pkg为需要引入的类型
 */
public enum DbColumnType {

    STRING("String", null),
    INTEGER("Integer", null),
    LONG("Long", null),
    FLOAT("Float", null),
    DOUBLE("Double", null),
    BOOLEAN("Boolean", null),
    BYTE_ARRAY("byte[]", null),
    BIG_DECIMAL("BigDecimal", "java.math.BigDecimal"),
    /**
     * DATE is java.util.Date, while TIME and TIMESTAMP use the java.sql types.
     */
    DATE("Date", "java.util.Date"),
    TIME("Time", "java.sql.Time"),
    TIMESTAMP("Timestamp", "java.sql.Timestamp"),
    BLOB("Blob", "java.sql.Blob"),
    CLOB("Clob", "java.sql.Clob");

    private final String type;

    private final String pkg;

    DbColumnType(String type, String pkg) {
        this.type = type;
        this.pkg = pkg;
    }

    public String getType() {
        return type;
    }

    public String getPkg() {
        return pkg;
    }
}
