/*
 * Checks how the app's static helpers format prices, parse and trim numbers and write distances,
 * and how they treat null or blank strings and lists. The tests run under Robolectric so that the
 * Android span classes work. Each test only calls the helpers and compares results, so no state is
 * shared and the tests can run in any order.
 */
package com.garvetra.app_user.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * How prices, numbers and distances are written, and the null-safe string and list checks they
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAndNumberRulesTest {

    @Test
    public void prices() {
        // Trailing zeros of the decimals are dropped, so "12.50" gives "¥12.5", and a float 12
        // loses its decimal part entirely.
        assertEquals("¥12.5", PriceUtil.asPrice("12.50"));
        assertEquals("¥12", PriceUtil.asPrice(12f));
        assertEquals("¥0.99", PriceUtil.asPrice("0.99"));
        // Text that cannot be parsed formats as zero instead of throwing.
        assertEquals("¥0", PriceUtil.asPrice("abc"));
        // The false argument leaves out the sign, and "8.126" is rounded to two decimals, giving
        // 8.13.
        assertEquals("8.13", PriceUtil.asPrice("8.126", false));
        assertEquals("3", PriceUtil.asRawPrice("3.00"));

        // "¥12.50": the sign, the whole part and the decimals get their own sizes.
        SpannableString price = PriceUtil.asPriceFontSize("¥12.50", 10, 20, 12);
        // Three spans are expected. The second covers positions 1 to 3, the "12" after the sign at
        // 0, and the third carries the decimals' size of 12.
        AbsoluteSizeSpan[] spans = price.getSpans(0, price.length(), AbsoluteSizeSpan.class);
        assertEquals(3, spans.length);
        assertEquals(1, price.getSpanStart(spans[1]));
        assertEquals(3, price.getSpanEnd(spans[1]));
        assertEquals(12, spans[2].getSize());
        // Blank input gives null rather than an empty span string.
        assertNull(PriceUtil.asPriceFontSize(" ", 10, 20, 12));
    }

    @Test
    public void numbersAndDistances() {
        assertEquals(7, NumberUtil.parseInt(" ", 7));
        // A value with decimals is not an int, so the fallback 7 comes back, just as it does for
        // blank text.
        assertEquals(7, NumberUtil.parseInt("1.5", 7));
        assertEquals(1.5, NumberUtil.parseDouble("1.5"), 0);
        assertEquals("3", NumberUtil.doubleTrans(3.0));
        assertEquals("3.5", NumberUtil.doubleTrans("3.5"));
        assertEquals("", NumberUtil.doubleTrans(""));
        assertEquals("2.35", NumberUtil.retainDecimal("2.345", 2));

        assertEquals("999m", DistanceUtil.getDistance(999));
        assertEquals("1km", DistanceUtil.getDistance(1000));
        // Above 1000 m the value is in km with one decimal: 1260 gives 1.26, rounded to 1.3.
        assertEquals("1.3km", DistanceUtil.getDistance(1260));
    }

    @Test
    public void stringAndListChecks() {
        assertTrue(StringUtil.isBlank(" \t"));
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.equal(null, null));
        assertFalse(StringUtil.equal("a", null));

        assertEquals(0, ListUtil.sizeOf(null));
        assertTrue(ListUtil.isEmpty(new ArrayList<String>()));
        assertTrue(ListUtil.isNotEmpty(Arrays.asList("a")));
    }
}
