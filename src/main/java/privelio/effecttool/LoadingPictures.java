/*
 * Bitmap helpers: an icon decoded once at construction, dip-to-pixel conversion through the stored
 * context's display metrics, and a static sample-size calculation for scaled decoding.
 */
package privelio.effecttool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

public class LoadingPictures {

    public Bitmap bmapIcon;
    private Context appContext;



    public LoadingPictures(Context context) {
        appContext = context;
        bmapIcon = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.icon128);
    }


    public int convertDipToPixels(float dips) {

        // The cast drops the fraction: 10 dips at density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dips, appContext.getResources().getDisplayMetrics());

    }




    /**
     * Reads outWidth and outHeight, so the options must already hold the source image's bounds.
     * Example: a 3000x4000 source with a 1000x1000 target gives ratios 4 and 3, so 3 is chosen.
     * The cap is 2,000,000 pixels and 12,000,000 / 9 is below it, so 3 is returned.
     */
    public static int sampleCalculateSize(BitmapFactory.Options options, int bitWidth,
                                          int bitHeight) {

        int inSampleSize = 1;

        int imaHeight = options.outHeight;
        int imaWidth = options.outWidth;

        if (imaHeight > bitHeight || imaWidth > bitWidth) {

            inSampleSize = Math.round((float) imaHeight /bitHeight);

            int widthRatio = Math.round((float) imaWidth /bitWidth);

            // Use the smaller of the two ratios
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }

        int totPixels = imaHeight * imaWidth;

        final float totReqPixelsCap = bitHeight * bitWidth * 2;

        // Grows the sample size until the decoded pixel count is at most twice the requested area.
        while ((float) totPixels / (inSampleSize * inSampleSize) > totReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }
}
