package org.rendador;

import android.content.Context;
import android.widget.Toast;

public final class ToastKt {
    public static final void showToast(Context context, CharSequence message) {
        // Duration 0 equals Toast.LENGTH_SHORT, the shorter display time.
        Toast.makeText(context, message, 0).show();
    }
}
