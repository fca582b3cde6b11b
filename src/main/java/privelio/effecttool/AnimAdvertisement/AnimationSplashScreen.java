package privelio.effecttool.AnimAdvertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import privelio.effecttool.AnimAdvertisement.AnimModelFiles.AnimEffectStatusClient;
import privelio.effecttool.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Reports the start to the config server, and after the splash shows the start
 * interstitial that MyApplicationAnimation prepared, whose close opens AnimFirstAppData; with no
 * loaded ad it opens AnimFirstAppData itself.
 */
public class AnimationSplashScreen extends Activity {

    /**
     * Shown while the Audience Network interstitial opens; MyApplicationAnimation dismisses it.
     */
    public static ProgressDialogEffect pd;

    private static int SPLASH_TIME = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anim_splash);
        pd = new ProgressDialogEffect(this, R.drawable.spinner);
        postdwn();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showStartAd();
            }
        }, SPLASH_TIME);
    }

    private void showStartAd() {
        if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
            if (AnimEffectAdMobileAd.mInterstitialAd != null && AnimEffectAdMobileAd.mInterstitialAd.isLoaded()) {
                // The AdMob close listener does not dismiss the dialog, so it goes with the show.
                pd.show();
                AnimEffectAdMobileAd.mInterstitialAd.show();
                pd.dismiss();
                return;
            }
        } else if (AnimFbAdManager.fbInterstitial != null && AnimFbAdManager.fbInterstitial.isAdLoaded()) {
            pd.show();
            AnimFbAdManager.fbInterstitial.show();
            return;
        }
        startActivity(new Intent(this, AnimFirstAppData.class));
    }

    private void postdwn() {
        AnimEffectStatusClient.getService().postdwn(getPackageName()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("postdwn", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("postdwn", String.valueOf(t.getMessage()));
            }
        });
    }
}
