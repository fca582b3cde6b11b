// Stand-in for the Google Mobile Ads SDK class of this name: a size name only.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
