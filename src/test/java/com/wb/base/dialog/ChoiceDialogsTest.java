/*
 * Drives two dialogs under Robolectric. The first is a list dialog built with a builder: a row tap
 * followed by the confirm button delivers the chosen label to the select callback and closes the
 * dialog. The second is a fragment dialog added by transaction: a tap on its camera option calls
 * the listener's camera method and removes the fragment. Each test idles the main looper after
 * showing, so posted work has run before any view is looked up.
 */
package com.wb.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.R;
import com.wb.base.bean.DialogItemBean;
import com.wb.base.listener.OnChoosePicOrCameraListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The common choice dialogs return what was picked: the single-choice sheet (sex, mute time) and
 * the picture-or-camera sheet (avatar, image-text publishing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceDialogsTest {

    @Test
    public void singleChoiceReturnsTappedItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<DialogItemBean> items = new ArrayList<>();
        items.add(new DialogItemBean("男", true));
        items.add(new DialogItemBean("女", false));
        // A one-element array lets the lambda write the result back, since captured locals must be
        // effectively final.
        final String[] picked = {null};
        SelectSingleDialog dialog = new SelectSingleDialog.Builder(activity).setData(items)
                .setOnSelectListener(result -> picked[0] = result).show();
        // Runs posted main-looper work so the dialog's list and adapter are in place before the
        // lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.RecyclerView);
        // The list is measured and laid out by hand, 720 px wide, because without a layout pass it
        // has no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // Position 1 holds the item passed in as unselected, so the later assertion only passes if
        // this tap moves the choice away from the first item.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The callback is read only after this confirm click, which also dismisses the dialog, as
        // the last assertion checks.
        dialog.findViewById(R.id.tv_sure).performClick();

        assertEquals("女", picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void picOrCameraReportsCamera() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final String[] picked = {null};
        // The listener is set before the fragment is added, so it is in place when the dialog's
        // views are created and clicked.
        ChoosePicOrCameraDialog dialog = ChoosePicOrCameraDialog.getInstance();
        dialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
            @Override
            public void choosePic() {
                picked[0] = "pic";
            }

            @Override
            public void chooseCamera() {
                picked[0] = "camera";
            }
        });
        // commitNow attaches the fragment synchronously instead of posting the transaction.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, ChoosePicOrCameraDialog.TAG).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // ShadowDialog returns the most recently shown dialog, which here is the one the fragment
        // created.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_camera).performClick();
        // Idles again so work posted by the click has run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("camera", picked[0]);
        assertFalse(dialog.isAdded());
    }
}
