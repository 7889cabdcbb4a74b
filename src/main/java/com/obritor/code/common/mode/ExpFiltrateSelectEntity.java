package com.obritor.code.common.mode;

import java.util.List;

/**
 * A "more" filter group: its title and its options.
 */
public class ExpFiltrateSelectEntity {
    public String title;
    /**
     * Nothing here creates the list; it is null until assigned.
     */
    public List<ExpFiltrateChildEntity> _child;
}
