/*
 * Gathers every link inside a crawled page's body and queues them back on that page as new crawl
 * targets, the push step building on the gather step. It also holds an enum pairing a numeric
 * type, a display name and a base URL for five source sites, plus regex patterns that match
 * article URLs on those same sites.
 */
package com.github.velterio.vplus.data.utils;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.CollectionUtils;

import us.codecraft.webmagic.Page;

/**
 * @Deprecated 已废弃
 *
 * 爬虫工具类
 *
 */
@Deprecated
public class SpiderUtils {

    /**
     * 获取body 标签的所有links
     */
    public static List<String> getBodyLinks(Page page) {

        // If the XPath link selection yields null, an empty mutable list is used instead, so
        // callers always receive a non-null list.
        List<String> links = Optional.ofNullable(page.getHtml().xpath("//body").links().all())
                .orElse(Lists.newArrayList());
        return links;
    }

    /**
     * 推送body links
     */
    public static void pushBodyLinks(Page page) {

        List<String> links = getBodyLinks(page);

        // Requests are only queued when at least one link was found, so a page with no body links
        // adds nothing.
        if (CollectionUtils.isNotEmpty(links)) {
            page.addTargetRequests(links);
        }
    }

    /**
     * from来源站点
     *
     */
    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    public enum FromEnum {

        /**
         * Type codes run from 1 to 5 in declaration order; the last site's base URL uses plain
         * http, which its article regex below also expects.
         */
        CNBLOG(1,"博客园", "https://www.cnblogs.com/"),
        CSDN(2,"CSDN", "https://www.csdn.net/"),
        OSCHINA(3,"开源中国", "https://www.oschina.net/"),
        JUEJIN(4,"掘金", "https://juejin.im/"),
        W1CTO(5, "51CTO", "http://blog.51cto.com/");

        /** 类型标志*/
        private int type;

        /** 站点名*/
        private String name;

        /** 域名站点*/
        private String site;
    }

    /**
     * 获取正则
     *
     */
    public static final class Regex {

        /** 获取开源中国ARTICLE页面*/
        public static final String CLAW_REGEX_OSCHINA_ARTICLE = "https://my\\.oschina\\.net/[\\S]+/blog/\\d+";

        /** 获取cnblog博客ARTICLE页面 */
        public static final String CLAW_REGEX_CNBLOG_ARTICLE = "https://www\\.cnblogs\\.com/[\\S]+/p/\\d+\\.html";

        /** 获取CSDN博客ARTICLE页面 */
        public static final String CLAW_REGEX_CSDN_ARTICLE = "https://blog\\.csdn\\.net/[\\S]+/article/details/\\d+";

        /** 获取掘金ARTICLE页面 */
        public static final String CLAW_REGEX_JUEJIN_ARTICLE = "https://juejin\\.im/post/[\\S]+";

        /** 获取51CTO ARTICLE页面 */
        public static final String CLAW_REGEX_51CTO_ARTICLE = "http://blog\\.51cto\\.com/[\\S]+/\\d+";

    }
}
