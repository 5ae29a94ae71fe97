/*
 * Serializable tree-node model holding an id, parent id, name and open/checked flags, with
 * Lombok-generated accessors, builder and constructors; createParent builds the root node, and the
 * parent id is pinned to the name "pId" for both Jackson and fastjson output.
 */
package com.github.velterio.vplus.data.model.view;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ZTree节点封装模型
 *
 */
@Deprecated
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "ZTreeView", description = "字段名称不能修改")
public class ZTreeView implements Serializable {

    /**
     * Primitive long, so a node built without an id gets 0, the same id the root uses.
     */
    @ApiModelProperty(value = "节点id")
    private long id;

    /**  必须通过@JsonProperty注解把它的属性名称改回来,反序列化出去的属性名称必须为pId，ztree组件依赖 */
    @ApiModelProperty(value = "父节点id, 反序列化出去的属性名称必须为pId，ztree组件依赖")
    @JsonProperty("pId")
    @JSONField(name = "pId")
    private long pId;

    @ApiModelProperty(value = "节点名称")
    private String name;

    @ApiModelProperty(value = "是否打开节点")
    private boolean open;

    @ApiModelProperty(value = "是否被选中")
    private boolean checked;


    /**
     * 生成根节点
     */
    public static ZTreeView createParent(){
        // The root uses 0 as both its id and its parent id, and starts opened and checked.
        ZTreeView zTreeNode = new ZTreeView();
        zTreeNode.setChecked(true);
        zTreeNode.setId(0L);
        zTreeNode.setName("顶级");
        zTreeNode.setOpen(true);
        zTreeNode.setPId(0L);
        return zTreeNode;
    }

}
