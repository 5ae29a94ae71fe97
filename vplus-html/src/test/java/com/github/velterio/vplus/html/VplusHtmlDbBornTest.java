/*
 * Builds a table with column and table comments in a running MariaDB and generates pages from the
 * database metadata. It checks that the table comment becomes the page title and that snake_case
 * columns become camelCase field names labelled with their column comments.
 */
package com.github.velterio.vplus.html;

import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.html.vstrap.VplusHtmlBootstrap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Needs the MariaDB that .ci/services starts (VPLUS_DB_* settings).
 */
class VplusHtmlDbBornTest {

    /**
     * A system property wins over an environment variable of the same name, which in turn wins
     * over the given default.
     */
    static String setting(String key, String defaultValue) {
        return System.getProperty(key, System.getenv().getOrDefault(key, defaultValue));
    }

    @Test
    void dbBornWritesOnePagePerTable(@TempDir Path out) throws Exception {
        VdbBean vdbBean = new VdbBean();
        vdbBean.setDriverClassName("org.mariadb.jdbc.Driver");
        vdbBean.setUrl("jdbc:mariadb://127.0.0.1:" + setting("VPLUS_DB_PORT", "3306") + "/" + setting("VPLUS_DB_NAME", "vplus"));
        vdbBean.setUsername(setting("VPLUS_DB_USER", "vplus"));
        vdbBean.setPassword(setting("VPLUS_DB_PASSWORD", "vplus"));
        try (Connection conn = vdbBean.getConn(); Statement st = conn.createStatement()) {
            // create or replace lets a rerun succeed even when an earlier run failed before its
            // drop. The drop can run before the page is read because generation has already
            // written the file.
            st.execute("create or replace table html_event (event_id int primary key comment '活动编号',"
                    + " topic varchar(50) comment '主题', held_at datetime comment '举办时间') comment '活动'");
            VplusHtmlBootstrap.dbBorn(vdbBean, "com.acme", out.toString());
            st.execute("drop table html_event");
        }

        String page = Files.readString(out.resolve("html_event.html"));
        assertTrue(page.contains("<title>活动</title>"));
        assertTrue(page.contains("<th data-field=\"heldAt\">举办时间</th>"));
        assertTrue(page.contains("<label>活动编号 <input type=\"text\" name=\"eventId\"></label>"));
    }
}
