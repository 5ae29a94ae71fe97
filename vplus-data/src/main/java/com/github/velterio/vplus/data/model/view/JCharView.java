/*
 * Nested classes here are plain data holders for chart responses, with Lombok generating
 * accessors, equality, builders and constructors, and Swagger annotations describing fields.
 * GroupView pairs one label with one value and optional colors, RadarView pairs a label with a
 * list of values, and ZoneGroupView carries zone labels alongside a list of ZoneDataView series,
 * each with a name, two colors and its data list.
 */
package com.github.velterio.vplus.data.model.view;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * <b>说明：</b>图标视图对象
 **/
public interface JCharView {

    /**
     * 统计图视图数据模型
     */
    @ToString
    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @ApiModel("统计图图视图")
    class GroupView<K, V> implements Serializable {

        @ApiModelProperty("统计项")
        private K name;

        @ApiModelProperty("结果值")
        private V total;

        @ApiModelProperty("颜色")
        private List<String> color;

        /**
         * Lets callers set only label and value while color stays null; the three-argument
         * constructor Lombok generates, which the builder uses, still exists because the parameter
         * counts differ.
         */
        public GroupView(K name, V total) {
            this.name = name;
            this.total = total;
        }
    }

    /**
     * 雷达图视图数据模型
     */
    @ToString
    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @ApiModel("雷达图视图")
    class RadarView<K, V> implements Serializable {

        @ApiModelProperty("统计项")
        private K name;

        /**
         * Holds the values plotted for this one label, in list order.
         */
        @ApiModelProperty("结果值")
        private List<V> item;
    }

    /**
     * 图标视图中时间区间数据模型
     */
    @ToString
    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    class ZoneGroupView {

        @ApiModelProperty("时间区间维度")
        private List<String> zoneList;

        @ApiModelProperty("时间区间数据")
        private List<ZoneDataView> zoneDataList;
    }

    /**
     * 图标视图中时间区间数据模型
     */
    @ToString
    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    class ZoneDataView<T> {

        @ApiModelProperty("维度名称")
        private String name;

        @ApiModelProperty("图标北京颜色")
        private String bgColor;

        @ApiModelProperty("图标边框颜色")
        private String bdColor;

        @ApiModelProperty("数据集合")
        private List<T> data;
    }
}
