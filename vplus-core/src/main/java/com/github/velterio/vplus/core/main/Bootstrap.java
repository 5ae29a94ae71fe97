/*
 * Entry points for generation: each builds or takes a Vsetting, runs VPlusBornCoreApiImpl.vBorn
 * with a parser that reads either database tables or annotated classes, then calls VplusUtils.open
 * on the setting's born path.
 */
package com.github.velterio.vplus.core.main;

import com.github.velterio.vplus.core.apis.impl.VPlusBornCoreApiImpl;
import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.parser.HTableClassNameParser;
import com.github.velterio.vplus.core.parser.HTableClassTableParser;
import com.github.velterio.vplus.core.utils.VplusUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 加载器启动类
 *
 */
public class Bootstrap {

  private static final Logger LOG = LoggerFactory.getLogger(Bootstrap.class);


  /**
   * 数据库表生成
   *
   * @param vdbBean
   * @param bornPackage
   */
  public static void dbBorn(VdbBean vdbBean, String bornPackage) {

    // Only the database bean and target package are set here; every other setting keeps whatever a
    // new Vsetting holds by default.
    Vsetting vsetting = new Vsetting();
    vsetting.setVdbBean(vdbBean);
    vsetting.setBornPackage(bornPackage);

    Bootstrap.dbBorn(vsetting);
  }


  /**
   * 数据库表生成setting
   *
   * @param vsetting
   */
  public static void dbBorn(Vsetting vsetting) {

    // Generation runs before the born path is opened, so the two calls keep this order.
    new VPlusBornCoreApiImpl().vBorn(new HTableClassTableParser(), vsetting);
    VplusUtils.open(vsetting.getBornPath());

  }


  /**
   * 注解加载
   *
   * @param scanPackage
   * @param bornPath
   */
  public static void anoBorn(String scanPackage, String bornPath) {

    Vsetting vsetting = new Vsetting();
    // Blank arguments are skipped, so the Vsetting defaults for scan package and born path stay in
    // effect.
    if (StringUtils.isNotBlank(scanPackage)) {
      vsetting.setScanPackage(scanPackage);
    }

    if (StringUtils.isNoneBlank(bornPath)) {
      vsetting.setBornPath(bornPath);
    }
    Bootstrap.annBorn(vsetting);
  }


  /**
   * 注解加载
   *
   * @param vsetting
   */
  public static void annBorn(Vsetting vsetting) {

    new VPlusBornCoreApiImpl().vBorn(new HTableClassNameParser(), vsetting);
    VplusUtils.open(vsetting.getBornPath());

  }
}
