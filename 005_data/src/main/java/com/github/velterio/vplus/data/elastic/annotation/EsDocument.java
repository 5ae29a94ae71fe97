/*
 * Runtime-retained, subclass-inherited class annotation naming a document's Elasticsearch index
 * and optional type, which defaults to empty.
 */
package com.github.velterio.vplus.data.elastic.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface EsDocument {

    //索引名称
    String index();

    //索引类型
    String type() default "";

}
