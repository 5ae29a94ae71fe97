/*
 * Has no primary field, so the HTML test expects no memo.html.
 */
package com.github.velterio.vplus.html.sample;

import com.github.velterio.vplus.core.anno.table.VTable;

@VTable(comment = "无主键备忘")
public class Memo {

    private String text;
}
