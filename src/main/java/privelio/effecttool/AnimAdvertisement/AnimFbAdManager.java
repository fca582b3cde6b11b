package privelio.effecttool.AnimAdvertisement;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class AnimFbAdManager {


    public static InterstitialAd FbInterstial;
    private Context ctx;



    public AnimFbAdManager(Context contxt) {
        ctx = contxt;

        createAd();
    }
    public void createAd() {

        // Each construction replaces the shared static interstitial and loads it at once, whatever
        // isshow says.
        FbInterstial = new InterstitialAd(ctx, AppDetailsAnim.fb_inter1);
        requestfb1NewInterstitial();

    }

    /**
     * createAd must have run first, or FbInterstial is null.
     */
    public static void requestfb1NewInterstitial() {
        FbInterstial.loadAd();

    }
}
