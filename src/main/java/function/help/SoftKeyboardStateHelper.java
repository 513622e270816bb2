/*
 * Makes an EditText focusable, gives it focus and then asks the input method manager to show the
 * keyboard for it.
 */
package function.help;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens the soft keyboard for an input field.
 */
public class SoftKeyboardStateHelper {

    public static void showSoftKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The field must hold input focus before the keyboard is requested for it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes this a request that is not forced, and the call is skipped when
            // the service is missing.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
