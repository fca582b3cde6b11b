/*
 * Creates a Facebook Audience Network interstitial for unit AppDetailsAnim.fb_inter1 on
 * construction and starts loading it at once. Because the field is static,
 * requestNewFbInterstitial reloads the ad from the most recently created instance.
 */
package privelio.effecttool.AnimAdvertisement;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class AnimFbAdManager {


    public static InterstitialAd fbInterstitial;
    private Context ctx;



    public AnimFbAdManager(Context contxt) {
        ctx = contxt;

        createAd();
    }
    public void createAd() {

        fbInterstitial = new InterstitialAd(ctx, AppDetailsAnim.fb_inter1);
        requestNewFbInterstitial();

    }

    /**
     * createAd must have run first, or fbInterstitial is null.
     */
    public static void requestNewFbInterstitial() {
        fbInterstitial.loadAd();

    }
}
