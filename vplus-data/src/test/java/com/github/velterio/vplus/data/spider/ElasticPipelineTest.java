/*
 * Crawls a three-page site served by a local HTTP server with a webmagic Spider and checks that
 * ElasticPipeline hands one document per page to the ElasticAction it wraps. SiteProcessor builds
 * each document from the page's URL, title and body-link count, and queues those links for the
 * spider. A dynamic proxy records whatever reaches index.
 */
package com.github.velterio.vplus.data.spider;

import com.github.velterio.vplus.data.elastic.action.ElasticAction;
import com.github.velterio.vplus.data.utils.SpiderUtils;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import us.codecraft.webmagic.Page;
import us.codecraft.webmagic.Site;
import us.codecraft.webmagic.Spider;
import us.codecraft.webmagic.processor.PageProcessor;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ElasticPipelineTest {

    static final Map<String, String> SITE = new HashMap<>();

    static {
        // index links to b.html relatively and a.html links to /b.html, so both resolve to the
        // same URL and each page is expected once.
        SITE.put("/index.html", "<html><head><title>首页</title></head><body><a href=\"/a.html\">A</a> <a href=\"b.html\">B</a></body></html>");
        SITE.put("/a.html", "<html><head><title>文章A</title></head><body><a href=\"/b.html\">B</a><a href=\"/index.html\">首页</a></body></html>");
        SITE.put("/b.html", "<html><head><title>文章B</title></head><body><p>没有链接</p></body></html>");
    }

    /** the caller's processor: follows the body links and puts one document per page */
    static class SiteProcessor implements PageProcessor {
        /**
         * The document is put under the single field doc, which the pipeline passes on to the
         * action.
         */
        public void process(Page page) {
            Map<String, String> doc = new HashMap<>();
            doc.put("url", page.getUrl().toString());
            doc.put("title", page.getHtml().xpath("//title/text()").get());
            doc.put("links", String.valueOf(SpiderUtils.getBodyLinks(page).size()));
            page.putField("doc", doc);
            SpiderUtils.pushBodyLinks(page);
        }

        public Site getSite() {
            // No retries and no sleep keep the crawl fast, and a page that fails is not fetched
            // again.
            return Site.me().setRetryTimes(0).setSleepTime(0).setTimeOut(5000);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void spiderCrawlsTheSiteIntoTheCallersElasticAction() throws Exception {
        // Port 0 lets the OS choose a free port, read back below to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths not in SITE get an empty body and a 404 status.
            byte[] body = SITE.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<Map<String, String>> indexed = new CopyOnWriteArrayList<>();
        ElasticAction<Map<String, String>, String> action = (ElasticAction<Map<String, String>, String>) Proxy.newProxyInstance(
                ElasticAction.class.getClassLoader(), new Class[]{ElasticAction.class}, (proxy, method, args) -> {
                    // Any call other than index fails, so the test also shows the pipeline uses
                    // index alone.
                    if (!"index".equals(method.getName())) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    return indexed.add((Map<String, String>) args[0]);
                });
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Spider spider = Spider.create(new SiteProcessor()).addUrl(base + "/index.html").addPipeline(new ElasticPipeline<>(action)).thread(1);
            // run blocks until the queue stays empty; a short empty-sleep time lets it end soon
            // after the last page.
            spider.setEmptySleepTime(100);
            spider.run();
        } finally {
            server.stop(0);
        }

        Set<String> pages = new TreeSet<>();
        // Removing base drops the varying port, and a sorted set makes the check independent of
        // crawl order; the link counts 2, 2 and 0 match the anchors in SITE.
        indexed.forEach(doc -> pages.add(doc.get("url").substring(base.length()) + "|" + doc.get("title") + "|" + doc.get("links")));
        assertEquals(new TreeSet<>(List.of("/a.html|文章A|2", "/b.html|文章B|0", "/index.html|首页|2")), pages);
    }
}
