/*
 * Loads AdMob ads into views the caller supplies and reveals them once they arrive.
 * createAdMobBanner adds a banner-sized AdView to a RelativeLayout and requests an ad.
 * loadAdMobNative fetches a native ad, fills an inflated admob_native_ad layout with its headline,
 * body and call to action, and swaps that layout into a FrameLayout. Both end the same way on
 * success: the caller's placeholder layout goes GONE and its shimmer stops. Only the loaded
 * callbacks are handled, so after a failed load the placeholder and shimmer stay as they were.
 */
package privelio.effecttool.AnimAdvertisement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import privelio.effecttool.R;

/**
 * Static helpers that load AdMob ads into given containers; once an ad has loaded the placeholder
 * is hidden and the shimmer stops, as FBookAdAnim's loaders do.
 */
public class AdMobAnimEffect {

    public static void createAdMobBanner(Context context, RelativeLayout rl, String unitid, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitid);
        // The view joins the layout before the request, so it is already in place when the ad
        // arrives.
        rl.addView(adView);
        // The listener is attached before loadAd, so the loaded callback is not missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAdMobNative(final Context context, final FrameLayout frameLayout, String unitid, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        AdLoader adLoader = new AdLoader.Builder(context, unitid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Inflated against frameLayout for its layout params but not attached; the
                        // frame gets the view only after it is filled.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(R.layout.admob_native_ad, frameLayout, false);
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
                        headline.setText(unifiedNativeAd.getHeadline());
                        body.setText(unifiedNativeAd.getBody());
                        callToAction.setText(unifiedNativeAd.getCallToAction());
                        // Registering the asset views with the ad view before setNativeAd lets the
                        // SDK treat taps on them as ad clicks.
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setCallToActionView(callToAction);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing first means a second load replaces the earlier ad instead of
                        // stacking beside it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                        rel.setVisibility(View.GONE);
                        mShimmerViewContainer.stopShimmerAnimation();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
