/*
 * A progress dialog that cannot be cancelled, so back presses and outside touches do not close it;
 * stopLoader dismisses it only while it is showing.
 */
package com.zallelix.app.helper.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog shown while a request runs.
 */
public class Loader extends ProgressDialog {

    public Loader(Context context) {
        super(context);
        setCancelable(false);
    }

    public void stopLoader() {
        if (isShowing()) {
            dismiss();
        }
    }
}
