/*
 * Serves the picker from a list of AreaBean: the given list is the left column and each bean's
 * childs list is its right column, in place of the static tables of DataProvider.
 */
package com.obritor.code.handhouse.mode;

import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.handhouse.customview.DataProvider;

import java.util.List;

public class AreaDataProvider extends DataProvider<AreaBean> {

    List<AreaBean> areaBeanList;

    public AreaDataProvider(List<AreaBean> areaBeanList) {
        this.areaBeanList = areaBeanList;
    }

    @Override
    public List<AreaBean> getLefts() {
        return areaBeanList;
    }


    @Override
    public List<AreaBean> getRights(AreaBean leftItem) {
        return leftItem == null ? null : leftItem.childs;
    }

    /**
     * Example: with three areas, position 1 returns the second area's childs, while position 3, a
     * negative position or a null list gives null.
     */
    @Override
    public List<AreaBean> getRights(int position) {
        List<AreaBean> list = getLefts();
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position).childs;
        }
        return null;
    }

    @Override
    public AreaBean getLeft(int position) {
        List<AreaBean> left = getLefts();
        //数组越界
        if (left == null || position < 0 || position >= left.size()) {
            return null;
        }
        return left.get(position);
    }

    /**
     * @param posLeft  左列表选中的位置
     * @param posRight 右列表选中的位置
     * @return
     */
    @Override
    public AreaBean getRight(int posLeft, int posRight) {
        // A null childs list on the chosen area also ends in null here.
        List<AreaBean> rights = getRights(posLeft);
        if (rights == null || posRight < 0 || posRight >= rights.size()) {
            return null;
        }
        return rights.get(posRight);
    }


}
