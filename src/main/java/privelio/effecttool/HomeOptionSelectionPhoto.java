/*
 * Home screen that sends the user either to photo picking (PhotoRecyclerView) or to saved videos
 * (SavedVideosEdited), and shows an interstitial ad before each move when one is ready. onCreate
 * asks for storage permissions and fills the banner and native ad slots. It also builds two
 * interstitial pairs, one AdMob and one Facebook per destination, but loads only the network named
 * by the static AnimConstURL.isadd, and only when AnimConstURL.isshow is set. onClick shows a
 * loaded ad or navigates at once. When an ad is shown, the move happens in that ad's close or
 * dismiss callback, which also reloads the ad for the next tap.
 */
package privelio.effecttool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import privelio.effecttool.AnimAdvertisement.AdMobAnimEffect;
import privelio.effecttool.AnimAdvertisement.AnimAdExitApp;
import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;
import privelio.effecttool.AnimAdvertisement.FBookAdAnim;
import privelio.effecttool.AnimAdvertisement.ProgressDialogEffect;

public class HomeOptionSelectionPhoto extends Activity {

    /**
     * Spinner that a Facebook interstitial shows during its 2 second delay, hidden in that ad's
     * dismiss callback; an AdMob interstitial shows it for 1 second before the ad appears.
     */
    ProgressDialogEffect pd;
    /**
     * AdMob interstitial for the start_iv route; closing it opens PhotoRecyclerView.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    LinearLayout liii1;
    LinearLayout liii2;
    /**
     * AdMob interstitial for the rate route; closing it opens SavedVideosEdited.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd2;
    RelativeLayout rel1;
    RelativeLayout rel11;
    /**
     * Facebook counterparts of the two AdMob interstitials, with the same destinations; both are
     * destroyed in onDestroy.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd interstitialAd2;
    ShimmerFrameLayout mShimmerViewContainer1;
    ShimmerFrameLayout mShimmerViewContainer11;
    RelativeLayout adMobView;
    NativeAdLayout native_ad_container;
    NativeAdLayout native_ad_container11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.home_selection_activity);

        // Runtime storage permission requests exist from API 23 on; request code 1. The call is
        // asynchronous, so the setup below goes on without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

        }
        liii2=findViewById(R.id.liii2);

        rel1=findViewById(R.id.rel1);

        // A shimmer placeholder animates where the banner will appear; the shimmer and rel1 are
        // handed to the banner helper together with the slot.
        mShimmerViewContainer1 = findViewById(R.id.native_ad_container1);

        mShimmerViewContainer1.startShimmerAnimation();
        adMobView=findViewById(R.id.adMobView);

        adMobView.setGravity(RelativeLayout.CENTER_IN_PARENT);


        native_ad_container=findViewById(R.id.native_ad_container);


        // isadd is compared ignoring case, so "AdMob" also selects AdMob, and any other value
        // takes the Facebook branch. The banner container liii2 is shown only for AdMob with
        // isshow set, and is hidden for the other network when isshow is set.
        if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
            if(AnimConstURL.isshow) {
                liii2.setVisibility(View.VISIBLE);
                AdMobAnimEffect.createAdMobBanner(HomeOptionSelectionPhoto.this, adMobView,
                        AppDetailsAnim.ad_banner1, mShimmerViewContainer1, rel1);
            }
        }else {

            if(AnimConstURL.isshow) {
                liii2.setVisibility(View.GONE);
            }

        }

        pd = new ProgressDialogEffect(this, R.drawable.spinner);
        // Both interstitials of the first pair are constructed on every start, whatever the
        // network, so the AdMob isLoaded check in onClick and the destroy calls in onDestroy
        // always have an object to work on.
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(AppDetailsAnim.ad_inter3);
        interstitialAd = new com.facebook.ads.InterstitialAd(this, AppDetailsAnim.fb_inter3);



        if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
            if (AnimConstURL.isshow) {

                AdRequest adRequest = new AdRequest.Builder().build();


                // The listener is attached just after loadAd. onAdClosed can only follow a show
                // triggered from onClick, so the listener is in place by then.
                mInterstitialAd1.loadAd(adRequest);


                mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {


                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);

                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(HomeOptionSelectionPhoto.this, PhotoRecyclerView.class);
                        startActivity(intent);
                        // Reloading after close keeps an ad ready for the next tap; without it
                        // isLoaded stays false and later taps navigate without an ad.
                        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                    }

                });
            }
        } else {
            if (AnimConstURL.isshow) {

                // Any exception during setup or loading is swallowed. The ad then never reports
                // loaded, and onClick falls through to the AdMob check or to direct navigation.
                try {

                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            // Hides the spinner that onClick showed during the 2 second delay, and
                            // requests a fresh ad before navigating.
                            pd.dismiss();
                            interstitialAd.loadAd();
                            // Interstitial dismissed callback
                            Intent intent = new Intent(HomeOptionSelectionPhoto.this, PhotoRecyclerView.class);
                            startActivity(intent);


                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback

                            Log.e("FbStartError", adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });

                    interstitialAd.loadAd();
                } catch (Exception e) {


                }

            }
        }


        // Second pair, following the same pattern as the first but using ad_inter1 and fb_inter4
        // and leading to SavedVideosEdited.
        mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(AppDetailsAnim.ad_inter1);

        interstitialAd2 = new com.facebook.ads.InterstitialAd(this, AppDetailsAnim.fb_inter4);




        if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {

            if (AnimConstURL.isshow) {

                AdRequest adRequest = new AdRequest.Builder().build();


                mInterstitialAd2.loadAd(adRequest);

                mInterstitialAd2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {


                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);

                    }

                    @Override
                    public void onAdClosed() {

                        Intent intent = new Intent(getApplicationContext(), SavedVideosEdited.class);
                        startActivity(intent);
                        mInterstitialAd2.loadAd(new AdRequest.Builder().build());


                    }

                });
            }
        } else {

            if (AnimConstURL.isshow) {

                try {

                    interstitialAd2.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            pd.dismiss();
                            interstitialAd2.loadAd();
                            Intent intent = new Intent(getApplicationContext(), SavedVideosEdited.class);
                            startActivity(intent);

                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback

                            Log.e("FbStartError", adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });
                    interstitialAd2.loadAd();
                } catch (Exception e) {


                }

            }
        }


        liii1=findViewById(R.id.liii1);

        rel11=findViewById(R.id.rel);

        mShimmerViewContainer11 = findViewById(R.id.native_ad_container11);

        mShimmerViewContainer11.startShimmerAnimation();

        // With AdMob and isshow set, the native slot liii1 is hidden. For any other isadd, the
        // Facebook native ad is loaded into native_ad_container22 and isshow is not consulted.
        if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
            if(AnimConstURL.isshow) {
                liii1.setVisibility(View.GONE);
            }
        }else {

            liii1.setVisibility(View.VISIBLE);

            native_ad_container11=findViewById(R.id.native_ad_container22);

            FBookAdAnim.loadNativeAd(HomeOptionSelectionPhoto.this, native_ad_container11,
                    AppDetailsAnim.fb_native2, mShimmerViewContainer11, rel11, liii1);
        }






    }

    /**
     * Each route checks the Facebook ad first, then AdMob, and otherwise navigates with no ad. A
     * Facebook ad shows the spinner at once and appears 2000 ms later. An AdMob ad shows the
     * spinner for 1000 ms, and the spinner is hidden as the ad appears. In both ad cases
     * navigation waits for the ad's close callback.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rate:
                if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd2.show();
                        }
                    }, 2000);
                    pd.show();
                } else if (mInterstitialAd2.isLoaded()) {
                    pd.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInterstitialAd2.show();
                            pd.dismiss();

                        }
                    }, 1000);
                } else {


                    // No interstitial is ready, so the user goes straight to SavedVideosEdited.
                    Intent intent = new Intent(getApplicationContext(), SavedVideosEdited.class);
                    startActivity(intent);
                }
                break;
            // Same flow as rate, but using the first pair and leading to PhotoRecyclerView.
            case R.id.start_iv:

                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show();
                        }
                    }, 2000);
                    pd.show();
                } else if (mInterstitialAd1.isLoaded()) {
                    pd.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mInterstitialAd1.show();
                            pd.dismiss();

                        }
                    }, 1000);
                } else {
                    Intent intent = new Intent(HomeOptionSelectionPhoto.this, PhotoRecyclerView.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Both Facebook interstitials are always created in onCreate, so both exist here and are
        // released before the activity ends.
        interstitialAd.destroy();
        interstitialAd2.destroy();
        super.onDestroy();
    }


    /**
     * super.onBackPressed is not called, so back does not finish this activity; it only opens
     * AnimAdExitApp on top of it.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, AnimAdExitApp.class);
        startActivity(intent);

    }
}
