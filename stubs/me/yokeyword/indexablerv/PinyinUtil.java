// Stand-in for the PinyinUtil of me.yokeyword:indexablerecyclerview (not served by Maven Central; nor is the TinyPinyin
// it uses), written from the app's callers (SortKeyUtils, IndexableLayout): Chinese characters become their pinyin
// through the platform's ICU transliterator, other characters stay as they are, and like the library the result is
// lower-cased.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;

public class PinyinUtil {
    private static Transliterator sHanToLatin;

    public static String getPingYin(String inputString) {
        if (inputString == null) return "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < inputString.length(); ) {
            int cp = inputString.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                out.append(hanToLatin().transliterate(ch));
            } else {
                out.append(ch);
            }
            i += Character.charCount(cp);
        }
        return out.toString().toLowerCase();
    }

    private static synchronized Transliterator hanToLatin() {
        if (sHanToLatin == null) {
            sHanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sHanToLatin;
    }
}
