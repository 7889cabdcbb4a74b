package com.obritor.code.common.utils.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown when a row of SwipeMenuListView is swiped to the left.
 */
public class SwipeMenu {
    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
    }

    public void addMenuItem(SwipeMenuItem item) {
        // Items are kept in the order added.
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the menu's own list, not a copy.
        return mItems;
    }
}
