<#assign pk = bean.primaryField>
<#assign newKey = {"Long": "sequence.incrementAndGet()", "Integer": "(int) sequence.incrementAndGet()",
    "String": "String.valueOf(sequence.incrementAndGet())"}[pk.propType?remove_beginning("java.lang.")]!>
package ${bean.packName}controller;

import ${bean.packName}model.${bean.beanName};

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
<#if newKey?has_content>
import java.util.concurrent.atomic.AtomicLong;
</#if>

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ${bean.comment!}控制器, 主键${pk.name} (字段${pk.column})
 */
@RestController
@RequestMapping("/${bean.tableName}")
public class ${bean.beanName}Controller {

    // Keys must have the same boxed type as the path variable, or get and delete miss. newKey
    // converts the sequence to Long, Integer or String to match, and any other key type gets no
    // generated key.
    private final Map<Object, ${bean.beanName}> store = new ConcurrentHashMap<>();
<#if newKey?has_content>

    private final AtomicLong sequence = new AtomicLong();
</#if>

    @GetMapping
    public List<${bean.beanName}> list() {
        // Copies the values so callers get a snapshot that later saves or deletes do not change.
        return new ArrayList<>(store.values());
    }

    @GetMapping("/{${pk.name}}")
    public ${bean.beanName} get(@PathVariable("${pk.name}") ${pk.propType} ${pk.name}) {
        // Returns null when no record has that key.
        return store.get(${pk.name});
    }

    @PostMapping
    public ${bean.beanName} save(@RequestBody ${bean.beanName} ${bean.beanName?uncap_first}) {
<#if newKey?has_content>
        // 未带主键的新记录取下一个未占用的序号
        if (null == ${bean.beanName?uncap_first}.get${pk.name?cap_first}()) {
            // Draws numbers until one is free, so keys saved earlier by clients are skipped. For
            // example, with 1 and 2 already stored and the sequence at 0, it tries 1, then 2, and
            // assigns 3.
            do {
                ${bean.beanName?uncap_first}.set${pk.name?cap_first}(${newKey});
            } while (store.containsKey(${bean.beanName?uncap_first}.get${pk.name?cap_first}()));
        }
</#if>
        store.put(${bean.beanName?uncap_first}.get${pk.name?cap_first}(), ${bean.beanName?uncap_first});
        // The same object comes back with its assigned key, which is how a caller learns a
        // generated key.
        return ${bean.beanName?uncap_first};
    }

    @DeleteMapping("/{${pk.name}}")
    public ${bean.beanName} delete(@PathVariable("${pk.name}") ${pk.propType} ${pk.name}) {
        return store.remove(${pk.name});
    }
}
