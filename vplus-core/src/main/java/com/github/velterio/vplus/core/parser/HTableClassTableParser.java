/*
 * Builds HTable models from database table metadata. scanDbClasses checks the connection settings,
 * getHTableClasses reads table schemas through DbSchemaUtils, and converts maps each table and
 * column to a bean name, typed fields, form input types and primary, common, list, query and form
 * groupings. The Vsetting supplies both the database bean and the target package.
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
import com.github.velterio.vplus.core.utils.VplusUtils;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class HTableClassTableParser implements AbstraTableLoadingParser {


  @Override
  public List<HTable> scanDbClasses(Vsetting vsetting) {

    // A missing database bean, or a blank driver, URL, user name or password, stops generation
    // with a RuntimeException before the schema is read.
    if (null == vsetting.getVdbBean()) {
      throw new RuntimeException("error database config");
    }

    VdbBean vdbBean = vsetting.getVdbBean();

    if (StringUtils.isBlank(vdbBean.getDriverClassName())
            || StringUtils.isBlank(vdbBean.getUrl())
            || StringUtils.isBlank(vdbBean.getUsername())
            || StringUtils.isBlank(vdbBean.getPassword())) {
      throw new RuntimeException("error database config");
    }

    return getHTableClasses(vsetting);
  }

  /**
   * 数据库import
   *
   * @param vsetting
   * @return
   */
  private List<HTable> getHTableClasses(Vsetting vsetting) {
    if (null == vsetting) {
      return Lists.newArrayList();
    }
    VdbBean vdbBean = vsetting.getVdbBean();
    // Table metadata is read using the bean's connection and query SQL.
    List<Schema> schemas = DbSchemaUtils.getTables(vdbBean.getConn(), vdbBean.getQuerySQL(), vdbBean);
    return converts(schemas, vsetting);
  }


  /**
   * 转换Schema为HTable
   *
   * @param schemas
   * @return
   */
  public List<HTable> converts(List<Schema> schemas, Vsetting vsetting) {
    // Null or empty schemas give an empty list.
    if (CollectionUtils.isEmpty(schemas)) {
      return Lists.newArrayList();
    }
    List<HTable> list = Lists.newArrayList();

    for (Schema schema : schemas) {
      // The bean name is the camel-cased table name with its first letter raised, and the package
      // is the born package with a trailing dot.
      String className = CamelNameUtils.underlineToCamel(schema.getTableName());

      HTable hTable = new HTable();

      //default
      hTable.setTableName(schema.getTableName());
      hTable.setComment(schema.getTableComment());
      hTable.setPackName(formatPackage(vsetting.getBornPackage()));

      hTable.setBeanName(CamelNameUtils.firstToUpper(className));

      List<Schema.TableField> tableFields = schema.getFields();
      // A table with no columns is still returned, but with none of its field lists set.
      if (CollectionUtils.isNotEmpty(tableFields)) {
        List<HField> fields = Lists.newArrayList();
        Map<String, HField> primaryFields = Maps.newHashMap();
        Map<String, HField> commonsFields = Maps.newHashMap();
        Map<String, HField> htmlInQuery = Maps.newHashMap();
        Map<String, HField> htmlInList = Maps.newConcurrentMap();
        // Each column's order is i += 2, so columns get 2, 4, 6 and so on in schema order.
        int i = 0;

        for (Schema.TableField tableField : tableFields) {
          String name = CamelNameUtils.firstToLower(CamelNameUtils.underlineToCamel(tableField.getName())); //根据命名规则转换
          HField hField = new HField();

          hField.setColumn(tableField.getName());
          hField.setComment(tableField.getComment());
          hField.setOrder(i += 2); //累加字段排序

          String propType;
          DbColumnType dbColumnType = tableField.getDbColumnType();
          // The column type's package, when present, takes the place of its simple type name as
          // propType.
          if (StringUtils.isBlank(dbColumnType.getPkg())) {
            propType = dbColumnType.getType();
          } else {
            propType = dbColumnType.getPkg();// 若有引入的类型
          }

          // The input type is chosen by substring: a propType containing Date or Timestamp gets
          // DATETIME, Blob or Clob gets TEXTAREA, anything else TEXT.
          if (propType.contains("Date") || propType.contains("Timestamp")) {
            hField.sethHtml(new HHtml(true, false, false, VHtml.Type.DATETIME));
          } else if (propType.contains("Blob") || propType.contains("Clob")) {
            hField.sethHtml(new HHtml(true, false, false, VHtml.Type.TEXTAREA));
          } else {
            hField.sethHtml(new HHtml(true, false, false, VHtml.Type.TEXT));
          }

          hField.setPropType(propType);
          // A column is primary when its property name is PRI in any letter case; primaryField
          // ends as the last such column.
          hField.setPrimary(tableField.getPropertyName().equalsIgnoreCase("PRI"));
          hField.setName(name);

          if (hField.isPrimary()) {
            primaryFields.put(name, hField);
            // Primary columns also go into the query map, and every column goes into the list map
            // below.
            htmlInQuery.put(name, hField);
            hTable.setPrimaryField(hField);
          } else {
            commonsFields.put(name, hField);
          }

          htmlInList.put(name, hField);

          fields.add(hField);
        }

        //按order 升序排序
        Ordering ordering = Ordering.natural().nullsLast().onResultOf(new Function<HField, Comparable>() {
          @Override
          public Comparable apply(HField hField) {
            return hField.getOrder();
          }
        });
        // Orders already rise in schema order, so the sorted copy keeps column order.
        hTable.setFields(ordering.sortedCopy(fields));

        //主键已排序
        hTable.setPrimaryFields(VplusUtils.sortByValue(primaryFields));
        hTable.setCommonsFields(VplusUtils.sortByValue(commonsFields));
        hTable.setHtmlInQuery(VplusUtils.sortByValue(htmlInQuery));
        hTable.setHtmlInList(VplusUtils.sortByValue(htmlInList));
        // The form grouping is built from the list map, so forms show every column, the primary
        // one included.
        hTable.setHtmlInForm(VplusUtils.sortByValue(htmlInList));
      }
      list.add(hTable);
    }
    return list;
  }

  /**
   * 后缀格式化
   *
   * @param packageName
   * @return
   */
  private String formatPackage(String packageName) {
    // Blank input yields an empty package; otherwise it is trimmed and given one trailing dot,
    // e.g. " com.x " becomes "com.x.".
    if (StringUtils.isBlank(packageName)) {
      return "";
    }
    packageName = StringUtils.trim(packageName);
    if (!packageName.endsWith(".")) {
      packageName = packageName.concat(".");
    }
    return packageName;
  }

}
