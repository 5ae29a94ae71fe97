/*
 * Maps a MySQL or MariaDB column type string, as shown by SHOW FULL FIELDS, to a DbColumnType. It
 * runs case-insensitive substring and prefix tests in a fixed order, and the first match wins.
 */
package com.github.velterio.vplus.core.convert;

import com.github.velterio.vplus.core.enums.DbColumnType;

/**
 * MySQL/MariaDB 列类型转换
 */
public class MySqlTypeConvert implements ITypeConvert {

    @Override
    public DbColumnType processTypeConvert(String fieldType) {
        String t = fieldType.toLowerCase();
        // Text types are tested first so that an enum or set whose values contain other keywords
        // still maps to STRING; enum('point','x') would otherwise hit the int test.
        if (t.contains("char") || t.contains("text") || t.startsWith("enum") || t.startsWith("set") || t.contains("json")) {
            return DbColumnType.STRING;
        } else if (t.contains("bigint")) {
            return DbColumnType.LONG;
        } else if (t.startsWith("tinyint(1)") || t.startsWith("bit")) {
            return DbColumnType.BOOLEAN;
        } else if (t.contains("int")) {
            return DbColumnType.INTEGER;
        } else if (t.contains("decimal") || t.contains("numeric")) {
            return DbColumnType.BIG_DECIMAL;
        } else if (t.contains("float")) {
            return DbColumnType.FLOAT;
        } else if (t.contains("double") || t.contains("real")) {
            return DbColumnType.DOUBLE;
        } else if (t.contains("timestamp")) {
            return DbColumnType.TIMESTAMP;
        } else if (t.contains("date") || t.startsWith("year")) {
            return DbColumnType.DATE;
        } else if (t.startsWith("time")) {
            return DbColumnType.TIME;
        } else if (t.contains("blob")) {
            return DbColumnType.BLOB;
        } else if (t.contains("binary")) {
            return DbColumnType.BYTE_ARRAY;
        }
        // An unmatched type such as geometry falls back to STRING; a null fieldType throws
        // NullPointerException at toLowerCase.
        return DbColumnType.STRING;
    }
}
