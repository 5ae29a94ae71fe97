/*
 * Holds how one field appears in generated pages: whether it shows in lists, forms and query
 * conditions, and which input type it renders as.
 */
package com.github.velterio.vplus.core.bean;

import com.github.velterio.vplus.core.anno.html.VHtml;

import java.io.Serializable;

/**
 * com.github.velterio.vplus.core.bean.HHtml
 *
 * 字段HTML元信息标签
 */
public class HHtml implements Serializable {

    /**
     * Defaults for the no-argument constructor: listed and in forms, not queried; type stays null
     * until set.
     */
    public boolean inList = true;
    public boolean inForm = true;
    public boolean inQuery = false;
    public VHtml.Type type ;

    public HHtml() {
    }

    /**
     * Argument order is list, form, query, then type.
     */
    public HHtml(boolean list, boolean form, boolean query, VHtml.Type type) {
        this.inList = list;
        this.inForm = form;
        this.inQuery = query;
        this.type = type;
    }

    public boolean isInList() {
        return inList;
    }

    public void setInList(boolean inList) {
        this.inList = inList;
    }

    public boolean isInForm() {
        return inForm;
    }

    public void setInForm(boolean inForm) {
        this.inForm = inForm;
    }

    public boolean isInQuery() {
        return inQuery;
    }

    public void setInQuery(boolean inQuery) {
        this.inQuery = inQuery;
    }

    public VHtml.Type getType() {
        return type;
    }

    public void setType(VHtml.Type type) {
        this.type = type;
    }
}
