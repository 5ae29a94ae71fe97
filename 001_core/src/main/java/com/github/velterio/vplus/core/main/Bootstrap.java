/*
 * Entry points that run code generation either from database table metadata or from annotated
 * classes found by a package scan. Each path fills a Vsetting and hands it, with the matching
 * parser, to VPlusBornCoreApiImpl.vBorn. It then calls PathViewUtils.open on the output path, so
 * the directory is opened only after generation returns.
 */
package com.github.velterio.vplus.core.main;

import com.github.velterio.vplus.core.apis.impl.VPlusBornCoreApiImpl;
import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.parser.HTableClassNameParser;
import com.github.velterio.vplus.core.parser.HTableClassTableParser;
import com.github.velterio.vplus.data.utils.PathViewUtils;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 程序生成入口
 */
public class Bootstrap {

	private static final Logger LOG = LoggerFactory.getLogger(Bootstrap.class);

	/**
	 * 通过数据库表信息生成代码
	 *
	 * @param vdbBean
	 * @param pckge 代码生成基础包名
	 */
	public static void dbBorn(VdbBean vdbBean,String pckge){
		// Only the database bean and base package are set here. Every other setting keeps its
		// Vsetting default, so output goes to src/main/java.
		Vsetting vsetting = new Vsetting();
		vsetting.setVdbBean(vdbBean);
		vsetting.setBornPackage(pckge);
		Bootstrap.dbBorn(vsetting);
	}

	/**
	 * 通过数据库表信息生成代码
	 *
	 * @param vsetting
	 */
	public static void dbBorn(Vsetting vsetting){
		new VPlusBornCoreApiImpl().vBorn(new HTableClassTableParser(),vsetting);
		PathViewUtils.open(vsetting.getBornPath());
	}

	/**
	 * 通过VTable标签扫描POJO生成代码
	 *
	 * @param pckge
	 * @param path
	 */
	public static void anoBorn(String pckge,String path){
		Vsetting vsetting = new Vsetting();
		// Blank arguments leave the defaults in place: scan package "." and output path
		// "src/main/java".
		if(StringUtils.isNotBlank(pckge)){
			vsetting.setScanPackage(pckge);
		}
		if(StringUtils.isNoneBlank(path)){
			vsetting.setBornPath(path);
		}
		Bootstrap.annBorn(vsetting);
	}

	/**
	 * 通过VTable标签扫描POJO生成代码
	 *
	 * @param vsetting
	 */
	public static void annBorn(Vsetting vsetting){
		new VPlusBornCoreApiImpl().vBorn(new HTableClassNameParser(),vsetting);
		PathViewUtils.open(vsetting.getBornPath());
	}

}
