/*
 * Validates user input: non-blank codes, 11-digit phone numbers starting with 1 with an optional
 * +86 prefix, and short nicknames.
 */
package com.lanvinor.tihochat.utils;

import android.content.Context;
import android.text.TextUtils;

public class TextFilter {


    //防止输入空格
    public static boolean checkCode(String code) {
        code = code.trim();
        if (TextUtils.isEmpty(code))//判断输入值是否全为空格
            return false;
        return true;
    }

    public static boolean isPhone(String phone) {
        // "+8613800000000" is 14 characters and passes once the prefix is removed; any spaces or
        // dashes make the length or the regex fail.
        if (phone.length() == 11 && phone.subSequence(0, 1).equals("1")) {
            String regex = "[1][1234567890]\\d{9}";
            return phone.matches(regex);
        } else if (phone.length() == 14 && phone.subSequence(0, 3).equals("+86")) {
            String regex = "[1][1234567890]\\d{9}";
            return phone.replace("+86", "").matches(regex);
        }
        return false;
    }

    /**
     * 检查是否符合要求
     *
     * @param nickName
     * @return boolean
     */
    public static boolean isNickname(Context context, String nickName) {
        if (TextUtils.isEmpty(nickName))
            return false;

        // Accepts 1 to 20 characters, each an ASCII letter, digit or CJK ideograph in U+4E00 to
        // U+9FA5.
        if (nickName.length() > 20) {
            return false;
        }

        String pattern = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
        return nickName.matches(pattern);
    }

}
