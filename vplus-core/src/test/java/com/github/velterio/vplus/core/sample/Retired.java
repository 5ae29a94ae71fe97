/*
 * Abolished sample table; BootstrapTest checks that no output is produced for it.
 */
package com.github.velterio.vplus.core.sample;

import com.github.velterio.vplus.core.anno.table.VTable;

@VTable(abolished = true)
public class Retired {

    private String name;
}
