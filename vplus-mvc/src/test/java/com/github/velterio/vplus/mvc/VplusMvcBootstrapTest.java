/*
 * Generates an entity and a controller from the annotated sample package and checks their text. It
 * then compiles both with the system Java compiler and loads them to prove the controller assigns
 * keys. Draft has no primary key and must produce no files.
 */
package com.github.velterio.vplus.mvc;

import com.github.velterio.vplus.mvc.vstrap.VplusMvcBootstrap;

import java.nio.file.Files;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VplusMvcBootstrapTest {

    @Test
    void anoBornWritesEntityAndControllerPerTableWithPrimaryKey(@TempDir Path out) throws Exception {
        VplusMvcBootstrap.anoBorn("com.github.velterio.vplus.mvc.sample", out.toString());

        // Files land under com/vplus, while the package declaration inside names the sample
        // package's parent, so the compile and load steps use that declared package.
        Path model = out.resolve("com/vplus/model/Article.java");
        String entity = Files.readString(model);
        assertTrue(entity.contains("package com.github.velterio.vplus.mvc.model;"));
        assertTrue(entity.contains("private java.math.BigDecimal price;"));
        assertTrue(entity.contains("标题"));
        String controller = Files.readString(out.resolve("com/vplus/controller/ArticleController.java"));
        assertTrue(controller.contains("@RequestMapping(\"/blog_article\")"));
        assertTrue(controller.contains("@GetMapping(\"/{articleId}\")"));
        assertTrue(controller.contains("store.put(article.getArticleId(), article);"));
        assertFalse(Files.exists(out.resolve("com/vplus/model/Draft.java")));

        Path classes = out.resolve("classes");
        // Compiles against the test classpath so the Spring annotations resolve; a return of 0
        // means both files compiled.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"),
                "-d", classes.toString(), model.toString(), out.resolve("com/vplus/controller/ArticleController.java").toString()));
        try (URLClassLoader loader = new URLClassLoader(new URL[]{classes.toUri().toURL()}, getClass().getClassLoader())) {
            Class<?> type = loader.loadClass("com.github.velterio.vplus.mvc.model.Article");
            Object web = loader.loadClass("com.github.velterio.vplus.mvc.controller.ArticleController").getConstructor().newInstance();
            // Saving an Article with no id must draw 1L from a fresh sequence, and get with a Long
            // key must return the very same instance.
            Object saved = web.getClass().getMethod("save", type).invoke(web, type.getConstructor().newInstance());
            assertEquals(1L, type.getMethod("getArticleId").invoke(saved));
            assertSame(saved, web.getClass().getMethod("get", Long.class).invoke(web, 1L));
        }
    }
}
