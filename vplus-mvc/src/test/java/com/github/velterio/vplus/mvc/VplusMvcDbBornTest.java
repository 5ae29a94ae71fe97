/*
 * Creates a commented table in a running MariaDB and generates an entity and a controller from its
 * metadata under the given package. It checks the column type mapping and the key type the
 * controller takes.
 */
package com.github.velterio.vplus.mvc;

import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.mvc.vstrap.VplusMvcBootstrap;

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
class VplusMvcDbBornTest {

    /**
     * Reads each setting from a system property first, then the environment, then the given
     * default.
     */
    static String setting(String key, String defaultValue) {
        return System.getProperty(key, System.getenv().getOrDefault(key, defaultValue));
    }

    @Test
    void dbBornWritesEntityAndControllerFromTable(@TempDir Path out) throws Exception {
        VdbBean vdbBean = new VdbBean();
        vdbBean.setDriverClassName("org.mariadb.jdbc.Driver");
        vdbBean.setUrl("jdbc:mariadb://127.0.0.1:" + setting("VPLUS_DB_PORT", "3306") + "/" + setting("VPLUS_DB_NAME", "vplus"));
        vdbBean.setUsername(setting("VPLUS_DB_USER", "vplus"));
        vdbBean.setPassword(setting("VPLUS_DB_PASSWORD", "vplus"));
        try (Connection conn = vdbBean.getConn(); Statement st = conn.createStatement()) {
            // The varchar primary key isbn is why the controller's get takes a String, and decimal
            // and datetime are the columns checked to map to BigDecimal and Date.
            st.execute("create or replace table mvc_book (isbn varchar(20) primary key comment '书号',"
                    + " price decimal(8,2) comment '定价', published datetime comment '出版时间') comment '图书'");
            VplusMvcBootstrap.dbBorn(vdbBean, "com.acme.shop", out.toString());
            st.execute("drop table mvc_book");
        }

        // mvc_book becomes the class MvcBook, placed under the directories of the package passed
        // to dbBorn.
        String entity = Files.readString(out.resolve("com/acme/shop/model/MvcBook.java"));
        assertTrue(entity.contains("package com.acme.shop.model;"));
        assertTrue(entity.contains("private java.math.BigDecimal price;") && entity.contains("定价"));
        assertTrue(entity.contains("private java.util.Date published;"));
        String controller = Files.readString(out.resolve("com/acme/shop/controller/MvcBookController.java"));
        assertTrue(controller.contains("public MvcBook get(@PathVariable(\"isbn\") String isbn)"));
    }
}
