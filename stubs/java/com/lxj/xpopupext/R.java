// Stand-in for the R class of XPopupExt (library not served). Only id.tv_title is read (by two
// dialogs, on their own layouts); it is the app's id of the same name.
package com.lxj.xpopupext;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int tv_title = com.garvetra.app_user.R.id.tv_title;

        private id() {
        }
    }
}
