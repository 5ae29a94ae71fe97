/*
 * Has no primary field, so the MVC test expects no Draft.java.
 */
package com.github.velterio.vplus.mvc.sample;

import com.github.velterio.vplus.core.anno.table.VTable;

@VTable(comment = "无主键草稿")
public class Draft {

    private String body;
}
