/*
 * Sample entity for the MVC test: its tableName sets the request path, its Long primary key gets
 * generated keys, and price checks the BigDecimal output.
 */
package com.github.velterio.vplus.mvc.sample;

import com.github.velterio.vplus.core.anno.table.VField;
import com.github.velterio.vplus.core.anno.table.VTable;

import java.math.BigDecimal;

@VTable(tableName = "blog_article", comment = "文章")
public class Article {

    @VField(comment = "文章编号", primary = true)
    private Long articleId;

    @VField(comment = "标题", order = 2)
    private String title;

    @VField(comment = "价格", order = 3)
    private BigDecimal price;
}
