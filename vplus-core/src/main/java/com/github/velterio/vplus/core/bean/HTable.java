/*
 * Carries one table's description from a parser to the generator: names, package, the full ordered
 * field list, and the same fields grouped into maps keyed by property name. The maps cover primary
 * keys, ordinary columns and the query, form and list views. Both parsers fill it through setters,
 * and the maps stay null when a parser collected no fields.
 */
package com.github.velterio.vplus.core.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 表信息
 */
public class  HTable implements  Serializable{

    /**
     * 工程生成基础包名
     */
    private String packName;

    /**
     * 表名
     */
    private String tableName;

    /**
     * 实体命名
     */
    private String beanName;

    /**
     * 表描述
     */
    private String comment;

    /**
     * 主键字段,仅适用于‘非联合主键的表’
     */
    private HField primaryField;

    /**
     * 所有字段信息
     */
    private List<HField> fields ;

    /**
     * 主键字段,当存在联合主键时
     */
    private Map<String,HField> primaryFields;

    /**
     * 普通字段信息
     */
    private Map<String,HField> commonsFields;

    /**
     * QBC查询字段
     */
    private Map<String,HField> htmlInQuery;

    /**
     * 表单生成字段
     */
    private Map<String,HField> htmlInForm;

    /**
     * 列表展示字段
     */
    private Map<String,HField> htmlInList;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Both parsers sort this list by HField order; the maps instead hold whatever
     * CollectionUtils.sortByValue returns.
     */
    public List<HField> getFields() {
        return fields;
    }

    public void setFields(List<HField> fields) {
        this.fields = fields;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public Map<String, HField> getPrimaryFields() {
        return primaryFields;
    }

    public void setPrimaryFields(Map<String, HField> primaryFields) {
        this.primaryFields = primaryFields;
    }

    public Map<String, HField> getCommonsFields() {
        return commonsFields;
    }

    public void setCommonsFields(Map<String, HField> commonsFields) {
        this.commonsFields = commonsFields;
    }

    public Map<String, HField> getHtmlInQuery() {
        return htmlInQuery;
    }

    public void setHtmlInQuery(Map<String, HField> htmlInQuery) {
        this.htmlInQuery = htmlInQuery;
    }

    public Map<String, HField> getHtmlInForm() {
        return htmlInForm;
    }

    public void setHtmlInForm(Map<String, HField> htmlInForm) {
        this.htmlInForm = htmlInForm;
    }

    public Map<String, HField> getHtmlInList() {
        return htmlInList;
    }

    public void setHtmlInList(Map<String, HField> htmlInList) {
        this.htmlInList = htmlInList;
    }

    /**
     * From the table parser this is the configured base package ending in a dot, or empty. From
     * the class parser it is the parent package of the bean, with its trailing dot.
     */
    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    /**
     * Both parsers set this to the last primary field found, so for a composite key only
     * primaryFields lists them all.
     */
    public HField getPrimaryField() {
        return primaryField;
    }

    public void setPrimaryField(HField primaryField) {
        this.primaryField = primaryField;
    }
}
