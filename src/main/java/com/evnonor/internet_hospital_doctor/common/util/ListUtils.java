/*
 * Removes duplicate strings from a list in place, keeping each first occurrence in order.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static List<String> removeDuplicate(List<String> list) {
        // contains scans the list for every element, so the cost grows with the square of the
        // size. For example, ["a","b","a"] becomes ["a","b"]. The list passed in must allow clear
        // and addAll.
        List<String> listTemp = new ArrayList(list.size());
        for (String str : list) {
            if (!listTemp.contains(str)) {
                listTemp.add(str);
            }
        }
        list.clear();
        list.addAll(listTemp);
        return list;
    }
}
