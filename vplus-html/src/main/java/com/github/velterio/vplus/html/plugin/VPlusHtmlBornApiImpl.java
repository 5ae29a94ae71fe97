/*
 * Generates HTML output by handing templates and a per-table context to the inherited render
 * logic. The parser-based vBorn overloads and the render and stream helpers pass straight to the
 * parent. The list-based vBorn scans templates once, then for each valid HTable builds a context
 * and path replacements and renders every template with them.
 */
package com.github.velterio.vplus.html.plugin;

import com.alibaba.fastjson.JSON;
import com.github.velterio.vplus.core.apis.TemplateLoadApi;
import com.github.velterio.vplus.core.apis.impl.VPlusBornCoreApiImpl;
import com.github.velterio.vplus.core.bean.HTable;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.parser.AbstraClassNameParser;
import com.github.velterio.vplus.core.parser.AbstraTableLoadingParser;
import com.google.common.collect.Lists;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class VPlusHtmlBornApiImpl extends VPlusBornCoreApiImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(VPlusHtmlBornApiImpl.class);


    /**
     * Delegates unchanged to the parent, as do the other three parser-based overloads below.
     */
    @Override
    public void vBorn(AbstraTableLoadingParser abstraTableLoadingParser, Vsetting vsetting) {
        super.vBorn(abstraTableLoadingParser, vsetting);
    }

    @Override
    public void vBorn(AbstraTableLoadingParser abstraTableLoadingParser, TemplateLoadApi templateLoadApi, Vsetting vsetting) {
        super.vBorn(abstraTableLoadingParser, templateLoadApi, vsetting);
    }

    @Override
    public void vBorn(AbstraClassNameParser abstraClassNameParser, Vsetting vsetting) {
        super.vBorn(abstraClassNameParser, vsetting);
    }

    @Override
    public void vBorn(AbstraClassNameParser abstraClassNameParser, TemplateLoadApi templateLoadApi, Vsetting vsetting) {
        super.vBorn(abstraClassNameParser, templateLoadApi, vsetting);
    }

    /**
     * Each valid bean triggers one render pass over the whole scanned template list, so 3 beans
     * and 10 templates give 3 render calls of 10 templates each; a bad bean is skipped rather than
     * ending the run.
     */
    public void vBorn(List<HTable> beans, TemplateLoadApi templateLoadApi, Vsetting vsetting) {
        //虚拟扫描模板资源
        List<URL> templates = templateLoadApi.scanResourceUrls(vsetting.getLocationPattern(), vsetting.getTemplateAccepts());
        // Templates are scanned before this check, and a null or empty list on either side ends
        // the run with only a warning.
        if(CollectionUtils.isEmpty(beans) || CollectionUtils.isEmpty(templates)) {
            LOGGER.warn("empty bean found or empty template found");
            return;
        }
        for(HTable bean : beans) {
            // Beans without a primary field go to both the log and standard error, so they show
            // even without logging configured.
            if(null == bean || null == bean.getPrimaryField()) {
                LOGGER.error("error bean found! no primary key: {}", JSON.toJSONString(bean));
                System.err.println("error bean found! no primary key: " + JSON.toJSONString(bean));
                continue;
            }
            // The context is rebuilt for each bean; extendData is merged last, so its keys named
            // bean or beans would replace the current table or the full list.
            Map<String, Object> context = new HashMap<>();
            context.put("bean", bean);
            context.put("beans", beans);

            Map<String, Object> extendData = vsetting.getExtendData();
            if(!CollectionUtils.isEmpty(extendData)){
                context.putAll(extendData);
            }

            // A null or empty configured map is swapped for a new one so the puts below have a
            // target; a path containing #T# is then written under the current bean's table name.
            Map<String, String> templatePathReplaces = vsetting.getTemplatePathReplaces();
            if(CollectionUtils.isEmpty(templatePathReplaces)) {
                templatePathReplaces = new HashMap<>();
            }

            //虚拟路径替换符
            templatePathReplaces.put("#V#", bean.getBeanName());
            templatePathReplaces.put("#T#", bean.getTableName());

            //去掉模板生成目录
            templatePathReplaces.put("vplus-html", "");

            //模板不需要编译和重命名的,不需要过滤
            List<String> neverRenders = Lists.newArrayList();
            // The configured never-render paths are extended with the plugin scripts and log4j2
            // file in both slash and dot forms, then stored on the setting that render reads
            // below.
            neverRenders.addAll(vsetting.getNeverRenders());
            neverRenders.add("assets/js/plugins");
            neverRenders.add("assets.js.plugins");
            neverRenders.add("resources/log4j2.xml");
            neverRenders.add("resources.log4j2.xml");
            vsetting.setNeverRenders(neverRenders);

            render(templates, context, templatePathReplaces, vsetting.getNeverRenders(), vsetting.getBornPath(), vsetting.getCharset());
        }
    }

    /**
     * Pass-through overrides that add no behaviour.
     */
    @Override
    public String convertStreamToString(URL url) {
        return super.convertStreamToString(url);
    }

    @Override
    public void render(List<URL> templates, Map<String, Object> data, Map<String, String> templatePathReplaces, List<String> neverRenders, String bornPath, String charset) {
        super.render(templates, data, templatePathReplaces, neverRenders, bornPath, charset);
    }

    @Override
    public void render(String template, Map<String, Object> data, File destFile, String charset) {
        super.render(template, data, destFile, charset);
    }
}
