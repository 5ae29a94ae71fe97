/*
 * Serializable holder for a JDBC driver class, URL and credentials that opens a new connection on
 * each getConn call. It also supplies the MySQL statement that DbSchemaUtils runs to list the
 * tables.
 */
package com.github.velterio.vplus.core.bean;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * 数据库连接配置
 */
public class VdbBean implements Serializable {

    private String driverClassName;

    private String url;

    private String username;

    private String password;

    /**
     * 打开数据库连接
     */
    public Connection getConn() {
        // Any failure, whether loading the driver or connecting, becomes an unchecked
        // IllegalStateException carrying the URL. The caller owns the returned connection and must
        // close it.
        try {
            // Loading the class by name registers older JDBC drivers with DriverManager; a wrong
            // class name fails here with ClassNotFoundException.
            Class.forName(driverClassName);
            return DriverManager.getConnection(url, username, password);
        } catch (Exception e) {
            throw new IllegalStateException("open database connection failed: " + url, e);
        }
    }

    /**
     * 查询所有表的SQL
     */
    public String getQuerySQL() {
        // MySQL/MariaDB syntax that returns one row per table of the connection's current
        // database; DbSchemaUtils reads its Name and Comment columns.
        return "show table status";
    }

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
