/*
 * Derives a one-character sort label from a name's pinyin, using "*" when the name or its pinyin
 * is empty.
 */
package com.dallenor.core.util;

import android.text.TextUtils;

import me.yokeyword.indexablerv.PinyinUtil;

public class SortKeyUtils {
    public static String getLabel(String name) {
        if (TextUtils.isEmpty(name))
            return "*";
        String str = PinyinUtil.getPingYin(name);
        if (TextUtils.isEmpty(str)) {
            return "*";
        }
        return str.substring(0, 1);
    }
}
