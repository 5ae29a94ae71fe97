/*
 * Deprecated serializable node of an administrative-region tree, with Lombok generating accessors,
 * equals/hashCode and both constructors.
 */
package com.github.velterio.vplus.data.model.deprecat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <li> 树形视图</li>
 *
 * 行政区域省市区
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Deprecated
@ApiModel(description = "行政区信息")
public class TreeView implements Serializable {

    @ApiModelProperty("字典码")
    private long code;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("首字母小写")
    private String firstChar;

    /**
     * Children of the same type make the tree recursive; this is null unless it is set.
     */
    @ApiModelProperty("子节点")
    private List<TreeView> childList;

    @ApiModelProperty("排行")
    private int rank;

}
