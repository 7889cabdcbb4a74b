package com.obritor.code.mine.mode;

import java.io.Serializable;
import java.util.Map;

/**
 * A bank in the bank list: its map (the key is the bank name) and whether it is the chosen one.
 * Serializable, as it is returned in the "bank_select_mode" extra.
 */
public class BankSelectMode implements Serializable {
    private boolean selected;
    /**
     * BankSelectAdapter shows the map's first key as the bank name. Serialization also needs the
     * map itself to be serializable.
     */
    private Map<String, String> map;

    public BankSelectMode(boolean selected, Map<String, String> map) {
        this.selected = selected;
        this.map = map;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
