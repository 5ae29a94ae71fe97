/*
 * Turns class names into HTable descriptions by reflection, only for classes whose VTable
 * annotation is not marked abolished. Each class is loaded, and its instance fields are gathered
 * from the class up through its superclasses. Per-field defaults are overridden by any VField
 * annotation. The fields are then split into primary, common, query, list and form maps and sorted
 * by order; the scan entry feeds scanned names through the same path.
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
import com.github.velterio.vplus.data.utils.CollectionUtils;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于VTable注解提取表信息
 */
public class HTableClassNameParser implements AbstraClassNameParser<HTable> {

    private static final Logger LOGGER = LoggerFactory.getLogger(HTableClassNameParser.class);

    @Override
    public List<HTable> parserClassName(List<String> clazzNames){
        // Null or empty input yields a new empty list. Names that resolve to null are dropped, so
        // the result can be shorter than the input.
        if (CollectionUtils.isEmpty(clazzNames)) return new ArrayList<>();
        List<HTable> list = new ArrayList<>();
        for (String className : clazzNames) {
            HTable hTable = this.parserClassName(className);
            if(null != hTable){
                list.add(hTable);
            }
        }
        return list;
    }

    @Override
    public HTable parserClassName(String className) {
        if (StringUtils.isBlank(className)) return null;
        Class<?> clazz = null;
        try {
            // Class.forName loads and initializes the class. A name that cannot be found is logged
            // in the catch below and yields null instead of throwing.
            clazz = Class.forName(className);
            if (!clazz.isAnnotationPresent(VTable.class)) return null;
            VTable vTable = clazz.getAnnotation(VTable.class);
            if(vTable.abolished()) return null;
            HTable hTable = new HTable();
            // Without an explicit tableName, the simple class name goes through camelToUnderline.
            // A blank comment falls back to the resulting table name.
            String tableName = StringUtils.isNotBlank(vTable.tableName())?vTable.tableName():(CamelNameUtils.camelToUnderline(clazz.getSimpleName()));
            hTable.setTableName(tableName);
            hTable.setComment(StringUtils.isNotBlank(vTable.comment())?vTable.comment():tableName);
            hTable.setBeanName(clazz.getSimpleName());
            List<HField> hFields = new ArrayList<>();
            // Walks from the annotated class up to, but excluding, Object, so inherited fields are
            // included. hFields keeps growing across levels, so fields of the subclass come before
            // those of its superclass in the list.
            while (clazz!=Object.class){
                Field[] fields = clazz.getDeclaredFields();
                if(null != fields){
                    for (Field f : fields) {
                        // Static fields, and any field named serialVersionUID in any letter case,
                        // are skipped.
                        if(!"serialVersionUID".equalsIgnoreCase(f.getName()) && !Modifier.isStatic(f.getModifiers())){
                            HField hField = new HField();
                            hField.setName(f.getName());
                            hField.setColumn(CamelNameUtils.camelToUnderline(f.getName()));
                            hField.setComment(f.getName());
                            // Defaults for a field without VField: column from camelToUnderline of
                            // the name, comment equal to the name, order 1 and not primary. It is
                            // shown in form and list but not in query, rendered as TEXT.
                            hField.setOrder(1);
                            hField.setPrimary(false);
                            HHtml hHtml = new HHtml();
                            hHtml.setInForm(true);hHtml.setInList(true);hHtml.setInQuery(false);
                            hHtml.setType(VHtml.Type.TEXT);
                            hField.sethHtml(hHtml);hField.setPropType(f.getType().getTypeName());
                            if(f.isAnnotationPresent(VField.class)){
                                VField vField = f.getAnnotation(VField.class);
                                // An abolished VField drops the field entirely, before it can
                                // reach hFields.
                                if(vField.abolished())continue;//过滤被弃用的字段
                                // Annotation values replace the defaults; a blank column or
                                // comment falls back exactly as in the defaults above.
                                hField.setColumn(StringUtils.isNotBlank(vField.column())?vField.column():CamelNameUtils.camelToUnderline(f.getName()));
                                hField.setComment(StringUtils.isNotBlank(vField.comment())?vField.comment():f.getName());
                                hField.setOrder(vField.order());
                                hField.setPrimary(vField.primary());
                                VHtml vHtml = vField.vHtml();
                                HHtml fHtml = new HHtml();
                                fHtml.setInForm(vHtml.inForm());fHtml.setInList(vHtml.inList());
                                fHtml.setInQuery(vHtml.inQuery());
                                fHtml.setType(vHtml.type());
                                hField.sethHtml(fHtml);
                                hField.setPropType(f.getType().getTypeName());
                            }
                            if(null != hField) hFields.add(hField);
                        }
                    }
                    // This block reruns on each hierarchy level over all fields gathered so far,
                    // so the values left after the last level cover the whole hierarchy. Maps are
                    // keyed by field name, so a superclass field sharing a name with one already
                    // seen replaces it in the maps, while both stay in the fields list.
                    if(!CollectionUtils.isEmpty(hFields)){
                        String fullPackage;
                        Map<String,HField> primaryFields = new HashMap<>();
                        Map<String,HField> commonsFields = new HashMap<>();
                        Map<String,HField> inQueryFields = new HashMap<>();
                        Map<String,HField> inListFields = new HashMap<>();
                        Map<String,HField> inFormFields = new HashMap<>();
                        for (HField fl : hFields) {
                            // A primary field goes into every view map whatever its HHtml flags
                            // say. If several fields are primary, primaryField ends as the last
                            // one seen.
                            if(fl.isPrimary()){
                                primaryFields.put(fl.getName(),fl);
                                inQueryFields.put(fl.getName(),fl);
                                inListFields.put(fl.getName(),fl);
                                inFormFields.put(fl.getName(),fl);
                                hTable.setPrimaryField(fl);
                            }else {
                                commonsFields.put(fl.getName(),fl);
                            }
                            // Primary fields are already in the form map, hence the non-primary
                            // check. List and query membership follows the flags directly.
                            if(null != fl.gethHtml() && fl.gethHtml().isInForm() && !fl.isPrimary())  inFormFields.put(fl.getName(),fl);
                            if(null != fl.gethHtml() && fl.gethHtml().isInList())  inListFields.put(fl.getName(),fl);
                            if(null != fl.gethHtml() && fl.gethHtml().isInQuery()) inQueryFields.put(fl.getName(),fl);
                        }
                        // The package is cut back to its parent and keeps the trailing dot, e.g.
                        // com.example.model becomes com.example.; a package with no dot is kept as
                        // is.
                        fullPackage = Class.forName(className).getPackage().getName();
                        if(StringUtils.isNotBlank(fullPackage) && fullPackage.lastIndexOf(".")!=-1){
                            fullPackage = fullPackage.substring(0,fullPackage.lastIndexOf(".")+1);
                        }
                        hTable.setPackName(fullPackage);
                        hTable.setHtmlInForm(CollectionUtils.sortByValue(inFormFields));
                        hTable.setHtmlInList(CollectionUtils.sortByValue(inListFields));
                        hTable.setHtmlInQuery(CollectionUtils.sortByValue(inQueryFields));
                        hTable.setPrimaryFields(CollectionUtils.sortByValue(primaryFields));
                        hTable.setCommonsFields(CollectionUtils.sortByValue(commonsFields));
                    }
                    // Sorts by order ascending, with null orders last. The sort is stable, so
                    // fields with equal order (1 for every unannotated field) keep their
                    // collection order.
                    Ordering<HField> ordering = Ordering.natural().nullsLast().onResultOf(
                            new Function<HField, Comparable>() {
                                @Override
                                public Comparable apply(HField hField) {
                                    return hField.getOrder();
                                }
                            }
                    );
                    hTable.setFields(ordering.sortedCopy(hFields));
                }
                clazz = clazz.getSuperclass();
            }
            return hTable;
        } catch (ClassNotFoundException e) {
            LOGGER.error(e.getLocalizedMessage(),e);
        }
        return null;
    }

    @Override
    public List<HTable> parserScanBeans(String scanPackage) {
        // Each scanned name is still checked for a non-abolished VTable in parserClassName.
        List<String> clazzNames = new VanoBeanLoadApiImpl().scanAnnoBeanName(scanPackage);
        if(CollectionUtils.isEmpty(clazzNames)) return new ArrayList<>();
        return this.parserClassName(clazzNames);
    }
}
