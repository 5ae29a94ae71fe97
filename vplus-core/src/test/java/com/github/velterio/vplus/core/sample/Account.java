/*
 * Sample @VTable entity for BootstrapTest. Its fields combine an explicit column, custom order, a
 * primary key, a query flag, an abolished field and an unannotated field, and it inherits a field
 * from Audited.
 */
package com.github.velterio.vplus.core.sample;

import com.github.velterio.vplus.core.anno.html.VHtml;
import com.github.velterio.vplus.core.anno.table.VField;
import com.github.velterio.vplus.core.anno.table.VTable;

@VTable(comment = "账户")
public class Account extends Audited {

    @VField(comment = "邮箱", order = 3, vHtml = @VHtml(inQuery = true))
    private String email;

    @VField(column = "acc_id", comment = "编号", order = 1, primary = true)
    private long accountId;

    @VField(abolished = true)
    private String legacyCode;

    private Integer loginCount;
}
