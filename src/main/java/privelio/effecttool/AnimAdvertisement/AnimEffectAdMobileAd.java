/*
 * Creates a Google Mobile Ads interstitial for unit AppDetailsAnim.ad_inter1 on construction and
 * loads it when AnimConstURL.isshow is true. The ad sits in a static field, so each new instance
 * replaces it, and requestNewInterstitial reloads whichever ad was created last.
 */
package privelio.effecttool.AnimAdvertisement;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AnimEffectAdMobileAd {

    public static InterstitialAd mInterstitialAd;


    public Context ctx;


    public AnimEffectAdMobileAd(Context contxt) {

        ctx = contxt;
        createAd();
    }

    public void createAd() {
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(AppDetailsAnim.ad_inter1);
        if (AnimConstURL.isshow) {
            requestNewInterstitial();
        }

    }

    public static void requestNewInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
