/*
 * Declares the serializable data holders for scene-based traffic splitting, nested in an interface
 * that only serves as a namespace, so every nested class is implicitly public and static. A
 * SceneView holds Groups, and each Group holds Items. A Group carries its shunt key, its algorithm
 * name and its expression text together with a compiled Aviator Expression. Each Item carries a
 * weight, a whitelist, a scaleStart to scaleEnd range and a key-value map. Input and Output are
 * the request and result shapes, and EMPTY_OUT is a single Output instance shared through the
 * interface constant.
 */
package com.github.velterio.vplus.data.experiment;

import com.googlecode.aviator.Expression;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * <p> 多维度灰度发布模型/聚合模型</p>
 *
 */
public interface ExperimentView {

    /**
     * 唯一空对象
     */
    Output EMPTY_OUT = new Output();


    /**
     * 多维度灰度发布模型视图
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class SceneView implements Serializable {

        /** 场景ID **/
        private long sceneId;

        /** 场景KEY **/
        private String sceneKey;

        /** 场景名称 **/
        private String sceneName;

        /** 场景组列表 **/
        private List<Group> groups;

        /**
         * 场景组视图
         *
         *  <p>支持多维度发布因子</p>
         *
         *   <p>CTR --> A --> 流量分割（扁平化）</p>
         */
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class Group implements Serializable {

            /** 场景ID **/
            private long sceneId;

            /** 组ID **/
            private long groupId;

            /** 组名称 **/
            private String groupName;

            /** 分流标识 **/
            private String shuntKey;

            /** 分流规则 **/
            private String shuntAlgorithm;

            /** 分流表达式集合 **/
            private String expressions;

            /** 表达式集合对象 **/
            private Expression compiledExpression;

            /** 组内子版本列表 **/
            private List<Item> items;

        }



        /**
         *    <p>组内多版本</p>
         *
         */
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class Item implements Serializable {

            /** 场景ID **/
            private long sceneId;

            /** 场景组ID **/
            private long groupId;

            /** 子组ID **/
            private long itemId;

            /** 子组名称 **/
            private String itemName;

            /** 子组权重 **/
            private int itemWeight;

            /** 白名单列表 **/
            private List<String> whiteList;

            /** 当前子组生效权重开始值 **/
            private int scaleStart;

            /**  当前子组生效权重结束值  **/
            private int scaleEnd;

            /** 子组存储的KEY、VALUE **/
            private Map<String,String> carry;
        }
    }



    /**
     * Lombok generates getters, setters, equals, hashCode and toString, plus a constructor whose
     * arguments follow field order: sceneKey, shuntKey, param.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class Input implements Serializable {

        /** 场景KEY **/
        private String sceneKey;

        /** 分流标识 **/
        private String shuntKey;

        /** 参数 **/
        private Map<String,Object> param;


    }


    /**
     * Lombok equals compares only experimentItem, so any Output whose list is null equals
     * EMPTY_OUT, which is built by the no-argument constructor.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class Output implements Serializable {

        /** 当前生效版本列表 **/
        private List<SceneView.Item> experimentItem;

    }



}
