package com.github.velterio.vplus.core.anno.table;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表信息标签, 标注的POJO按表生成代码
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VTable {

    /**
     * 表名, 默认类名转下划线
     */
    String tableName() default "";

    /**
     * 表描述, 默认表名
     */
    String comment() default "";

    /**
     * 是否弃用, 弃用的表不生成
     */
    boolean abolished() default false;
}
