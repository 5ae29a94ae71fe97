/*
 * Settings for one generation run, pre-filled with defaults: scan package ".", charset UTF-8,
 * output path src/main/java, base package com.vplus and location prefix classpath:. Defaults also
 * accept all template types and give a list of file extensions that are not rendered. Callers
 * replace only what they need through the setters; the database bean, path replacements and extra
 * data start as null.
 */
package com.github.velterio.vplus.core.config;

import com.github.velterio.vplus.core.bean.VdbBean;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 *  com.github.velterio.vplus.core.config.Vsetting
 */
public class Vsetting{

    /**
     * Bootstrap.anoBorn keeps this "." when its package argument is blank.
     */
    private String scanPackage = ".";

    private String charset = "UTF-8";

    /**
     * 代码输出目录
     * src/main/java
     * ../../java
     * ../../resources
     *
     */
    private String bornPath = "src/main/java";

    /**
     * 代码生成基础包名
     */
    private String bornPackage = "com.vplus";


    private String locationPattern = "classpath:";

    /**
     * Required by the database parser, which rejects a null bean or a blank driver, URL, user or
     * password.
     */
    private VdbBean vdbBean;

    /**
     * 模板过滤接受的文件类型
     */
    private List<String> templateAccepts = Arrays.asList("*.*");


    /**
     * 模板过滤需要排除不渲染
     */
    private List<String> neverRenders = Arrays.asList(".css", ".png", ".jpg", ".gif", ".otf",
            ".tif", ".bmp", ".dwg", ".psd", ".vsd",".mdb", ".rmvb", ".flv", ".mp4", ".mp3", ".mpg", ".wmv",
            ".wav", ".avi", ".mid", ".woff2", ".zip", ".gzip", ".rar", ".jar", ".exe", ".gz", ".sql", ".class",
            ".chm",".torrent", ".mov", ".ram", ".dbx", ".pdf",".eot", ".ttf", ".woff", ".png", ".jpg",
            ".cls", ".dll", ".swf",".svg", ".json", ".jsp");

    private Map<String,String> templatePathReplaces;
    private Map<String,Object> extendData;

    public String getScanPackage() {
        return scanPackage;
    }

    public void setScanPackage(String scanPackage) {
        this.scanPackage = scanPackage;
    }

    public String getLocationPattern() {
        return locationPattern;
    }

    public void setLocationPattern(String locationPattern) {
        this.locationPattern = locationPattern;
    }

    /**
     * Returns the stored list itself. The default comes from Arrays.asList, so adding to it throws
     * UnsupportedOperationException, and a new list has to be set instead.
     */
    public List<String> getTemplateAccepts() {
        return templateAccepts;
    }

    public void setTemplateAccepts(List<String> templateAccepts) {
        this.templateAccepts = templateAccepts;
    }

    public Map<String, String> getTemplatePathReplaces() {
        return templatePathReplaces;
    }

    public void setTemplatePathReplaces(Map<String, String> templatePathReplaces) {
        this.templatePathReplaces = templatePathReplaces;
    }

    /**
     * Bootstrap passes this path to PathViewUtils.open after generation returns.
     */
    public String getBornPath() {
        return bornPath;
    }

    public void setBornPath(String bornPath) {
        this.bornPath = bornPath;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public List<String> getNeverRenders() {
        return neverRenders;
    }

    public void setNeverRenders(List<String> neverRenders) {
        this.neverRenders = neverRenders;
    }

    public Map<String, Object> getExtendData() {
        return extendData;
    }

    public void setExtendData(Map<String, Object> extendData) {
        this.extendData = extendData;
    }

    public VdbBean getVdbBean() {
        return vdbBean;
    }

    public void setVdbBean(VdbBean vdbBean) {
        this.vdbBean = vdbBean;
    }

    /**
     * The database parser appends a trailing dot when one is missing before using this as every
     * table's package.
     */
    public String getBornPackage() {
        return bornPackage;
    }

    public void setBornPackage(String bornPackage) {
        this.bornPackage = bornPackage;
    }
}
