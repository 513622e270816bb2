/*
 * Stands in for the UGCKit short-video kit's prompt dialog (com.tencent.qcloud.ugckit.dialog.PromptDialog).
 */
package com.tencent.qcloud.ugckit.dialog;

import android.content.Context;

/**
 * Made only through builder(context), as both constructors are package-private.
 */
public class PromptDialog extends BasePromptDialog {

    PromptDialog(Builder builder) {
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
        public PromptDialog create() {
            return new PromptDialog(this);
        }
    }
}
