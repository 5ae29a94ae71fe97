/*
 * Declares a sample table for the generators only through annotations; the class has no methods,
 * and its fields serve as metadata.
 */
package com.github.velterio.vplus.example.model;

import com.github.velterio.vplus.core.anno.html.VHtml;
import com.github.velterio.vplus.core.anno.table.VField;
import com.github.velterio.vplus.core.anno.table.VTable;

import java.util.Date;

/**
 * 示例: 用户信息表
 */
@VTable(tableName = "user_info", comment = "用户信息")
public class UserInfo {

    @VField(comment = "用户编号", order = 1, primary = true)
    private Long userId;

    /**
     * userName is the only field marked for the query form.
     */
    @VField(comment = "用户名", order = 2, vHtml = @VHtml(inQuery = true))
    private String userName;

    @VField(comment = "个人简介", order = 3, vHtml = @VHtml(inList = false, type = VHtml.Type.TEXTAREA))
    private String profile;

    /**
     * createTime is left out of the edit form and is shown as a date-time input.
     */
    @VField(comment = "注册时间", order = 4, vHtml = @VHtml(inForm = false, type = VHtml.Type.DATETIME))
    private Date createTime;

    /**
     * Unlike the four fields above, oldPassword sets no order.
     */
    @VField(comment = "旧密码", abolished = true)
    private String oldPassword;
}
