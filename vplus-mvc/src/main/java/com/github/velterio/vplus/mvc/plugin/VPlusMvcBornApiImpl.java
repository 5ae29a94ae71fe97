/*
 * Generates output files from templates for each table bean: template URLs are scanned once, and
 * if either the bean list or the template list is empty nothing is produced. Each usable bean then
 * gets a fresh render context and a set of path replacements, and both are passed to the inherited
 * multi-template render. The overrides below only forward to the superclass.
 */
package com.github.velterio.vplus.mvc.plugin;

import com.alibaba.fastjson.JSON;
import com.github.velterio.vplus.core.apis.TemplateLoadApi;
import com.github.velterio.vplus.core.apis.impl.VPlusBornCoreApiImpl;
import com.github.velterio.vplus.core.bean.HTable;
import com.github.velterio.vplus.core.config.Vsetting;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class VPlusMvcBornApiImpl extends VPlusBornCoreApiImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(VPlusMvcBornApiImpl.class);


    public void vBorn(List<HTable> beans, TemplateLoadApi templateLoadApi, Vsetting vsetting){

        List<URL> templates = templateLoadApi.scanResourceUrls(vsetting.getLocationPattern(), vsetting.getTemplateAccepts());
        // Scanning happens before the bean check, so templates are looked up even when the bean
        // list turns out to be empty.
        if(CollectionUtils.isEmpty(beans) || CollectionUtils.isEmpty(templates)){
            LOGGER.warn("empty bean found or empty template found");
            return;
        }
        System.out.println("[生成文件]\t 生成路径:" + vsetting.getBornPath());
        for (HTable bean : beans) {

            // A bean without a primary field is reported to both the log and stderr and skipped,
            // while the other beans are still generated.
            if(null == bean || null == bean.getPrimaryField()){
                LOGGER.error("error bean found! no primary key: {}",JSON.toJSONString(bean));
                System.err.println("error bean found! no primary key: "+JSON.toJSONString(bean));
                continue;
            }
            Map<String,Object> context = new HashMap<>();
            context.put("bean", bean);
            // Templates see the current bean and also the full list, e.g. for cross-references
            // between tables.
            context.put("beans",beans);

            Map<String,Object> extendData = vsetting.getExtendData();
            if(!CollectionUtils.isEmpty(extendData)){
                // Extend data is merged after bean and beans, so a key with either name would
                // replace those entries.
                context.putAll(extendData);
            }

            Map<String, String> templatePathReplaces  = vsetting.getTemplatePathReplaces();

            //渲染并且生成代码
            if(CollectionUtils.isEmpty( templatePathReplaces )){
                templatePathReplaces = new HashMap<>();
            }
            // The #V# entry is rewritten for every bean. The regex "\\." matches literal dots, so
            // the package com.a.b becomes com/a/b in output paths.
            templatePathReplaces.put("#V#",bean.getBeanName());
            templatePathReplaces.put("#P#" ,vsetting.getBornPackage().replaceAll("\\.","/") );
            templatePathReplaces.put("vplus-mvc","");

            this.render(templates,context,templatePathReplaces, vsetting.getNeverRenders() ,vsetting.getBornPath(),vsetting.getCharset() );
        }
    }

    /**
     * Pure delegation with no added behaviour.
     */
    @Override
    public String convertStreamToString(URL url) {
        return super.convertStreamToString(url);
    }

    @Override
    public void render(List<URL> templates, Map<String,Object> data, Map<String, String> templatePathReplaces, List<String> neverRenders, String bornPath, String charset) {
        super.render(templates, data, templatePathReplaces, neverRenders, bornPath, charset);
    }

    @Override
    public void render(String template, Map<String,Object> data, File destFile, String charset) {
        super.render(template, data, destFile, charset);
    }

}
