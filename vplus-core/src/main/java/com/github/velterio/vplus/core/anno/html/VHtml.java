/*
 * Runtime-retained annotation for fields, also usable on other annotation types, carrying flags
 * for list display, form generation and query use plus a control type; left unset, a field is
 * listed and in forms, is not a query condition, and uses TEXT.
 */
package com.github.velterio.vplus.core.anno.html;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段HTML元信息标签
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.ANNOTATION_TYPE})
public @interface VHtml {

    /**
     * 是否在列表展示
     */
    boolean inList() default true;

    /**
     * 是否在表单生成
     */
    boolean inForm() default true;

    /**
     * 是否作为查询条件
     */
    boolean inQuery() default false;

    /**
     * 表单控件类型
     */
    Type type() default Type.TEXT;

    /**
     * 表单控件类型
     */
    enum Type {
        TEXT, TEXTAREA, DATETIME
    }
}
