/*
 * Groups two generic request bodies that link a user in an application to business targets of a
 * given type: MultiPair carries a list of target ids and AlonePair a single one. Both use Lombok
 * for accessors, builders and constructors. Their Bean Validation annotations reject a blank type,
 * and also an empty list in MultiPair or a null id in AlonePair, when validation runs.
 */
package com.github.velterio.vplus.data.model.entry;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * <li> 业务关联</li>
 *
 * 用户业务关联影响
 */
public interface RelationEntry {


    /**
     * <li> 业务关联实体对 1:N </li>
     * example:
     *
     *  MultiPair<Long> pair = MultiPair.<Long>builder().build();
     *  T = Long
     *
     * @param <T>
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    @Builder
    class MultiPair<T> implements Serializable {

        @ApiModelProperty("应用编号")
        private long appId;

        @ApiModelProperty("用户编号")
        private long userId;

        @NotBlank(message = "类型不能为空")
        @ApiModelProperty("业务类型")
        private String type;

        @NotEmpty(message = "编号不能为空")
        @ApiModelProperty("目标编号")
        private List<T> targetIds;

    }


    /**
     * <li> 业务关联实体对 1:1 </li>
     *
     * @param <T>
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    @Builder
    class AlonePair<T> implements Serializable {

        @ApiModelProperty("应用编号")
        private long appId;

        @ApiModelProperty("用户编号")
        private long userId;

        @NotBlank(message = "类型不能为空")
        @ApiModelProperty("业务类型")
        private String type;

        @NotNull(message = "编号不能为空")
        @ApiModelProperty("目标编号")
        private T targetId;

    }


}
