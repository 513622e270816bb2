/*
 * Builds each custom widget straight from the application context, with no activity or inflation,
 * and drives it by hand. The flow layout gets measure and layout calls with fixed specs, the tag
 * cloud and the empty-aware list get adapter changes, the count-down text gets Robolectric's
 * clock, the labels get clicks and the rounded views get built attribute sets. Each assertion
 * reads back a coordinate, a child count, a visibility, a text or a background, so the expected
 * numbers trace back to the sizes set in the test.
 */
package function.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import function.widget.drawable.RoundButton;
import function.widget.drawable.RoundButtonDrawable;
import function.widget.drawable.RoundLinearLayout;
import function.widget.labels.LabelsView;
import function.widget.tag.TagCloudLayout;

/**
 * Flow wrapping, the verification-code count-down, the list empty view and label selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {
    /**
     * One application context serves every widget in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flowLayoutWrapsChildrenThatDoNotFit() {
        FlowLayout flow = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            View child = new View(context);
            // Each child is 40 wide plus a 5 left margin, so it takes 45 px of a row.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(40, 10);
            lp.leftMargin = 5;
            flow.addView(child, lp);
        }
        // Exactly 100 px wide with unbounded height, so the height comes from the rows used.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        // Two children fit, 45 + 45 = 90 of 100; a third would reach 135, so it moves to a second
        // row, and two rows of 10 give 20.
        assertEquals(20, flow.getMeasuredHeight());
        // The second child starts after the first's 45 plus its own 5 margin, at 50.
        assertEquals(50, flow.getChildAt(1).getLeft());
        // The wrapped child restarts at its margin, 5, one row down at 10.
        assertEquals(5, flow.getChildAt(2).getLeft());
        assertEquals(10, flow.getChildAt(2).getTop());

        // A tag cloud rebuilds its children when its adapter changes.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b")));
        TagCloudLayout tags = new TagCloudLayout(context);
        tags.setAdapter(adapter);
        assertEquals(2, tags.getChildCount());
        // Adding to the ArrayAdapter notifies its observers, and the tag cloud gains a child for c
        // without a new setAdapter call.
        adapter.add("c");
        assertEquals(3, tags.getChildCount());
    }

    @Test
    public void countDownLocksUntilTimeIsUp() {
        CountDownTextView view = new CountDownTextView(context);
        view.setText("获取验证码");
        // The running text is the prefix, the remaining count and the suffix; the unit makes each
        // step one second.
        view.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
        view.startCountDown(60);
        assertEquals("重新获取(60s)", view.getText().toString());
        assertFalse(view.isEnabled());
        // At 20.5 s twenty ticks have run, 60 - 20 = 40, and the extra half second keeps the check
        // off a tick boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20_500));
        assertEquals("重新获取(40s)", view.getText().toString());
        // 41 more seconds reach 61.5 s, past the 60-second count, so the original text and the
        // enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("获取验证码", view.getText().toString());
        assertTrue(view.isEnabled());
    }

    @Test
    public void emptyViewFollowsAdapterCount() {
        final List<String> data = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(context);
        View empty = new View(context);
        list.setAdapter(adapter);
        list.setEmptyView(empty);
        // With zero items, this notification brings the empty view up.
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, empty.getVisibility());
        data.add("x");
        // An insert notification, and not only a full change, hides the empty view once the count
        // is 1.
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void labelsToggleSelectionAndReportIt() {
        LabelsView labels = new LabelsView(context);
        // The provider turns each Integer into its shown text, so 20 appears as #20.
        labels.setLabels(Arrays.asList(10, 20, 30), (label, position, data) -> "#" + data);
        // Position 7 is beyond the three labels; the later checks show that only position 2 ends
        // up selected.
        labels.setSelects(Arrays.asList(2, 7));
        final List<Object> changes = new ArrayList<>();
        // The listener is set after setSelects, so the initial selection is not reported.
        labels.setOnLabelSelectChangeListener((label, data, isSelect, position) -> changes.add(data + ":" + isSelect));
        assertEquals("#20", ((TextView) labels.getChildAt(1)).getText().toString());
        // Child 0 was unselected, so the click selects it and reports 10:true.
        labels.getChildAt(0).performClick();
        // Child 2 was selected through setSelects, so the click clears it and reports 30:false.
        labels.getChildAt(2).performClick();
        assertEquals(Arrays.asList("10:true", "30:false"), changes);
        // The selection is given as positions, not data.
        assertEquals(Arrays.asList(0), labels.getSelectLabels());
        assertTrue(labels.getChildAt(0).isSelected());
    }

    @Test
    public void roundViewsTakeRoundBackgroundWhenStyled() {
        // The attributes are built directly, so RoundButton reads the ui_ styling without a layout
        // file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.selmevia.foundation.R.attr.ui_backgroundColor, "#FFFF0000")
                .addAttribute(com.selmevia.foundation.R.attr.ui_radius, "8dp")
                .build();
        RoundButton button = new RoundButton(context, attrs);
        RoundButtonDrawable background = (RoundButtonDrawable) button.getBackground();
        // The color attribute becomes the drawable's default color.
        assertEquals(0xFFFF0000, background.getColor().getDefaultColor());
        // 8dp is converted to pixels through the display density and compared with a 0.01
        // tolerance for float error.
        assertEquals(8f * context.getResources().getDisplayMetrics().density, background.getCornerRadius(), 0.01f);

        // No ui_* attribute: the background the layout gave stays.
        AttributeSet plain = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#FFFFFFFF").build();
        assertTrue(new RoundLinearLayout(context, plain).getBackground() instanceof ColorDrawable);
        // With no attribute set at all, the layout still gets a rounded drawable.
        assertTrue(new RoundLinearLayout(context).getBackground() instanceof RoundButtonDrawable);
    }
}
