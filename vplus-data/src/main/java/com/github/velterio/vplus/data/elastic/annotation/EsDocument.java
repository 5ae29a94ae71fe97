package com.github.velterio.vplus.data.elastic.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <P>Description: 设置具体的ElasticSearch的索引和类型 </P>
 *
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EsDocument {

    /** ES索引名称 */
    String index();

    /** ES索引类型 */
    String type() default "";

}
