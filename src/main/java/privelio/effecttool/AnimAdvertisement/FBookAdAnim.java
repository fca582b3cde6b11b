/*
 * Static helpers that request ads from the Audience Network SDK and place them into containers the
 * caller passes in. Formats covered are a scrolling native ad, native banner templates, fixed-size
 * banners and a custom-laid-out native ad. Most success callbacks hide a placeholder layout and
 * stop a shimmer. Most error callbacks do nothing, so the placeholder stays on screen. State lives
 * in static fields that each call overwrites with its newest ad object. loadNativeAd also stores
 * the views that inflateAd later reads, so inflateAd depends on loadNativeAd having run first.
 */
package privelio.effecttool.AnimAdvertisement;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import privelio.effecttool.R;

import java.util.ArrayList;
import java.util.List;

public class FBookAdAnim {
    /**
     * Set by loadNativeAd, then reassigned inside inflateAd to the container found within llad.
     */
    public static NativeAdLayout nativeAdLayout;
    public static NativeAdScrollView nativeAdScrollView;
    public static NativeBannerAd mNativeBannerAd;
    /**
     * Holds only the banner from the latest createFBLoadBanner, createFBLoadBanner2 or
     * createFBLoadBanner3 call.
     */
    public static AdView fbBannerAdView;
    /**
     * These four fields (shimmer, context, placeholder and outer container) are captured by
     * loadNativeAd. inflateAd takes only the ad, so it reads them from here.
     */
    public static ShimmerFrameLayout mShimmerViewContainer1;
    public static Context appCntxt;
    public static RelativeLayout rel;
    public static View llad;
    public static LinearLayout adView;

    public static NativeAdsManager manager;
    public static NativeAd nativeAd;


    /**
     * Requests a single ad (count 1) through a NativeAdsManager. MediaCacheFlag.ALL makes the SDK
     * cache media before onAdsLoaded fires. On success it swaps the placeholder for a
     * NativeAdScrollView using the 300-height template. On error nothing changes.
     */
    public static void loadFbNative(final Context context, final NativeAdLayout native_ad_container, String fbnative, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        // The local shadows the static field. The next line publishes it, so the static always
        // points at the latest manager.
        final NativeAdsManager manager = new NativeAdsManager(context, fbnative, 1);
        FBookAdAnim.manager = manager;
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
                // The scroll view is built from the manager, which now holds the loaded ad. It is
                // appended to the container, so repeated loads stack views.
                nativeAdScrollView = new NativeAdScrollView(context, manager, NativeAdView.Type.HEIGHT_300);
                native_ad_container.addView(nativeAdScrollView);
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });
        manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
    }

    /**
     * Native banner without a placeholder: on load it renders the 100-height template into the
     * container. Errors leave the container empty.
     */
    public static void loadFbNativebanner(final Context context, final NativeAdLayout native_ad_container, String fbnative) {
        mNativeBannerAd = new NativeBannerAd(context, fbnative);
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100);
                native_ad_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mNativeBannerAd.loadAd();
    }


    /**
     * Same flow as the two-argument overload, but hides rel and stops the shimmer once the ad
     * arrives. It renders the 50-height template.
     */
    public static void loadFbNativebanner(final Context context, final NativeAdLayout native_ad_container, String fbnative, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        mNativeBannerAd = new NativeBannerAd(context, fbnative);
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
                View adView = NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_50);
                native_ad_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mNativeBannerAd.loadAd();
    }

    /**
     * Identical to the five-argument loadFbNativebanner except it uses the 100-height template.
     */
    public static void loadFbNativebanner2(final Context context, final NativeAdLayout native_ad_container, String fbnative, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        mNativeBannerAd = new NativeBannerAd(context, fbnative);
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
                View adView = NativeBannerAdView.render(context, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100);
                native_ad_container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mNativeBannerAd.loadAd();
    }

    /**
     * Adds a 250-height rectangle AdView to rl before loading, so the view is in place when
     * content arrives. Errors are logged under errorbanner and the placeholder stays.
     */
    public static void createFBLoadBanner3(final Context context, RelativeLayout rl, String unitid, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        fbBannerAdView = new AdView(context, unitid, AdSize.RECTANGLE_HEIGHT_250);
        rl.addView(fbBannerAdView);
        fbBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("errorbanner", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fbBannerAdView.loadAd();
    }

    /**
     * 50-height banner, added to rl before loading. Errors are silent, leaving the shimmer
     * placeholder visible.
     */
    public static void createFBLoadBanner(final Context context, RelativeLayout rl, String unitid, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        fbBannerAdView = new AdView(context, unitid, AdSize.BANNER_HEIGHT_50);
        rl.addView(fbBannerAdView);
        fbBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fbBannerAdView.loadAd();
    }

    /**
     * 90-height banner. The flow matches createFBLoadBanner, but errors are logged.
     */
    public static void createFBLoadBanner2(final Context context, RelativeLayout rl, String unitid, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout rel) {
        fbBannerAdView = new AdView(context, unitid, AdSize.BANNER_HEIGHT_90);
        rl.addView(fbBannerAdView);
        fbBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("errorbanner", adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                rel.setVisibility(View.GONE);
                mShimmerViewContainer.stopShimmerAnimation();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fbBannerAdView.loadAd();
    }


    /**
     * Stores every argument in static fields before loading, because the listener passes only the
     * ad on to inflateAd.
     */
    public static void loadNativeAd(final Context context, final NativeAdLayout native_ad_container, final String fbnative, final ShimmerFrameLayout mShimmerViewContainer, final RelativeLayout relLayout, final LinearLayout adContainer) {
        appCntxt = context;
        mShimmerViewContainer1 = mShimmerViewContainer;
        rel = relLayout;
        nativeAdLayout = native_ad_container;
        llad = adContainer;
        nativeAd = new NativeAd(appCntxt, fbnative);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for an ad that is no longer the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }


    /**
     * Runs on load. It stops the shimmer, hides the placeholder, then clears any view registration
     * the ad already holds before registering new views. It looks up native_ad_container22 inside
     * llad, replacing the container passed to loadNativeAd. It inflates facebook_native_ad_layout
     * into it and fills the text fields from the ad. Only the title and call-to-action become
     * clickable. Media and icon go to registerViewForInteraction as separate arguments.
     */
    private static void inflateAd(NativeAd loadedAd) {
        mShimmerViewContainer1.stopShimmerAnimation();
        rel.setVisibility(View.GONE);
        loadedAd.unregisterView();
        nativeAdLayout = llad.findViewById(R.id.native_ad_container22);
        LayoutInflater inflater = LayoutInflater.from(appCntxt);
        // attachToRoot is false so the inflated root stays a LinearLayout. It is then added
        // explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = llad.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(appCntxt, loadedAd, nativeAdLayout);
        // Cleared first, so the options view at index 0 is the only child even if this runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(loadedAd.getAdvertiserName());
        nativeAdBody.setText(loadedAd.getAdBodyText());
        nativeAdSocialContext.setText(loadedAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(loadedAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(loadedAd.getAdCallToAction());
        sponsoredLabel.setText(loadedAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        loadedAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
