package com.github.velterio.vplus.core.anno.table;

import com.github.velterio.vplus.core.anno.html.VHtml;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段信息标签
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface VField {

    /**
     * 列名, 默认属性名转下划线
     */
    String column() default "";

    /**
     * 字段描述, 默认属性名
     */
    String comment() default "";

    /**
     * 字段排序, 升序
     */
    int order() default 1;

    /**
     * 是否主键
     */
    boolean primary() default false;

    /**
     * 是否弃用, 弃用的字段不生成
     */
    boolean abolished() default false;

    /**
     * 字段HTML元信息
     */
    VHtml vHtml() default @VHtml;
}
