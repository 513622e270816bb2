/*
 * Minimal ViewHolder that just wraps the given item view and adds no fields or behavior.
 */
package function.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
