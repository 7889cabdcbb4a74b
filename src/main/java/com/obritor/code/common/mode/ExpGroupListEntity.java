/*
 * Plain data holder for a group title and its child entries, each child holding one title, all
 * filled through setters.
 */
package com.obritor.code.common.mode;

import java.util.List;

/**
 * A group title with its child rows, for expandable lists.
 */
public class ExpGroupListEntity {
    private String groupTitle;
    private List<childEntity> childEntityList;

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setChildEntityList(List<childEntity> childEntityList) {
        this.childEntityList = childEntityList;
    }

    /**
     * A static nested class, so a child can be created without a group instance.
     */
    public static class childEntity {
        private String childTitle;

        public void setChildTitle(String childTitle) {
            this.childTitle = childTitle;
        }
    }
}
