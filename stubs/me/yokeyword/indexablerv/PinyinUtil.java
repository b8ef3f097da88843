// Stand-in for the PinyinUtil of me.yokeyword:indexablerecyclerview (not served by Maven Central), written from the
// app's callers (SortKeyUtils, IndexableLayout). Like the library it lower-cases the text; it has no pinyin table,
// so each CJK ideograph becomes '#' (indexed under '#'), every other character stays as it is.
package me.yokeyword.indexablerv;

public class PinyinUtil {

    public static String getPingYin(String inputString) {
        if (inputString == null) return "";
        StringBuilder builder = new StringBuilder(inputString.length());
        for (int i = 0; i < inputString.length(); i++) {
            char c = inputString.charAt(i);
            builder.append(Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? '#' : c);
        }
        return builder.toString().toLowerCase();
    }
}
