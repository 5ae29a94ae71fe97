/*
 * Exercises the database-driven path. Before the tests, two MariaDB tables with table and column
 * comments are created, and they are dropped after all tests. One test runs Bootstrap.dbBorn and
 * checks the rendered output for each table, including the Java type picked for each column type;
 * the other checks that a blank password is rejected.
 */
package com.github.velterio.vplus.core;

import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.main.Bootstrap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Needs the MariaDB that .ci/services starts (VPLUS_DB_* settings).
 */
class DbBornTest {

    /**
     * The host is fixed to the loopback address, while port, schema, user and password can each be
     * overridden through setting.
     */
    static VdbBean vdbBean() {
        VdbBean vdbBean = new VdbBean();
        vdbBean.setDriverClassName("org.mariadb.jdbc.Driver");
        vdbBean.setUrl("jdbc:mariadb://127.0.0.1:" + setting("VPLUS_DB_PORT", "3306") + "/" + setting("VPLUS_DB_NAME", "vplus"));
        vdbBean.setUsername(setting("VPLUS_DB_USER", "vplus"));
        vdbBean.setPassword(setting("VPLUS_DB_PASSWORD", "vplus"));
        return vdbBean;
    }

    static String setting(String key, String defaultValue) {
        // A system property wins over an environment variable, which wins over the default; the
        // environment is read even when the property is set.
        return System.getProperty(key, System.getenv().getOrDefault(key, defaultValue));
    }

    @BeforeAll
    static void createTables() throws Exception {
        try (Connection conn = vdbBean().getConn(); Statement st = conn.createStatement()) {
            // Dropping first lets setup succeed after an earlier run that never got as far as
            // dropTables.
            st.execute("drop table if exists core_order_item, core_goods");
            // The columns cover one each of bigint, varchar, int, decimal, datetime, text and
            // blob, so the expected output shows how each SQL type maps to a Java type.
            st.execute("create table core_order_item (item_id bigint primary key comment '明细编号',"
                    + " title varchar(64) comment '标题', amount int comment '数量', price decimal(10,2) comment '单价',"
                    + " created_at datetime comment '创建时间', remark text comment '备注', photo blob comment '图片') comment '订单明细'");
            st.execute("create table core_goods (goods_code varchar(32) primary key comment '商品编码',"
                    + " stock int comment '库存') comment '商品'");
        }
    }

    @AfterAll
    static void dropTables() throws Exception {
        try (Connection conn = vdbBean().getConn(); Statement st = conn.createStatement()) {
            st.execute("drop table if exists core_order_item, core_goods");
        }
    }

    @Test
    void dbBornRendersEachTableWithFittingTypes(@TempDir Path out) throws Exception {
        Vsetting vsetting = new Vsetting();
        vsetting.setVdbBean(vdbBean());
        vsetting.setBornPath(out.toString());
        vsetting.setLocationPattern("classpath:/vtest/**");
        vsetting.setExtendData(java.util.Collections.singletonMap("greeting", "db"));

        Bootstrap.dbBorn(vsetting);

        // bigint maps to Long, varchar and text to String, int to Integer, decimal to
        // java.math.BigDecimal, datetime to java.util.Date and blob to java.sql.Blob; no path
        // replacement is set, so files stay under vtest/, named from the camel-cased table name.
        assertEquals("core_order_item|订单明细|item_id|db\n"
                + "itemId:item_id:Long:2\n"
                + "title:title:String:4\n"
                + "amount:amount:Integer:6\n"
                + "price:price:java.math.BigDecimal:8\n"
                + "createdAt:created_at:java.util.Date:10\n"
                + "remark:remark:String:12\n"
                + "photo:photo:java.sql.Blob:14\n"
                + "query=itemId,", Files.readString(out.resolve("vtest/CoreOrderItem.txt")).trim());
        // For core_goods only the header line is checked: table name, table comment, primary key
        // column and the extend value.
        assertEquals("core_goods|商品|goods_code|db", Files.readAllLines(out.resolve("vtest/CoreGoods.txt")).get(0));
    }

    @Test
    void dbBornRefusesBlankPassword() {
        VdbBean vdbBean = vdbBean();
        vdbBean.setPassword(" ");
        // A password made only of a space counts as blank; the two-argument dbBorn overload must
        // fail with exactly "error database config".
        RuntimeException e = assertThrows(RuntimeException.class, () -> Bootstrap.dbBorn(vdbBean, "com.acme"));
        assertEquals("error database config", e.getMessage());
    }
}
