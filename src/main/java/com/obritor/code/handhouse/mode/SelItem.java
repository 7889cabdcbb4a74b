/*
 * Selectable option item, mapped by Gson from 列表 and id, holding an optional list of child items;
 * it exposes its int id as a String and its title through SelectBean's getters.
 */
package com.obritor.code.handhouse.mode;

import com.obritor.code.common.mode.SelectBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelItem extends SelectBean{
    /**
     * Defaults to false and is not mapped by any annotation here.
     */
    public boolean isSelect;
    @SerializedName("列表")
    public String title;
    @SerializedName("id")
    public int id;

    public SelItem() {
    }

    public SelItem(String title) {
        this.title = title;
    }

    public SelItem(String id,String title) {
        this.title = title;
    }

    public SelItem(String title, List<SelItem> _childs) {
        this.title = title;
        this._childs = _childs;
    }

    public List<SelItem> get_childs() {
        return _childs;
    }

    public List<SelItem> _childs;
    public transient Object extra[] = new String[2];

    @Override
    public String getId() {

        // Converts the int id to text, so an unset id yields "0".
        return String.valueOf(id);
    }
    @Override
    public String getTitle() {
        return title;
    }
}
