/*
 * Helpers for the soft keyboard. One tests whether a touch falls outside the focused input field,
 * one hides the keyboard for a window token, and one focuses a field and opens the keyboard for
 * it.
 */
package function.utils.system;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /**
     * True when the focused view is an input field and the touch is outside it, so the keyboard
     * should close.
     */
    public static boolean isShouldHideSoftKeyBoard(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        // The field's position is taken in window coordinates.
        focused.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + focused.getWidth();
        int bottom = top + focused.getHeight();
        // These are compared with window coordinates, so the event's coordinates must be relative
        // to the window.
        float x = event.getX();
        float y = event.getY();
        // A touch exactly on an edge counts as inside.
        return x < left || x > right || y < top || y > bottom;
    }

    public static void hideSoftKeyBoard(Context context, IBinder windowToken) {
        // Without a token there is no window to hide the keyboard from, so nothing happens.
        if (windowToken == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown by force.
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public static void showInput(EditText editText, Context context) {
        // Focus is requested first because the keyboard is shown for the focused field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
