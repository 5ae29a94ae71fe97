package com.github.velterio.vplus.core.apis;

import java.net.URL;
import java.util.List;

/**
 * 模板资源加载接口
 */
public interface TemplateLoadApi {

    /**
     * 扫描模板资源
     *
     * @param locationPattern 模板位置, 如 classpath:/vplus-mvc/**
     * @param accepts 接受的文件类型, 如 *.*
     */
    List<URL> scanResourceUrls(String locationPattern, List<String> accepts);
}
