/*
 * Builds a Vsetting, runs template generation through VPlusMvcBornApiImpl, then opens the born
 * path. The annotation route pairs HTableClassNameParser with a scan package, and the database
 * route pairs HTableClassTableParser with a VdbBean. Blank string arguments leave Vsetting's own
 * defaults in place.
 */
package com.github.velterio.vplus.mvc.vstrap;

import com.github.velterio.vplus.core.apis.impl.TemplateLoadApiImpl;
import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.parser.HTableClassNameParser;
import com.github.velterio.vplus.core.parser.HTableClassTableParser;
import com.github.velterio.vplus.core.utils.VplusUtils;
import com.github.velterio.vplus.mvc.plugin.VPlusMvcBornApiImpl;

import org.apache.commons.lang3.StringUtils;

public class VplusMvcBootstrap {


    /**
     * 生成模板代码
     */
    public static void anoBorn(String scanPackage,String bornPath){

        Vsetting vsetting =new Vsetting();
        // A blank or null scanPackage is skipped, so the Vsetting default applies.
        if(StringUtils.isNotBlank(scanPackage)){
            vsetting.setScanPackage(scanPackage);
        }
        if(StringUtils.isNoneBlank(bornPath)){
            vsetting.setBornPath(bornPath);
        }
        // Both string overloads set this same template pattern.
        vsetting.setLocationPattern("classpath:/vplus-mvc/**");

        annBorn(vsetting);
    }


    public static void annBorn(Vsetting vsetting){
        new VPlusMvcBornApiImpl().vBorn(new HTableClassNameParser(),new TemplateLoadApiImpl(),vsetting);
        // The path is opened only after vBorn returns.
        VplusUtils.open(vsetting.getBornPath());
    }



    /**
     * 生成模板代码
     */
    public static void dbBorn(VdbBean vdbBean, String bornPackage, String bornPath){

        Vsetting vsetting =new Vsetting();
        // Set without a null check, unlike the string arguments.
        vsetting.setVdbBean(vdbBean);
        if(StringUtils.isNotBlank(bornPackage)){
            vsetting.setBornPackage(bornPackage);
        }
        if(StringUtils.isNoneBlank(bornPath)){
            vsetting.setBornPath(bornPath);
        }
        vsetting.setLocationPattern("classpath:/vplus-mvc/**");

        dbBorn(vsetting);
    }



    public static void dbBorn(Vsetting vsetting){
        // Uses the table parser where annBorn uses the class-name parser.
        new VPlusMvcBornApiImpl().vBorn(new HTableClassTableParser(),new TemplateLoadApiImpl(),vsetting);
        VplusUtils.open(vsetting.getBornPath());
    }
}
