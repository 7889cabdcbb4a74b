/*
 * Turns per-building option data from JSON into a flat, sorted list of building entries.
 * getRealLouPan sorts each info's floor, room and unit numbers in place. It then emits one LouPan
 * per building name that points back at the shared info, and finally sorts those entries. toString
 * gives the building name for display.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LouPanInfo {

    @SerializedName("座栋")
    public List<String> buildNo;
    @SerializedName("楼层")
    public List<Integer> floorNo;
    @SerializedName("房号")
    public List<Integer> roomNo;
    @SerializedName("单元")
    public List<Integer> unitNo;


    public static class LouPan implements Comparable<LouPan> {

        public String buildNo;
        public LouPanInfo louPanInfo;

        @Override
        public String toString() {
            return String.valueOf(buildNo);
        }

        public LouPan() {
        }

        public LouPan(String buildNo, LouPanInfo louPanInfo) {
            this.buildNo = buildNo;
            this.louPanInfo = louPanInfo;

        }

        @Override
        public int compareTo(LouPan another) {
            // Arguments are reversed, so the order is descending by string. For example,
            // "1","3","2" sort to "3","2","1", and "9" comes before "10".
            return another.buildNo.compareTo(buildNo);
        }
    }


    /**
     * A null input returns null and an empty input returns an empty list. The passed infos are
     * mutated by the in-place sorts.
     */
    public static List<LouPan> getRealLouPan(List<LouPanInfo> info) {

        List<LouPan> list = null;
        if (info != null) {

            list = new ArrayList<>();
            for (LouPanInfo louPanInfo : info) {

                sort(louPanInfo.floorNo);
                sort(louPanInfo.roomNo);
                sort(louPanInfo.unitNo);

                for (String aBuildNo : louPanInfo.buildNo) {
                    list.add(new LouPan(aBuildNo, louPanInfo));
                }
            }

            sort(list);

        }

        return list;
    }

    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        if (list != null) {
            Collections.sort(list);
        }
    }

}
