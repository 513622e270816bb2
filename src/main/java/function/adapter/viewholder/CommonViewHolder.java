package function.adapter.viewholder;

import android.content.Context;
import android.view.View;

/**
 * A row holder for one model type. The constructor calls initView, where a subclass looks up its
 * views; updateUI then fills them for each bound item.
 */
public abstract class CommonViewHolder<T> extends BaseViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View view);

    public abstract void updateUI(Context context, T data);
}
