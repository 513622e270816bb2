package function.callback;

import android.view.View;

/**
 * The click listener that layouts bind as their "listener" variable. Screens and dialogs
 * implement it, so they can also be set directly as a view's click listener.
 */
public interface ViewOnClickListener extends View.OnClickListener {
    @Override
    void onClick(View view);
}
