/*
 * Reads the structure of every table in a MySQL/MariaDB database. It runs the table-listing query
 * to collect each table's name and comment, then runs SHOW FULL FIELDS for each table to collect
 * its columns, mapping raw types through MySqlTypeConvert. Both passes share one connection and
 * one statement, and the connection passed in is closed on return or failure.
 */
package com.github.velterio.vplus.core.utils;

import com.github.velterio.vplus.core.bean.Schema;
import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.core.convert.ITypeConvert;
import com.github.velterio.vplus.core.convert.MySqlTypeConvert;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取MySQL/MariaDB表结构
 */
public class DbSchemaUtils {

    private static final ITypeConvert TYPE_CONVERT = new MySqlTypeConvert();

    /**
     * 读取全部表及其字段, 用后关闭连接
     *
     * @param conn 数据库连接
     * @param querySQL 查询表的SQL(show table status)
     * @param vdbBean 数据库配置
     */
    public static List<Schema> getTables(Connection conn, String querySQL, VdbBean vdbBean) {
        List<Schema> schemas = new ArrayList<>();
        // Declaring conn as a resource makes try-with-resources close the caller's connection as
        // well, statement first and connection second, so callers must not reuse it.
        try (Connection c = conn; Statement st = c.createStatement()) {
            try (ResultSet rs = st.executeQuery(querySQL)) {
                while (rs.next()) {
                    Schema schema = new Schema();
                    schema.setTableName(rs.getString("Name"));
                    schema.setTableComment(rs.getString("Comment"));
                    schemas.add(schema);
                }
            }
            // All tables are gathered and the first result set is closed before any column query
            // runs, because executing another query on the same Statement closes its open
            // ResultSet.
            for (Schema schema : schemas) {
                List<Schema.TableField> fields = new ArrayList<>();
                try (ResultSet rs = st.executeQuery("show full fields from `" + schema.getTableName() + "`")) {
                    while (rs.next()) {
                        Schema.TableField field = new Schema.TableField();
                        field.setName(rs.getString("Field"));
                        field.setComment(rs.getString("Comment"));
                        // Type is the raw declared text, for example varchar(64) or int(11)
                        // unsigned.
                        field.setDbColumnType(TYPE_CONVERT.processTypeConvert(rs.getString("Type")));
                        field.setPropertyName(rs.getString("Key"));
                        fields.add(field);
                    }
                }
                schema.setFields(fields);
            }
        } catch (SQLException e) {
            // Any SQL error aborts the whole read, so no partial list is returned; vdbBean is used
            // only to put the URL into this message.
            throw new IllegalStateException("read tables failed: " + vdbBean.getUrl(), e);
        }
        return schemas;
    }
}
