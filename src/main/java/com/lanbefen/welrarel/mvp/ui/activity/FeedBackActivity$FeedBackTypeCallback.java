package com.lanbefen.welrarel.mvp.ui.activity;

import app.ui.dialog2.FeedBackTypeDialog;

// FeedBackTypeDialog writes the picked type into this$0, the feedback screen
public class FeedBackActivity$FeedBackTypeCallback implements FeedBackTypeDialog.TypeSelectCallback {
    public final FeedBackActivity this$0;

    public FeedBackActivity$FeedBackTypeCallback(FeedBackActivity activity) {
        this$0 = activity;
    }
}
