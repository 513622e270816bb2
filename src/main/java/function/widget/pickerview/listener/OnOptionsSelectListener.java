package function.widget.pickerview.listener;

import android.view.View;

/**
 * Receives the selected index of each option wheel (0 for a wheel that is not shown).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
