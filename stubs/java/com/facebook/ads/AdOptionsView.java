// Stand-in for the Facebook Audience Network SDK class of this name: an empty view (a FrameLayout, so that it takes no room).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
