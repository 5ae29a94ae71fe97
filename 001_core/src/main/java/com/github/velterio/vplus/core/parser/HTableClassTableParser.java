/*
 * Builds HTable descriptions from database table metadata. scanDbClasses checks the connection
 * settings, DbSchemaUtils.getTables reads the schemas, and converts maps each table and column to
 * HTable and HField. Names are derived by turning underscore names into camel case. Every column
 * lands in the list and form maps, and primary-key columns also go to the query map.
 */
package com.github.velterio.vplus.core.parser;

import com.github.velterio.vplus.core.anno.html.VHtml;
import com.github.velterio.vplus.core.bean.HField;
import com.github.velterio.vplus.core.bean.HHtml;
import com.github.velterio.vplus.core.bean.HTable;
import com.github.velterio.vplus.core.bean.Schema;
import com.github.velterio.vplus.core.bean.VdbBean;
import com.github.velterio.vplus.core.config.Vsetting;
import com.github.velterio.vplus.core.enums.DbColumnType;
import com.github.velterio.vplus.core.utils.CamelNameUtils;
import com.github.velterio.vplus.core.utils.DbSchemaUtils;
import com.github.velterio.vplus.data.utils.CollectionUtils;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 基于数据库表信息提取表信息
 */
public class HTableClassTableParser implements AbstraTableLoadingParser {

    @Override
    public List<HTable> scanDbClasses(Vsetting vsetting) {
        // Driver class name, URL, user name and password must all be non-blank. Otherwise a
        // RuntimeException is thrown before any schema is read.
        if(null == vsetting.getVdbBean()) throw new RuntimeException("error database config");
        VdbBean vdbBean =vsetting.getVdbBean();
        if(StringUtils.isBlank(vdbBean.getDriverClassName()) || StringUtils.isBlank(vdbBean.getUrl())
                || StringUtils.isBlank(vdbBean.getUsername()) || StringUtils.isBlank(vdbBean.getPassword())){
            throw new RuntimeException("error database config");
        }
        return getHTableClasses(vsetting);
    }

    private List<HTable> getHTableClasses(Vsetting vsetting) {
        if(null == vsetting) return Lists.newArrayList();
        VdbBean vdbBean =vsetting.getVdbBean();
        List<Schema> schemas = DbSchemaUtils.getTables(vdbBean.getConn(),vdbBean.getQuerySQL(),vdbBean);
        return this.converts(schemas,vsetting);
    }

    public List<HTable> converts(List<Schema> schemas,Vsetting vsetting) {
        // A null or empty schema list yields an empty list. A table with no columns is still
        // added, with its field collections left null.
        if(CollectionUtils.isEmpty(schemas)) return Lists.newArrayList();
        List<HTable> list= Lists.newArrayList();
        for (Schema schema : schemas) {

            String className = CamelNameUtils.underlineToCamel(schema.getTableName());
            HTable hTable = new HTable();
            hTable.setTableName(schema.getTableName());
            hTable.setComment(schema.getTableComment());
            // Every table gets the same base package from the settings, with a trailing dot added
            // by formatPackage.
            hTable.setPackName(this.formatPackage(vsetting.getBornPackage()));
            //Model 名称
            hTable.setBeanName(CamelNameUtils.firstToUpper(className));
            List<Schema.TableField> tableFields = schema.getFields();
            if(CollectionUtils.isNotEmpty(tableFields)){
                int i=0;
                List<HField> fields = Lists.newArrayList();
                Map<String,HField> primaryFields = Maps.newHashMap();
                Map<String,HField> commonsFields = Maps.newHashMap();
                Map<String,HField> htmlInQuery = Maps.newHashMap();
                Map<String,HField> htmlInList = Maps.newConcurrentMap();
                for (Schema.TableField tableField : tableFields) {
                    // Column names become property names by underline-to-camel conversion and then
                    // lower-casing the first letter. The bean name above uses the same conversion
                    // with the first letter upper-cased.
                    String name = CamelNameUtils.firstToLower(CamelNameUtils.underlineToCamel(tableField.getName()));
                    HField hField = new HField();
                    hField.setColumn(tableField.getName());
                    hField.setComment(tableField.getComment());
                    // Pre-incrementing by two gives orders 2, 4, 6 and so on in column order,
                    // which the later sort keeps.
                    hField.setOrder(i+=2);
                    String propType;
                    DbColumnType dbColumnType = tableField.getDbColumnType();
                    // The package value is preferred as the property type; only a blank package
                    // falls back to the plain type name.
                    if (StringUtils.isBlank(dbColumnType.getPkg())) {
                        propType = dbColumnType.getType();
                    } else {
                        propType = dbColumnType.getPkg();
                    }
                    // Type names containing Date or Timestamp render as DATETIME, Blob or Clob as
                    // TEXTAREA, and anything else as TEXT. By the constructor's argument order,
                    // the field is marked for lists only, not forms or queries.
                    if (propType.contains("Date") || propType.contains("Timestamp")) {
                        hField.sethHtml(new HHtml(true,false,false,VHtml.Type.DATETIME));
                    }else if (propType.contains("Blob") || propType.contains("Clob")) {
                        hField.sethHtml(new HHtml(true,false,false,VHtml.Type.TEXTAREA));
                    }else{
                        hField.sethHtml(new HHtml(true,false,false,VHtml.Type.TEXT));
                    }
                    hField.setPropType(propType);
                    // 主键
                    hField.setPrimary(
                            tableField.getPropertyName().equalsIgnoreCase("PRI"));
                    hField.setName(name);
                    // A column is primary when its property name reads PRI in any case. With
                    // several such columns, primaryField ends as the last one.
                    if (hField.isPrimary()) {
                        primaryFields.put(name,hField);
                        htmlInQuery.put(name,hField);
                        hTable.setPrimaryField(hField);
                    } else {
                        commonsFields.put(name,hField);
                    }
                    //默认生成列表字段
                    htmlInList.put(name,hField);
                    fields.add(hField);
                }
                Ordering<HField> ordering = Ordering.natural().nullsLast().onResultOf(
                        new Function<HField, Comparable>() {
                            @Override
                            public Comparable apply(HField hField) {
                                return hField.getOrder();
                            }
                        }
                );
                hTable.setFields(ordering.sortedCopy(fields));
                hTable.setPrimaryFields(CollectionUtils.sortByValue(primaryFields));
                hTable.setCommonsFields(CollectionUtils.sortByValue(commonsFields));
                hTable.setHtmlInQuery(CollectionUtils.sortByValue(htmlInQuery));
                hTable.setHtmlInList(CollectionUtils.sortByValue(htmlInList));
                // The form map is built from the list map, so it holds every column, including
                // primary keys, regardless of the inForm flag set above.
                hTable.setHtmlInForm(CollectionUtils.sortByValue(htmlInList)); //默认生成列表字段
            }
            list.add(hTable);
        }
        return list;
    }

    /**
     * 格式化包名,末尾补充"."
     * @param packageName
     * @return
     */
    private String formatPackage(String packageName) {
        // Trims the name and appends a dot, e.g. " com.vplus " becomes "com.vplus."; blank input
        // gives an empty string.
        if(StringUtils.isBlank(packageName)) return "";
        packageName = StringUtils.trim(packageName);
        if(!packageName.endsWith(".")){
            packageName=packageName.concat(".");
        }
        return packageName;
    }
}
