/*
 * Builds a plain-text send intent whose text is the store listing address made from the app's
 * package name and whose subject is the app name, then lets the user pick the receiving app.
 */
package net.evlaren.soundtonumber.util;

import android.app.Activity;
import android.content.Intent;

import net.evlaren.soundtonumber.R;

public final class ShareKt {
    public static void shareApp(Activity activity) {
        String text = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser with an empty title makes the system show its app
        // picker.
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
