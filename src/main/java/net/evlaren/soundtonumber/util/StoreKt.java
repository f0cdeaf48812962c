/*
 * Opens a store page by trying view URIs in a fixed order and stopping at the first one an
 * installed app accepts.
 */
package net.evlaren.soundtonumber.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class StoreKt {
    public static void rateApp(Activity activity) {
        // Play Store app first, then Galaxy Store, then the web page
        if (tryOpenUri(activity, "market://search?q=pub:ExampleStudio")) return;
        if (tryOpenUri(activity, "samsungapps://SellerDetail/YOUR_SELLER_ID")) return;
        // The last attempt's result is discarded, so if this fails too the method just returns and
        // nothing opens.
        tryOpenUri(activity, "https://play.google.com/store/apps/developer?id=ExampleStudio");
    }

    /**
     * Returns false instead of throwing when startActivity fails, such as when no app handles the
     * URI scheme, which lets rateApp fall through to the next address.
     */
    private static boolean tryOpenUri(Activity activity, String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
