package com.dallenor.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact's sort label: the first letter of its name's pinyin, "*" when there is no name. */
@RunWith(RobolectricTestRunner.class)
public class SortKeyUtilsTest {

    @Test
    public void labelIsFirstPinyinLetterOrStarForNoName() {
        assertEquals("b", SortKeyUtils.getLabel("Bob"));
        assertEquals("*", SortKeyUtils.getLabel(""));
        assertEquals("*", SortKeyUtils.getLabel(null));
    }
}
