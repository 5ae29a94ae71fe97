/*
 * Generates files by rendering every template found by a TemplateLoadApi once for each table
 * description (HTable). The four convenience vBorn overloads get the table list either from a
 * table-loading parser, which receives the whole settings object, or from a class-name parser that
 * scans the configured package. When no loader is given they use TemplateLoadApiImpl, and all of
 * them end in the list-based vBorn. That method builds a fresh FreeMarker data model for each
 * table and hands it to render. render turns each template URL into a classpath-relative path,
 * rewrites that path with the replacement table, and then either copies the file byte for byte or
 * renders it through FreeMarker under the born path.
 */
package com.github.velterio.vplus.core.apis.impl;

import com.github.velterio.vplus.core.apis.TemplateLoadApi;
import com.github.velterio.vplus.core.bean.HTable;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.parser.AbstraClassNameParser;
import com.github.velterio.vplus.core.parser.AbstraTableLoadingParser;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

/**
 * 代码生成核心实现: 加载表信息, 按模板渲染到生成目录
 */
public class VPlusBornCoreApiImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(VPlusBornCoreApiImpl.class);

    public void vBorn(AbstraTableLoadingParser abstraTableLoadingParser, Vsetting vsetting) {
        vBorn(abstraTableLoadingParser, new TemplateLoadApiImpl(), vsetting);
    }

    public void vBorn(AbstraTableLoadingParser abstraTableLoadingParser, TemplateLoadApi templateLoadApi, Vsetting vsetting) {
        // scanDbClasses gets the whole settings object, so it can read the database connection
        // from it.
        vBorn(abstraTableLoadingParser.scanDbClasses(vsetting), templateLoadApi, vsetting);
    }

    public void vBorn(AbstraClassNameParser abstraClassNameParser, Vsetting vsetting) {
        vBorn(abstraClassNameParser, new TemplateLoadApiImpl(), vsetting);
    }

    public void vBorn(AbstraClassNameParser abstraClassNameParser, TemplateLoadApi templateLoadApi, Vsetting vsetting) {
        // Only the scan package is passed to the class-name parser; the other settings are used
        // only further down.
        vBorn(abstraClassNameParser.parserScanBeans(vsetting.getScanPackage()), templateLoadApi, vsetting);
    }

    /**
     * 每张表按全部模板渲染
     */
    public void vBorn(List<HTable> beans, TemplateLoadApi templateLoadApi, Vsetting vsetting) {
        // Templates are scanned once, before the table loop, and every table reuses the same list;
        // the scan runs even when beans turns out to be empty.
        List<URL> templates = templateLoadApi.scanResourceUrls(vsetting.getLocationPattern(), vsetting.getTemplateAccepts());
        // A null or empty list on either side ends generation with only a warning, so no file is
        // written and the caller gets no exception.
        if (CollectionUtils.isEmpty(beans) || CollectionUtils.isEmpty(templates)) {
            LOGGER.warn("empty bean found or empty template found");
            return;
        }
        for (HTable bean : beans) {
            // Each table gets a new model map holding its own "bean" plus the full "beans" list,
            // so templates can also refer to the other tables.
            Map<String, Object> context = new HashMap<>();
            context.put("bean", bean);
            context.put("beans", beans);
            if (MapUtils.isNotEmpty(vsetting.getExtendData())) {
                // Extend data is added after "bean" and "beans", so an extend entry with one of
                // those keys replaces it in the model.
                context.putAll(vsetting.getExtendData());
            }
            // The configured replacements are copied, so adding the "#V#" entry leaves the
            // settings map unchanged; null settings become an empty map.
            Map<String, String> templatePathReplaces = new HashMap<>(MapUtils.emptyIfNull(vsetting.getTemplatePathReplaces()));
            // "#V#" is set last, so it overrides any configured "#V#" entry; for example, a
            // template at vtest/#V#.txt for a bean named Account is written to vtest/Account.txt.
            templatePathReplaces.put("#V#", bean.getBeanName());
            render(templates, context, templatePathReplaces, vsetting.getNeverRenders(), vsetting.getBornPath(), vsetting.getCharset());
        }
    }

    /**
     * 读取模板内容
     */
    public String convertStreamToString(URL url) {
        // Template text is always decoded as UTF-8, whatever charset is configured; any read
        // failure is rethrown as IllegalStateException naming the URL.
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("read template failed: " + url, e);
        }
    }

    /**
     * 模板路径替换后写入生成目录, 不需要渲染的原样复制
     */
    public void render(List<URL> templates, Map<String, Object> data, Map<String, String> templatePathReplaces, List<String> neverRenders, String bornPath, String charset) {
        for (URL url : templates) {
            // path keeps the unreplaced relative path, and neverRenders is matched against it, so
            // the path replacements do not affect which files are copied as is.
            String path = relativePath(url);
            String target = path;
            for (Map.Entry<String, String> replace : MapUtils.emptyIfNull(templatePathReplaces).entrySet()) {
                target = target.replace(replace.getKey(), replace.getValue());
            }
            // The rewritten relative path is resolved under bornPath, so every output keeps the
            // template's directory layout after replacement.
            File destFile = new File(bornPath, target);
            // Any missing parent directories are created; directories that already exist are left
            // alone.
            destFile.getParentFile().mkdirs();
            // The match is a plain substring test, so an entry ".css" matches any path that
            // contains ".css" anywhere, not only at the end.
            if (CollectionUtils.emptyIfNull(neverRenders).stream().anyMatch(path::contains)) {
                try (InputStream in = url.openStream()) {
                    // REPLACE_EXISTING lets a rerun overwrite files from an earlier run instead of
                    // failing on them.
                    Files.copy(in, destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception e) {
                    throw new IllegalStateException("copy template failed: " + url, e);
                }
            } else {
                render(convertStreamToString(url), data, destFile, charset);
            }
            LOGGER.info("[生成文件] {}", destFile.getPath());
        }
    }

    /**
     * FreeMarker渲染模板到文件
     */
    public void render(String template, Map<String, Object> data, File destFile, String charset) {
        // A new Configuration is created for every file, so nothing is cached from one template to
        // the next; the destination file name becomes the template name in FreeMarker error
        // messages.
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_32);
        configuration.setDefaultEncoding(charset);
        // Files.newOutputStream with no options creates the file or truncates it, so old output is
        // fully replaced by the rendered text, written in the configured charset.
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(destFile.toPath()), charset)) {
            new Template(destFile.getName(), new StringReader(template), configuration).process(data, writer);
        } catch (Exception e) {
            throw new IllegalStateException("render template failed: " + destFile, e);
        }
    }

    /**
     * 模板相对classpath根的路径, 如 vplus-mvc/#P#/model/#V#.java
     */
    private String relativePath(URL url) {
        // For a URL inside a jar, the scheme-specific part contains "!/", and the text after the
        // last one is the entry path; for example, file:/x/t.jar!/vplus-mvc/a.ftl gives
        // vplus-mvc/a.ftl.
        try {
            URI uri = url.toURI();
            String part = uri.getSchemeSpecificPart();
            if (part.contains("!/")) {
                return part.substring(part.lastIndexOf("!/") + 2);
            }
            Path file = Paths.get(uri);
            // For a plain file, each classpath root is tried in class-loader order, and the first
            // root that contains the file is stripped off, with separators turned into '/'.
            for (URL root : Collections.list(ClassUtils.getDefaultClassLoader().getResources(""))) {
                Path dir = Paths.get(root.toURI());
                if (file.startsWith(dir)) {
                    return dir.relativize(file).toString().replace(File.separatorChar, '/');
                }
            }
            // If no root contains the file, only its file name is kept, so its directories are
            // lost from the output path.
            return file.getFileName().toString();
        } catch (Exception e) {
            throw new IllegalStateException("resolve template path failed: " + url, e);
        }
    }
}
