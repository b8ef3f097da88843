// Stand-in for the IndexableRecyclerView library's PinyinUtil (me.yokeyword:indexablerecyclerview and the
// TinyPinyin it uses are not served by the registries reached here): Chinese characters become their upper-case
// pinyin through the platform's ICU transliterator, other characters stay as they are.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;

public class PinyinUtil {
    private static Transliterator sHanToLatin;

    public static String getPingYin(String inputString) {
        if (inputString == null) return null;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < inputString.length(); ) {
            int cp = inputString.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                out.append(hanToLatin().transliterate(ch).toUpperCase());
            } else {
                out.append(ch);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    private static synchronized Transliterator hanToLatin() {
        if (sHanToLatin == null) {
            sHanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sHanToLatin;
    }
}
