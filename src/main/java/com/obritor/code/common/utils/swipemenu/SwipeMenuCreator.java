package com.obritor.code.common.utils.swipemenu;

/**
 * Fills the menu shown behind each list row.
 */
public interface SwipeMenuCreator {

    /**
     * Implementations add their buttons with menu.addMenuItem.
     */
    void create(SwipeMenu menu);
}
