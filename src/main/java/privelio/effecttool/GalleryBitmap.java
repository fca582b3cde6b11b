/*
 * Keeps one Bitmap in a static field, shared process-wide through a getter and setter.
 */
package privelio.effecttool;

import android.graphics.Bitmap;

public class GalleryBitmap
{
    public static Bitmap bitMapGallery;

    public static Bitmap getBitMapGallery() {
        return bitMapGallery;
    }

    public static void setBitMapGallery(Bitmap bitMapGallery) {
        GalleryBitmap.bitMapGallery = bitMapGallery;
    }
}
