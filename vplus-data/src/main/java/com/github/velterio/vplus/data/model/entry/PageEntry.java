/*
 * Serializable holder of page number and page size, with Lombok builder, accessors and
 * constructors; protected fields let subclasses reach them.
 */
package com.github.velterio.vplus.data.model.entry;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <li> 分页参数 </li>
 *
 * 分页信息
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class PageEntry implements Serializable {

    protected int page;

    protected int size;

}
