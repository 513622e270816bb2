// Stand-in for the generated com.chad.library.BR of BaseRecyclerViewAdapterHelper (written by the
// data binding compiler at app build; not in the AAR). Its ids are the app's ids of the same names
// (see com.garvetra.app_user.DataBinderMapperImpl).
package com.chad.library;

public class BR {
    public static final int _all = 0;

    public static final int listener = 4;
}
