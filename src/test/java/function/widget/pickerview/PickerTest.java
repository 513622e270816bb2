/*
 * Covers the date-time picker and the options picker at two levels. WheelTime is used on its own,
 * with no views, to check the range each field allows and how a date is pulled into it. The full
 * pickers are built, shown, and then driven only by synthetic touches on their WheelViews, after
 * which returnData hands the picked values to the builder's listener. The helpers find visible
 * wheels, drag them, step their animation through the main looper and computeScroll, and read
 * drawn text through a recording Canvas.
 */
package function.widget.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import function.widget.pickerview.builder.OptionsPickerBuilder;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.pickerview.view.OptionsPickerView;
import function.widget.pickerview.view.TimePickerView;
import function.widget.pickerview.view.WheelTime;
import function.widget.pickerview.view.WheelView;

/**
 * Value ranges of the time picker and picking with the wheels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    /**
     * Takes a one-based month and passes month − 1 to Calendar. clear() drops the milliseconds of
     * the current time, so equal arguments give equal dates. For example, date(2023, 1, 31, 8, 0)
     * is 31 January 2023 at 08:00.
     */
    private static Calendar date(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, 0);
        return c;
    }

    /**
     * Walks the tree depth-first in child order and keeps only visible wheels, so the indexes used
     * later count shown wheels only and skip hidden fields.
     */
    private static List<WheelView> wheels(View view) {
        List<WheelView> out = new ArrayList<>();
        if (view instanceof WheelView) {
            if (view.getVisibility() == View.VISIBLE) {
                out.add((WheelView) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Drags the wheel up by {@code rows} rows and lets go slowly, so it settles without a fling. */
    private static void drag(WheelView wheel, int rows) {
        // The wheel is taken as five rows tall. The move goes upward by rows × rowHeight from the
        // centre.
        float rowHeight = wheel.getMeasuredHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y - rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - rows * rowHeight, 0));
    }

    /** Runs the wheel's animation for {@code ms}, a frame every 16 ms, as drawing the screen would. */
    private static void frames(WheelView wheel, int ms) {
        // A frame runs at each 16 ms step below ms, so 100 gives seven frames (0, 16, … 96).
        // idleFor runs messages that come due, and computeScroll moves the wheel one step.
        for (int i = 0; i < ms; i += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            wheel.computeScroll();
        }
    }

    /** The text the wheel draws nearest to height {@code y}. */
    private static String textAt(WheelView wheel, float y) {
        // One-element arrays let the anonymous Canvas write results back, because captured locals
        // cannot be assigned.
        final String[] nearest = {null};
        final float[] distance = {Float.MAX_VALUE};
        wheel.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float baseline, Paint paint) {
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Ascent is negative, so baseline + (ascent + descent) / 2 is the text's vertical
                // centre. For example, baseline 100, ascent −20 and descent 4 give a centre of 92.
                float d = Math.abs(baseline + (fm.ascent + fm.descent) / 2f - y);
                if (d < distance[0]) {
                    distance[0] = d;
                    nearest[0] = text;
                }
            }
        });
        return nearest[0];
    }

    @Test
    public void fieldRangesFollowCalendarAndBounds() {
        // With no start or end, years run from 1900 to 2100. The third argument turns the hour
        // limit (limitHm) on or off.
        WheelTime time = new WheelTime(null, null, false);
        time.setDate(date(2023, 1, 31, 8, 0));
        assertEquals(1900, time.min(WheelTime.YEAR));
        assertEquals(2100, time.max(WheelTime.YEAR));
        // Moving 31 January to February 2023 caps the day at 28. Year 2000 is a leap year (29
        // days), 1900 is not (28), and April has 30.
        time.set(WheelTime.MONTH, 2);
        assertEquals(28, time.max(WheelTime.DAY));
        assertEquals(28, time.get(WheelTime.DAY));
        time.set(WheelTime.YEAR, 2000);
        assertEquals(29, time.max(WheelTime.DAY));
        time.set(WheelTime.YEAR, 1900);
        assertEquals(28, time.max(WheelTime.DAY));
        time.set(WheelTime.MONTH, 4);
        assertEquals(30, time.max(WheelTime.DAY));

        // Inside a range, the start year begins at the start month, the start day at the start
        // hour (limitHm), and a date outside is pulled in.
        Calendar start = date(2020, 3, 15, 10, 30);
        Calendar end = date(2021, 2, 10, 18, 0);
        WheelTime ranged = new WheelTime(start, end, true);
        // 1 January 2019 lies before the start, so it becomes 15 March 2020 at 10:30. On that day
        // hours begin at 10.
        ranged.setDate(date(2019, 1, 1, 0, 0));
        assertEquals(2020, ranged.get(WheelTime.YEAR));
        assertEquals(3, ranged.get(WheelTime.MONTH));
        assertEquals(15, ranged.get(WheelTime.DAY));
        assertEquals(10, ranged.min(WheelTime.HOUR));
        assertEquals(30, ranged.get(WheelTime.MINUTE));
        // Away from the start day, hours open up to 0.
        ranged.set(WheelTime.DAY, 16);
        assertEquals(0, ranged.min(WheelTime.HOUR));
        // The end year allows only January and February. Month 3 falls to 2, and day 16 falls to
        // the end day, 10.
        ranged.set(WheelTime.YEAR, 2021);
        assertEquals(2, ranged.max(WheelTime.MONTH));
        assertEquals(2, ranged.get(WheelTime.MONTH));
        assertEquals(10, ranged.max(WheelTime.DAY));
        assertEquals(10, ranged.get(WheelTime.DAY));

        // With the hour limit off, even the start day allows hour 0.
        WheelTime free = new WheelTime(start, end, false);
        free.setDate(start);
        assertEquals(0, free.min(WheelTime.HOUR));
    }

    @Test
    public void timePickerPicksDateTurnedOnItsWheels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Date[] picked = new Date[1];
        // isDialog(true) shows the picker in a dialog, which is why the wheels are taken from the
        // latest dialog's decor view.
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .isDialog(true)
                .setDate(date(2024, 1, 31, 9, 0))
                .build();
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        List<WheelView> wheels = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Three wheels are visible: year, month and day, in that order.
        assertEquals(3, wheels.size());

        // One row up on the month wheel: January -> February, and the 31st becomes the 29th.
        drag(wheels.get(1), 1);
        assertEquals(1, wheels.get(1).getCurrentItem());
        // February 2024 is in a leap year, so the day wheel holds 29 items.
        assertEquals(29, wheels.get(2).getAdapter().getItemsCount());
        picker.returnData();

        Calendar result = Calendar.getInstance();
        result.setTime(picked[0]);
        assertEquals(2024, result.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, result.get(Calendar.MONTH));
        assertEquals(29, result.get(Calendar.DAY_OF_MONTH));
        picker.dismiss();
        assertFalse(picker.isShowing());
    }

    @Test
    public void optionsPickerSecondWheelFollowsFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout decor = new FrameLayout(activity);
        activity.setContentView(decor);
        final int[] picked = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            picked[0] = o1;
            picked[1] = o2;
            picked[2] = o3;
        }).setSelectOptions(0, 3).isRestoreItem(true).setDecorView(decor).build();
        List<List<String>> cities = new ArrayList<>();
        cities.add(Arrays.asList("广州", "佛山", "东莞", "珠海"));
        cities.add(Arrays.asList("长沙", "岳阳"));
        // There is no third level, so the third value reaches the listener as 0.
        picker.setPicker(Arrays.asList("广东", "湖南"), cities);
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();

        List<WheelView> wheels = wheels(decor);
        assertEquals(2, wheels.size());
        assertEquals(3, wheels.get(1).getCurrentItem());
        // The second province has two cities. The city wheel returns to 0 even though index 3 was
        // chosen, giving the result {1, 0, 0}.
        drag(wheels.get(0), 1);
        assertEquals(2, wheels.get(1).getAdapter().getItemsCount());
        assertEquals(0, wheels.get(1).getCurrentItem());
        picker.returnData();
        assertArrayEquals(new int[]{1, 0, 0}, picked);
    }

    @Test
    public void tapWhileFlingingTurnsToTappedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout decor = new FrameLayout(activity);
        activity.setContentView(decor);
        final int[] picked = new int[1];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked[0] = o1)
                .setDecorView(decor).build();
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            numbers.add(String.valueOf(i));
        }
        picker.setPicker(numbers, null);
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView wheel = wheels(decor).get(0);

        // A quick flick upwards; while the wheel still turns, a tap on the row below the middle.
        float rowHeight = wheel.getMeasuredHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y + rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - rowHeight, 0));
        frames(wheel, 100);
        String tapped = textAt(wheel, y + rowHeight);
        t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y + rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y + rowHeight, 0));
        frames(wheel, 1000);

        picker.returnData();
        assertEquals(tapped, numbers.get(picked[0]));
    }
}
