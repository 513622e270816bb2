/*
 * Enables or disables one button from the text of a set of fields. The helper listens to each
 * added field; after any edit, afterTextChanged scans every watched field and applies the result
 * through setEnabled, which can also dim the button. addViews runs that scan at once, so the
 * button matches fields that already hold text.
 */
package function.utils.customtext;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a submit button enabled only while every watched field has text. With isAlpha, the
 * disabled button is also drawn half transparent.
 */
public class EditTextInputHelper implements TextWatcher {
    private final View mButton;
    private final boolean isAlpha;
    /**
     * The watched fields, each at most once.
     */
    private final List<EditText> mViews = new ArrayList<>();

    public EditTextInputHelper(View button) {
        this(button, false);
    }

    public EditTextInputHelper(View button, boolean isAlpha) {
        mButton = button;
        this.isAlpha = isAlpha;
    }

    /**
     * Starts watching the fields and sets the button's state for their current text.
     */
    public void addViews(EditText... views) {
        for (EditText view : views) {
            // Null and already-watched fields are skipped so one field is never listened to twice.
            if (view != null && !mViews.contains(view)) {
                view.addTextChangedListener(this);
                mViews.add(view);
            }
        }
        // The argument is ignored, so null is fine here.
        afterTextChanged(null);
    }

    public void removeViews() {
        for (EditText view : mViews) {
            view.removeTextChangedListener(this);
        }
        // The button keeps whatever state it had last.
        mViews.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no fields watched, the button is enabled.
        boolean enabled = true;
        for (EditText view : mViews) {
            // Only zero-length text counts as empty, so a field of spaces still enables the
            // button.
            if (TextUtils.isEmpty(view.getText())) {
                enabled = false;
                break;
            }
        }
        setEnabled(enabled);
    }

    private void setEnabled(boolean enabled) {
        mButton.setEnabled(enabled);
        if (isAlpha) {
            mButton.setAlpha(enabled ? 1f : 0.5f);
        }
    }
}
