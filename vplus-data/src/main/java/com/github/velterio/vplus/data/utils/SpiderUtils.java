/*
 * Helpers for webmagic crawling. An enum lists source sites with a numeric type, display name and
 * home URL, and a holder class keeps regex patterns for article URLs on those sites. pushBodyLinks
 * collects every link inside the page body through getBodyLinks and queues them as new crawl
 * targets.
 */
package com.github.velterio.vplus.data.utils;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import lombok.Getter;
import us.codecraft.webmagic.Page;

/**
 *
 * webmagic管理
 *
 */
public class SpiderUtils {


    /**
     * Each constant carries a numeric type, a display name and the site's home URL.
     */
    public enum FromEnum {
        CNBLOG(1, "博客园", "https://www.cnblogs.com/"),
        CSDN(2, "CSDN", "https://www.csdn.net/"),
        OSCHINA(3, "开源中国", "https://www.oschina.net/"),
        JUEJIN(4, "掘金", "https://juejin.im/"),
        W1CTO(5, "51CTO", "http://blog.51cto.com/");

        @Getter
        private int type;
        @Getter
        private String name;
        @Getter
        private String site;

        FromEnum() {
        }

        FromEnum(int type, String name, String site) {
            this.type = type;
            this.name = name;
            this.site = site;
        }


    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////////各网站博文地址正则///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////
    public static final class Regex {

        /**
         * In these patterns [\\S]+ matches any run of non-space characters, slashes included. So a
         * path such as "/user/p/123.html" on the matching host passes, with any depth of segments
         * before the fixed part.
         */
        public static final String CLAW_REGEX_OSCHINA_ARTICLE = "https://my\\.oschina\\.net/[\\S]+/blog/\\d+";
        public static final String CLAW_REGEX_CNBLOG_ARTICLE = "https://www\\.cnblogs\\.com/[\\S]+/p/\\d+\\.html";
        public static final String CLAW_REGEX_CSDN_ARTICLE = "https://blog\\.csdn\\.net/[\\S]+/article/details/\\d+";
        public static final String CLAW_REGEX_JUEJIN_ARTICLE = "https://juejin\\.im/post/[\\S]+";
        public static final String CLAW_REGEX_51CTO_ARTICLE = "http://blog\\.51cto\\.com/[\\S]+/\\d+";

    }


    ////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////  工具类方法 ///////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取页面body中的全部链接
     *
     * @param page
     * @return
     */
    public static List<String> getBodyLinks(Page page) {
        // Takes the links under the body element only. A null result becomes an empty list, though
        // a null page itself is not handled.
        return Optional.ofNullable(page.getHtml().xpath("//body").links().all()).orElse(Lists.newArrayList());
    }


    /**
     * 将页面body中的链接加入待爬地址列表
     *
     * @param page
     */
    public static void pushBodyLinks(Page page) {
        List<String> links = getBodyLinks(page);
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(links)) {
            // Queues the links on the page so the spider crawls them next, and skips the call when
            // there are none.
            page.addTargetRequests(links);
        }
    }

}
