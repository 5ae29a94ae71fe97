package com.github.velterio.vplus.data.spider;

import com.alibaba.fastjson.JSON;
import com.github.velterio.vplus.data.elastic.action.ElasticAction;

import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import us.codecraft.webmagic.ResultItems;
import us.codecraft.webmagic.Task;
import us.codecraft.webmagic.pipeline.Pipeline;

public class ElasticPipeline<T, ID> implements Pipeline {

    private static final Logger log = LoggerFactory.getLogger(ElasticPipeline.class);

    private ElasticAction<T, ID> elasticAction;

    public ElasticPipeline(ElasticAction<T, ID> elasticAction) {
        this.elasticAction = elasticAction;
    }

    @Override
    public void process(ResultItems resultItems, Task task) {
        Map<String, Object> map = resultItems.getAll();
        if (MapUtils.isNotEmpty(map)) {
            map.forEach((k, v) -> {
                T el = (T) v;
                log.debug("[CLAW][URL][FETCHED]: {}", JSON.toJSONString(el));
                try {
                    elasticAction.index(el);
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(), e);
                }

            });
        }


    }
}
