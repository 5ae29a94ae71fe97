/*
 * Deprecated serializable role record holding a name, type, sort weight, enabled flag and the ids
 * of linked resources, with Lombok builder, accessors and constructors.
 */
package com.github.velterio.vplus.data.model.entry;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;

/**
 * <li> 角色 </li>
 *
 * 角色信息，只关联资源编号
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
@Deprecated
public class RoleEntry implements Serializable {

    @ApiModelProperty("主键编号")
    private long id;

    @NotBlank(message = "菜单名不能为空")
    @ApiModelProperty("菜单名称")
    private String name;

    @ApiModelProperty("菜单类型")
    private int type;

    @Range(message = "权重只能为数字")
    @ApiModelProperty("排序权重")
    private int sort;

    @Range(message = "有效性只能为数字")
    @ApiModelProperty("有效性")
    private int enabled;

    @ApiModelProperty("资源编号")
    private List<Long> resourceIds;

}
