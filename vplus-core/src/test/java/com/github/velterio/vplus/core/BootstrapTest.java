/*
 * Runs the annotation-driven path from start to finish: Bootstrap.annBorn scans the sample package
 * and renders the vtest templates into a temporary directory. The test then checks the rendered
 * text, a file copied without rendering, and that the abolished table produced nothing.
 */
package com.github.velterio.vplus.core;

import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.main.Bootstrap;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class BootstrapTest {

    @Test
    void annBornRendersEachLiveVTableClass(@TempDir Path out) throws Exception {
        Vsetting vsetting = new Vsetting();
        vsetting.setScanPackage("com.github.velterio.vplus.core.sample");
        vsetting.setBornPath(out.toString());
        vsetting.setLocationPattern("classpath:/vtest/**");
        vsetting.setTemplatePathReplaces(Collections.singletonMap("vtest/", "gen/"));
        vsetting.setExtendData(Collections.singletonMap("greeting", "hi"));
        vsetting.setNeverRenders(Collections.singletonList(".css"));

        Bootstrap.annBorn(vsetting);

        // legacyCode is missing because it is abolished; the unannotated loginCount and the
        // inherited createTime appear with snake_case columns and order 1, while email, with order
        // 3, comes last.
        assertEquals("account|账户|acc_id|hi\n"
                + "accountId:acc_id:long:1\n"
                + "loginCount:login_count:java.lang.Integer:1\n"
                + "createTime:create_time:java.util.Date:1\n"
                + "email:email:java.lang.String:3\n"
                + "query=accountId,email,", Files.readString(out.resolve("gen/Account.txt")).trim());
        // The .css path matches the neverRenders entry, so the FreeMarker expression ${raw} is
        // left in the output unrendered.
        assertEquals("${raw} kept as is\n", Files.readString(out.resolve("gen/Account.css")));
        // Retired is marked @VTable(abolished = true), so nothing is generated for it.
        assertFalse(Files.exists(out.resolve("gen/Retired.txt")));
    }
}
