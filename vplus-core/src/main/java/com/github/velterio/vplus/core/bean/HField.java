/*
 * Plain serializable bean describing one field, whose natural ordering uses only its order value,
 * so sorting a list of them arranges the fields by position.
 */
package com.github.velterio.vplus.core.bean;

import java.io.Serializable;

/**
 * 字段信息, 按order升序比较
 */
public class HField implements Serializable, Comparable<HField> {

    /**
     * 属性名
     */
    private String name;

    /**
     * 列名
     */
    private String column;

    /**
     * 字段描述
     */
    private String comment;

    /**
     * 字段排序
     */
    private int order;

    /**
     * 是否主键
     */
    private boolean primary;

    /**
     * 字段HTML元信息
     */
    private HHtml hHtml;

    /**
     * 属性类型
     */
    private String propType;

    @Override
    public int compareTo(HField other) {
        // Integer.compare avoids the overflow a subtraction could hit with extreme values. Two
        // fields with the same order compare as 0 whatever their names, so a TreeSet or TreeMap
        // keyed on HField keeps only one of them, while List.sort keeps both in their prior order.
        return Integer.compare(order, other.order);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /**
     * Spelled gethHtml so that JavaBeans introspection derives the property name hHtml, matching
     * the field; getHHtml would be read as a property named HHtml.
     */
    public HHtml gethHtml() {
        return hHtml;
    }

    public void sethHtml(HHtml hHtml) {
        this.hHtml = hHtml;
    }

    public String getPropType() {
        return propType;
    }

    public void setPropType(String propType) {
        this.propType = propType;
    }
}
