/*
 * Runs annotation-driven page generation over the sample package into a temporary directory. It
 * checks that each VHtml flag on Notice shows up in the right section of notice.html, and that
 * Memo, which has no primary key, gets no page.
 */
package com.github.velterio.vplus.html;

import com.github.velterio.vplus.html.vstrap.VplusHtmlBootstrap;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VplusHtmlBootstrapTest {

    @Test
    void anoBornWritesOnePagePerTableWithPrimaryKey(@TempDir Path out) throws Exception {
        VplusHtmlBootstrap.anoBorn("com.github.velterio.vplus.html.sample", out.toString());

        String page = Files.readString(out.resolve("notice.html"));
        // The substrings assume the query, list and edit sections appear in that order; if the
        // generator reorders them, these calls throw rather than fail an assertion.
        String query = page.substring(page.indexOf("id=\"query\""), page.indexOf("id=\"list\""));
        String list = page.substring(page.indexOf("id=\"list\""), page.indexOf("id=\"edit\""));
        String form = page.substring(page.indexOf("id=\"edit\""));
        assertEquals(2, query.split("<input").length - 1);
        assertTrue(query.contains("name=\"title\""));
        assertTrue(list.contains("发布时间") && !list.contains("正文"));
        assertTrue(form.contains("<textarea name=\"content\">") && !form.contains("publishTime"));
        assertFalse(Files.exists(out.resolve("memo.html")));
    }
}
