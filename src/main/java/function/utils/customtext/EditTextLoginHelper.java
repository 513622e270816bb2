package function.utils.customtext;

import android.view.View;

/**
 * The input helper of the login screen: the login button is enabled once every field has text.
 */
public class EditTextLoginHelper extends EditTextInputHelper {

    public EditTextLoginHelper(View button, boolean isAlpha) {
        super(button, isAlpha);
    }
}
