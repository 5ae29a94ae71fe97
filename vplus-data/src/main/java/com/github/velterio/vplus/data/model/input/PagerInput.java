package com.github.velterio.vplus.data.model.input;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页模型输入参数
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PagerInput {

    /**
     * 当前页
     */
    protected int page;

    /**
     * 每页条数
     */
    protected int size;

}
