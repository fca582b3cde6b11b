/*
 * Keeps the picked photo's Uri in a static field shared across screens, null until setImageURI is
 * first called.
 */
package privelio.effecttool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * The photo chosen in PhotoRecyclerView, read by EffectVideoPage, and a network check.
 */
public class ImgUri {

    private static Uri imageURI;

    public static Uri getImageURI() {
        return imageURI;
    }

    public static void setImageURI(Uri uri) {
        imageURI = uri;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null info, which counts as offline.
        return info != null && info.isConnected();
    }
}
