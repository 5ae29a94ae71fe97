/*
 * Sample entity for the HTML generator: noticeId as primary key makes a page be written, and each
 * VHtml setting matches one assertion, with title queryable, content a textarea kept off the list,
 * and publishTime kept off the form.
 */
package com.github.velterio.vplus.html.sample;

import com.github.velterio.vplus.core.anno.html.VHtml;
import com.github.velterio.vplus.core.anno.table.VField;
import com.github.velterio.vplus.core.anno.table.VTable;

import java.util.Date;

@VTable(comment = "公告")
public class Notice {

    @VField(comment = "公告编号", primary = true)
    private Long noticeId;

    @VField(comment = "标题", order = 2, vHtml = @VHtml(inQuery = true))
    private String title;

    @VField(comment = "正文", order = 3, vHtml = @VHtml(inList = false, type = VHtml.Type.TEXTAREA))
    private String content;

    @VField(comment = "发布时间", order = 4, vHtml = @VHtml(inForm = false, type = VHtml.Type.DATETIME))
    private Date publishTime;
}
