package com.obritor.code.common.mode;

/**
 * A filter option in the drop-down lists; is_choose marks the one picked last.
 */
public class ClickBean extends SelectBean {
    public String title;
    /**
     * Read by Pop_Adapter1.chosen; when several are true, the first in the list wins.
     */
    public boolean is_choose;
    public String id;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }
}
