package mobi.obreto.gsp.common.utils;

import static org.junit.Assert.assertEquals;

import com.dallenor.core.entity.type.Constellation;

import org.junit.Test;

/** The birthday picked in the profile screens: its stored form and the constellation shown from it. */
public class DateUtilsTest {

    @Test
    public void aBirthdayFromTheDatePickerGetsItsDateAndConstellation() {
        // DatePicker months start at 0; the screens pass month + 1 to getConstellation
        assertEquals("1990-01-05", DateUtils.getCalendarString(1990, 0, 5));
        assertEquals(Constellation.CAPRICORN.ordinal(), DateUtils.getConstellation(1, 19));
        assertEquals(Constellation.AQUARIUS.ordinal(), DateUtils.getConstellation(1, 20));
        assertEquals(Constellation.SAGITTARIUS.ordinal(), DateUtils.getConstellation(12, 21));
        assertEquals(Constellation.CAPRICORN.ordinal(), DateUtils.getConstellation(12, 22));
        assertEquals(Constellation.LEO.ordinal(), DateUtils.getConstellation(8, 1));
    }
}
