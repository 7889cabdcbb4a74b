/*
 * Supplies both columns of a two-level picker: getLefts wraps summaries, and the right-column
 * lookups map a left entry, or its position, to that entry's array in details. Position lookups
 * chain getRight to getRights(int) to getLeft to getRights(T). isVaild turns a bad index into null
 * instead of an exception.
 */
package com.obritor.code.handhouse.customview;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataProvider<T> {

    /**
     * Every entry here is also a key in details, so each valid left position finds a right array.
     */
    public static final Object[] summaries = new Object[]{"洪山区", "青山区", "江夏区", "关山区", "葛店区", "服务区", "黄冈区", "庙口区"};
    public static final Map<String, String[]> details = new HashMap<>();

    static {
        details.put("洪山区", new String[]{"桥口", "司门口", "循吏们"});
        details.put("青山区", new String[]{"落雁路", "黄家湾", "螃蟹甲"});
        details.put("江夏区", new String[]{"青王路"});
        details.put("关山区", new String[]{"下颌", "植物园", "樱花庭", "中塔"});
        details.put("葛店区", new String[]{"遂平", "富甲"});
        details.put("服务区", new String[]{"虎穴", "汀江"});
        details.put("黄冈区", new String[]{"金鱼嘴", "郑家湾", "大口", "独家", "耷对", "吴店"});
        details.put("庙口区", new String[]{"雄楚路"});
    }

    /***
     * 默认返回 list<String>
     * @return
     */

    public List<T> getLefts() {
        // The list is a fixed-size view backed by the static array, so callers cannot add or
        // remove entries.
        List<T> left = (List<T>) Arrays.asList(summaries);
        return left;
    }


    public List<T> getRights(T leftItem) {
        List<T> rights = (List<T>) Arrays.asList(details.get(leftItem));
        return rights;
    }

    public List<T> getRights(int positionOfLeftItem) {
        T leftItem = getLeft(positionOfLeftItem);
        if (leftItem == null) {
            return null;
        }
        return getRights(leftItem);
    }

    public T getLeft(int position) {
        List<T> left = getLefts();
        //数组越界
        if (!isVaild(left, position)) {
            return null;
        }
        return left.get(position);
    }

    /**
     * @param posLeft  左列表选中的位置
     * @param posRight 右列表选中的位置
     * @return
     */
    public T getRight(int posLeft, int posRight) {
        // Example: getRight(2, 0) returns the only entry of the third summary's array, while
        // getRight(2, 1) returns null.
        List<T> rigths = getRights(posLeft);
        if (!isVaild(rigths, posRight)) {
            return null;
        }
        return rigths.get(posRight);
    }

    /**
     * True only for a non-null list with 0 <= pos < size.
     */
    public boolean isVaild(List list, int pos) {
        boolean res = false;
        if (list != null) {
            int len = list.size();
            if (pos >= 0 && pos < len) {
                res = true;
            }
        }
        return res;
    }


}
