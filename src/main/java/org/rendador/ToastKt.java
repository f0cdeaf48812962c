/*
 * Shows a message as a short-duration toast through a single static call.
 */
package org.rendador;

import android.content.Context;
import android.widget.Toast;

public final class ToastKt {
    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
