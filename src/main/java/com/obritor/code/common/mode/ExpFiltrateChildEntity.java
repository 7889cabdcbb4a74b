package com.obritor.code.common.mode;

/**
 * One option of a "more" filter group.
 */
public class ExpFiltrateChildEntity {
    public String title;
    /**
     * True when this option is picked.
     */
    public boolean isSelect;
}
