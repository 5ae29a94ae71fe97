package com.github.velterio.vplus.data.model.entry;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.web.multipart.MultipartFile;

/**
 * 下游文件上传实体
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FsUpload implements Serializable
{

    /**
     * 应用编号
     */
    @ApiModelProperty(value = "应用编号")
    protected long appId;

    /**
     * 用户编号
     */
    @ApiModelProperty(value = "用户编号")
    protected long userId;

    /**
     * 文件分桶仓分名
     */
    @ApiModelProperty(value = "文件分桶")
    private String bucket;

    /**
     * 文件相对路径
     */
    @ApiModelProperty(value = "文件路径")
    private String fsPath;

    /**
     * 文件扩展名字
     */
    @ApiModelProperty(value = "文件扩展名")
    private List<String> extensions;

    /**
     * 文件流
     */
    @ApiModelProperty(value = "文件流")
    private MultipartFile[] files;
}
