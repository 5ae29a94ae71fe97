/*
 * Holds three comment request models (a query for a resource's comments, a new comment and a
 * deletion), each keyed by app, source resource and type. Lombok generates accessors,
 * equals/hashCode, a builder and both constructors; the constraints apply only where bean
 * validation runs on an instance.
 */
package com.github.velterio.vplus.data.model.entry;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 评论实体
 */
public interface CommentEntry {

    /**
     * 评论相关 资源编号 及相关信息
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static final class Query {

        @ApiModelProperty("应用编号")
        private long appId;

        /**
         * A primitive long defaults to 0, so a Query built without sourceId fails this check; only
         * values of 1 or more pass.
         */
        @Min(value = 1,message = "评论资源编号必须大于0")
        @ApiModelProperty("评论资源编号")
        private long sourceId;

        /**
         * Hibernate's NotEmpty rejects both null and the empty string.
         */
        @NotEmpty(message = "类型不能为空")
        @ApiModelProperty("资源类型")
        private String type;

    }

    /**
     * 发表一条评论
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static final class Post {

        @ApiModelProperty("应用编号")
        private long appId;

        @Min(value = 1,message = "评论资源编号必须大于0")
        @ApiModelProperty("评论资源编号")
        private long sourceId;

        /**
         * Unconstrained, so the unset default of 0 is accepted.
         */
        @ApiModelProperty("回复目标评论编号")
        private long repliedId;

        @ApiModelProperty("用户编号")
        private long userId;

        @NotEmpty(message = "类型不能为空")
        @ApiModelProperty("资源类型")
        private String type;

        @NotEmpty(message = "评论内容不能为空")
        @ApiModelProperty("评论内容")
        private String content;
    }

    /**
     * 删除一条评论
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static final class Delete {

        @ApiModelProperty("应用编号")
        private long appId;

        @Min(value = 1,message = "评论资源编号必须大于0")
        @ApiModelProperty("评论资源编号")
        private long sourceId;

        @ApiModelProperty("评论编号")
        private long commentId;

        @ApiModelProperty("用户编号")
        private long userId;

        /**
         * Unlike Query and Post, only null is rejected here, so an empty type string passes
         * validation.
         */
        @NotNull(message = "类型不能为空")
        @ApiModelProperty("资源类型")
        private String type;
    }
}
