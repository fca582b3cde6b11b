// Stand-in for the Facebook Audience Network SDK class of this name: only the size names.
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }
}
