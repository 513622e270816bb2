/*
 * Stands in for the UGCKit short-video kit's themed prompt dialog
 * (com.tencent.qcloud.ugckit.dialog.PromptDialogTheme); here it looks like PromptDialog.
 */
package com.tencent.qcloud.ugckit.dialog;

import android.content.Context;

public class PromptDialogTheme extends BasePromptDialog {

    PromptDialogTheme(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends PromptBuilder<Builder> {
        Builder(Context context) {
            super(context);
        }

        @Override
        public PromptDialogTheme create() {
            return new PromptDialogTheme(this);
        }
    }
}
