/*
 * Turns class names into HTable models by reflecting on classes marked with VTable and on their
 * fields, which VField can refine. parserScanBeans gets names from VanoBeanLoadApiImpl. The list
 * overload passes each name to the single-name parser and drops null results. The single-name
 * parser walks the class hierarchy to build the field list and the primary, common, form, list and
 * query groupings. Classes that cannot be loaded, lack VTable or are marked abolished yield null.
 */
package com.github.velterio.vplus.core.parser;

import com.github.velterio.vplus.core.anno.html.VHtml;
import com.github.velterio.vplus.core.anno.table.VField;
import com.github.velterio.vplus.core.anno.table.VTable;
import com.github.velterio.vplus.core.apis.impl.VanoBeanLoadApiImpl;
import com.github.velterio.vplus.core.bean.HField;
import com.github.velterio.vplus.core.bean.HHtml;
import com.github.velterio.vplus.core.bean.HTable;
import com.github.velterio.vplus.core.utils.CamelNameUtils;
import com.github.velterio.vplus.core.utils.VplusUtils;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HTableClassNameParser implements AbstraClassNameParser<HTable> {

  private static final Logger LOGGER = LoggerFactory.getLogger(HTableClassNameParser.class);

  @Override
  public List<HTable> parserClassName(List<String> classNames) {
    // Null or empty input returns a new empty list rather than null.
    if (CollectionUtils.isEmpty(classNames)) {
      return new ArrayList<>();
    }
    List<HTable> list = new ArrayList<>();
    for (String className : classNames) {
      HTable hTable = parserClassName(className);
      if (null != hTable) {
        list.add(hTable);
      }
    }

    return list;
  }


  /**
   * 解析类和注解
   *
   * @param className
   * @return
   */
  @Override
  public HTable parserClassName(String className) {

    if (StringUtils.isBlank(className)) {
      return null;
    }

    Class<?> clazz = null;
    try {
      // The class is loaded and initialized by name; a ClassNotFoundException is logged below and
      // null returned, while other errors propagate.
      clazz = Class.forName(className);

      if (!clazz.isAnnotationPresent(VTable.class)) {
        return null;
      }

      VTable vTable = clazz.getAnnotation(VTable.class);

      // 遗弃表的就不深入解析了
      if (vTable.abolished()) {
        return null;
      }

      HTable hTable = new HTable();

      // Without an explicit tableName, the name comes from the simple class name passed through
      // camelToUnderline, and the comment then falls back to this table name.
      String tableName = StringUtils.isNotBlank(vTable.tableName()) ? vTable.tableName() : CamelNameUtils.camelToUnderline(clazz.getSimpleName());
      hTable.setTableName(tableName);

      hTable.setComment(StringUtils.isNotBlank(vTable.comment()) ? vTable.comment() : tableName);

      hTable.setBeanName(clazz.getSimpleName());

      // 沿继承链获取对象的属性列表
      List<HField> hFields = new ArrayList<>();
      // Walks from the class up to Object, so inherited fields are collected after the subclass's
      // own fields.
      for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
        Field[] fields = clazz.getDeclaredFields();
        if (null != fields) {
          for (Field f : fields) {
            // Static fields, and any field named serialVersionUID in any letter case, never become
            // columns.
            if ("serialVersionUID".equalsIgnoreCase(f.getName()) || Modifier.isStatic(f.getModifiers())) {
              continue;
            }

            // Fields without VField keep these defaults: column from the field name, comment equal
            // to the name, order 1, not primary, shown in form and list but not in query, plain
            // text input.
            HField hField = new HField();
            hField.setName(f.getName());
            hField.setColumn(CamelNameUtils.camelToUnderline(f.getName()));
            hField.setComment(f.getName());
            hField.setOrder(1);
            hField.setPrimary(false);

            // 默认一个面板
            HHtml hHtml = new HHtml();
            hHtml.setInForm(true);
            hHtml.setInList(true);
            hHtml.setInQuery(false);
            hHtml.setType(VHtml.Type.TEXT);
            hField.sethHtml(hHtml);
            hField.setPropType(f.getType().getTypeName());

            if (f.isAnnotationPresent(VField.class)) {
              VField vField = f.getAnnotation(VField.class);

              // 已经遗弃该字段生成
              if (vField.abolished()) {
                // An abolished VField drops the field entirely, defaults included.
                continue;
              }

              hField.setColumn(StringUtils.isNotBlank(vField.column()) ? vField.column() : CamelNameUtils.camelToUnderline(f.getName()));
              hField.setComment(StringUtils.isNotBlank(vField.comment()) ? vField.comment() : f.getName());
              hField.setOrder(vField.order());
              hField.setPrimary(vField.primary());

              VHtml vHtml = vField.vHtml();
              HHtml fHtml = new HHtml();
              fHtml.setInForm(vHtml.inForm());
              fHtml.setInList(vHtml.inList());
              fHtml.setInQuery(vHtml.inQuery());
              fHtml.setType(vHtml.type());
              hField.sethHtml(fHtml);
              hField.setPropType(f.getType().getTypeName());
            }
            if (null != hField) {
              hFields.add(hField);
            }

          }

          // This grouping runs once per hierarchy level over everything collected so far, so the
          // maps are rebuilt each time and the last level before Object sets the final values.
          if (!CollectionUtils.isEmpty(hFields)) {

            HashMap<String, HField> primaryFields = new HashMap<>();
            HashMap<String, HField> commonsFields = new HashMap<>();
            HashMap<String, HField> inQueryFields = new HashMap<>();
            HashMap<String, HField> inListFields = new HashMap<>();
            HashMap<String, HField> inFormFields = new HashMap<>();

            for (HField fl : hFields) {

              // 获取该表的主键信息
              if (fl.isPrimary()) {
                // Maps are keyed by field name, so a superclass field sharing a subclass field's
                // name replaces it here, though both stay in the fields list; with several primary
                // fields, primaryField ends as the last one visited.
                primaryFields.put(fl.getName(), fl);

                // 主键归为查询、列表和表单
                inQueryFields.put(fl.getName(), fl);
                inListFields.put(fl.getName(), fl);
                inFormFields.put(fl.getName(), fl);
                hTable.setPrimaryField(fl);
              } else {
                commonsFields.put(fl.getName(), fl);
              }

              // 获取该表的表单表达字段信息
              if (null != fl.gethHtml() && fl.gethHtml().isInForm() && !fl.isPrimary()) {
                // Primary fields are already in the form map whatever their VHtml flags say, so
                // they are excluded here; the list and query checks below may put a primary again,
                // which only rewrites the same key.
                inFormFields.put(fl.getName(), fl);
              }

              // 获取该表的列表表达字段信息
              if (null != fl.gethHtml() && fl.gethHtml().isInList()) {
                inListFields.put(fl.getName(), fl);
              }

              // 获取该表的查询表达字段信息
              if (null != fl.gethHtml() && fl.gethHtml().isInQuery()) {
                inQueryFields.put(fl.getName(), fl);
              }
            }

            // The package is cut back to its parent and keeps the trailing dot, e.g. com.a.entity
            // becomes com.a.; a package without dots is kept as is.
            String fullPackage = Class.forName(className).getPackage().getName();
            if (StringUtils.isNotBlank(fullPackage) && fullPackage.lastIndexOf(".") != -1) {
              fullPackage = fullPackage.substring(0, fullPackage.lastIndexOf(".") + 1);
            }

            hTable.setPackName(fullPackage);
            hTable.setHtmlInForm(VplusUtils.sortByValue(inFormFields));
            hTable.setHtmlInList(VplusUtils.sortByValue(inListFields));
            hTable.setHtmlInQuery(VplusUtils.sortByValue(inQueryFields));
            hTable.setPrimaryFields(VplusUtils.sortByValue(primaryFields));
            hTable.setCommonsFields(VplusUtils.sortByValue(commonsFields));
          }
          //按order 升序排序
          Ordering ordering = Ordering.natural().nullsLast().onResultOf(new Function<HField, Comparable>() {
            @Override
            public Comparable apply(HField hField) {
              return hField.getOrder();
            }
          });
          // Sorts by order ascending with null orders last; Guava's sortedCopy is stable, so equal
          // orders such as the default 1 keep collection order, with subclass fields first.
          hTable.setFields(ordering.sortedCopy(hFields));
        }
      }

      return hTable;
    } catch (ClassNotFoundException e) {
      LOGGER.error(e.getLocalizedMessage(), e);
    }
    return null;
  }

  @Override
  public List<HTable> parserScanBeans(String scanPackage) {
    List<String> classNames = new VanoBeanLoadApiImpl().scanAnnoBeanName(scanPackage);

    if (CollectionUtils.isEmpty(classNames)) {
      return new ArrayList<>();
    }

    return parserClassName(classNames);
  }
}
