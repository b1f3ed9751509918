/*
 * Checks how kapish parses its eight comma-separated fields, and the due pattern that
 * billings.isAdDue gives over repeated calls.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void kapishParsesEightFieldsOrFallsBackToZeros() {
        // Fields are trimmed and the action is lower-cased with spaces removed. An interval of 0
        // is read as 1, and the target keeps its '#'.
        kapish promo = new kapish(" 5, 1500,7,2,0,9, Open App ,unit#id");
        assertEquals(5, promo.maxCount);
        assertEquals(1500, promo.delay);
        assertEquals(7, promo.maxTotal);
        assertEquals(2, promo.startTime);
        assertEquals(1, promo.interval);
        assertEquals(9, promo.endTime);
        assertEquals("openapp", promo.action);
        assertEquals("unit#id", promo.target);

        // A missing field, a non-number, a blank or a word in a numeric slot each leave the
        // numeric fields at 0 and both strings empty. So interval stays 0 here, unlike a parsed 0.
        for (String bad : new String[]{"5,0,5,0,1,9,admob", "x,0,5,0,1,9,admob,unit", "5,0,5, ,1,9,admob,unit", "5,0,5,0,1,end,admob,unit"}) {
            kapish zero = new kapish(bad);
            assertEquals(0, zero.maxCount + zero.delay + zero.maxTotal + zero.interval);
            assertEquals("", zero.action + zero.target);
        }
    }

    @Test
    public void concealedIsDueEveryIntervalAfterTheStepBelowTheLimit() {
        tries activity = App.launch();
        // With the rate counter preset to 3, the seven calls must be due on the third and sixth
        // call only.
        App.prefs().edit().putLong("karunakarrate", 3).commit();
        StringBuilder due = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            due.append(billings.isAdDue(activity, "rate", 2L, 3L, 4L) ? 'x' : '.');
        }
        assertEquals("..x..x.", due.toString());
        // With these numbers the next call is not due.
        assertFalse(billings.isAdDue(activity, "rate", 2L, 1L, 3L));
    }
}
