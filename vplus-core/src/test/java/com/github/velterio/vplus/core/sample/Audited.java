/*
 * Unannotated superclass whose createTime shows that inherited fields are read too.
 */
package com.github.velterio.vplus.core.sample;

import java.util.Date;

public class Audited {

    private Date createTime;
}
