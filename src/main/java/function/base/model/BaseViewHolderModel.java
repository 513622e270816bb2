package function.base.model;

import java.util.ArrayList;

/**
 * A row model that carries a list of items bound together by one view holder.
 */
public class BaseViewHolderModel<T> {
    protected ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
