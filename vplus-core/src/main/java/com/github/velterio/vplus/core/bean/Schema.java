/*
 * Serializable description of one database table: its name, its comment and its columns, each
 * column being a nested TableField with a name, a comment, a mapped Java type and a key type.
 * DbSchemaUtils fills both levels, taking Name and Comment from SHOW TABLE STATUS for the table,
 * and Field, Comment, Type and Key from SHOW FULL FIELDS for each column.
 */
package com.github.velterio.vplus.core.bean;

import com.github.velterio.vplus.core.enums.DbColumnType;

import java.io.Serializable;
import java.util.List;

/**
 * 数据库表结构
 */
public class Schema implements Serializable {

    /**
     * 表名
     */
    private String tableName;

    /**
     * 表描述
     */
    private String tableComment;

    /**
     * 字段列表
     */
    private List<TableField> fields;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    /**
     * Null until setFields is called; DbSchemaUtils sets a list, possibly empty, on every table it
     * returns.
     */
    public List<TableField> getFields() {
        return fields;
    }

    public void setFields(List<TableField> fields) {
        this.fields = fields;
    }

    /**
     * 数据库字段结构
     */
    public static class TableField implements Serializable {

        /**
         * 列名
         */
        private String name;

        /**
         * 列描述
         */
        private String comment;

        /**
         * 列类型
         */
        private DbColumnType dbColumnType;

        /**
         * 列的键类型, 主键为PRI
         */
        private String propertyName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Holds the enum chosen by MySqlTypeConvert, so the raw type text such as varchar(64) is
         * not kept.
         */
        public DbColumnType getDbColumnType() {
            return dbColumnType;
        }

        public void setDbColumnType(DbColumnType dbColumnType) {
            this.dbColumnType = dbColumnType;
        }

        /**
         * Despite its name this holds the Key column of SHOW FULL FIELDS: in MySQL that is PRI for
         * a primary key, UNI or MUL for other indexed columns, and empty otherwise.
         */
        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }
    }
}
