/*
 * FreeMarker template that emits a serializable bean with a private field, getter and setter for
 * each entry in bean.fields. packName is prefixed directly to model, so a non-empty value needs a
 * trailing dot.
 */
package ${bean.packName}model;

import java.io.Serializable;

/**
 * ${bean.comment!}
 * 表: ${bean.tableName}
 */
public class ${bean.beanName} implements Serializable {
<#list bean.fields as f>

    /**
     * ${f.comment!}<#if f.primary> (主键)</#if>
     * 字段: ${f.column}
     */
    private ${f.propType} ${f.name};
</#list>
<#list bean.fields as f>

    public ${f.propType} get${f.name?cap_first}() {
        return ${f.name};
    }

    public void set${f.name?cap_first}(${f.propType} ${f.name}) {
        this.${f.name} = ${f.name};
    }
</#list>
}
