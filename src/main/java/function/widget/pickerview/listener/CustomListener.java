package function.widget.pickerview.listener;

import android.view.View;

/**
 * Gets the picker's custom layout (setLayoutRes) once it is inflated, e.g. to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
