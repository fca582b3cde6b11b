/*
 * Application subclass. At process start it initializes AnimEffectAudNetwork and fetches a remote
 * configuration string through Retrofit. It parses that JSON into the static ad unit IDs of
 * AppDetailsAnim and the flags of AnimConstURL. The isadd value then picks one interstitial path,
 * AdMob or Audience Network. Dismissing that interstitial starts AnimFirstAppData. The network
 * call is asynchronous, so these statics are filled some time after onCreate returns.
 */
package privelio.effecttool.AnimAdvertisement;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import privelio.effecttool.AnimAdvertisement.AnimModelFiles.AnimEffectStatusClient;
import privelio.effecttool.AnimAdvertisement.AnimModelFiles.AnimEffectStatusService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplicationAnimation extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AnimEffectAudNetwork.initialize(this);
        getResponseAd();

    }

    /**
     * Sends this app's package name to the service. The scalars converter delivers the body as a
     * raw String. Unsuccessful responses and failures are dropped without changing any field.
     */
    private void getResponseAd() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AnimEffectStatusClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        AnimEffectStatusService service = retrofit.create(AnimEffectStatusService.class);
        Call<String> adCall = service.getad(getPackageName());
        adCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        String jsonKey = response.body();
                        responseData(jsonKey);
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }


        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load when onCreate uses
        // them.
        MultiDex.install(base);
    }

    /**
     * Expects an object whose "array" holds entries. Every entry whose PackageName matches this
     * app overwrites all fields, so with two matches the last one wins. A missing key throws
     * JSONException at that point, which also skips interstitial setup. For example, if
     * "fbbanner3" is absent, the fb_inter and fb_native fields and fb_banner1 and fb_banner2 keep
     * their new values, and nothing after them is set.
     */
    private void responseData(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            JSONArray jsonarr = jsonObject.getJSONArray("array");
            for (int i = 0; i < jsonarr.length(); i++) {
                JSONObject appEntry = jsonarr.getJSONObject(i);
                if (appEntry.getString("PackageName").equals(getPackageName())) {
                    AppDetailsAnim.fb_inter1 = appEntry.getString("fbinter1");
                    AppDetailsAnim.fb_inter2 = appEntry.getString("fbinter2");
                    AppDetailsAnim.fb_inter3 = appEntry.getString("fbinter3");
                    AppDetailsAnim.fb_inter4 = appEntry.getString("fbinter4");
                    AppDetailsAnim.fb_inter5 = appEntry.getString("fbinter5");
                    AppDetailsAnim.fb_inter6 = appEntry.getString("fbinter6");

                    AppDetailsAnim.fb_native1 = appEntry.getString("fbnative1");
                    AppDetailsAnim.fb_native2 = appEntry.getString("fbnative2");

                    AppDetailsAnim.fb_banner1 = appEntry.getString("fbbanner1");
                    AppDetailsAnim.fb_banner2 = appEntry.getString("fbbanner2");
                    AppDetailsAnim.fb_banner3 = appEntry.getString("fbbanner3");

                    AppDetailsAnim.fb_nativebanner1 = appEntry.getString("fbnativebanner1");
                    AppDetailsAnim.fb_nativebanner2 = appEntry.getString("fbnativebanner2");
                    AppDetailsAnim.fb_nativebanner3 = appEntry.getString("fbnativebanner3");

                    AppDetailsAnim.ad_inter1 = appEntry.getString("ad_inter1");
                    AppDetailsAnim.ad_inter2 = appEntry.getString("ad_inter2");
                    AppDetailsAnim.ad_inter3 = appEntry.getString("ad_inter3");


                    AppDetailsAnim.ad_native1 = appEntry.getString("ad_native1");
                    AppDetailsAnim.ad_native2 = appEntry.getString("ad_native2");

                    AppDetailsAnim.ad_banner1 = appEntry.getString("ad_banner1");
                    AppDetailsAnim.ad_banner2 = appEntry.getString("ad_banner2");
                    AppDetailsAnim.ad_banner3 = appEntry.getString("ad_banner3");

                    AppDetailsAnim.ad_appid = appEntry.getString("ad_appid");

                    // parseBoolean yields true only for "true" in any letter case; every other
                    // string gives false.
                    AnimConstURL.isshow = Boolean.parseBoolean(appEntry.getString("isshow"));
                    AnimConstURL.isadd = appEntry.getString("isadd");


                }

            }
            // Interstitial setup runs only once ad_inter1 is non-null. isadd is compared ignoring
            // case, so "AdMob" also selects this path.
            if (AppDetailsAnim.ad_inter1 != null) {
                if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
                    new AnimEffectAdMobileAd(MyApplicationAnimation.this);
                    AnimEffectAdMobileAd.mInterstitialAd.setAdListener(new AdListener() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onAdClosed() {
                            // NEW_TASK is required because this starts an activity from the
                            // Application context rather than an Activity. A new interstitial is
                            // requested afterwards for the next display.
                            Intent i = new Intent(MyApplicationAnimation.this, AnimFirstAppData.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            AnimEffectAdMobileAd.requestNewInterstitial();

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.e("AdMobInterstitial", String.valueOf(errorCode));
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });

                    // Starts the first load once the listener is attached, so the close callback
                    // is in place before any ad can be shown.
                    AnimEffectAdMobileAd.requestNewInterstitial();
                }
            }
            if (AppDetailsAnim.fb_inter1 != null) {
                // Any isadd value other than admob takes this path. For example, "facebook" or an
                // empty string both end up here.
                if (!AnimConstURL.isadd.equalsIgnoreCase("admob")) {
                    new AnimFbAdManager(MyApplicationAnimation.this);
                    try {

                        // Exceptions thrown while attaching the listener or starting the first
                        // load are caught and discarded by the surrounding try.
                        AnimFbAdManager.fbInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Closes the splash screen's dialog, reloads an interstitial for
                                // later use, then opens AnimFirstAppData as a new task.
                                AnimationSplashScreen.pd.dismiss();
                                AnimFbAdManager.fbInterstitial.loadAd();
                                Intent i = new Intent(MyApplicationAnimation.this, AnimFirstAppData.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);


                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                        AnimFbAdManager.fbInterstitial.loadAd();
                    } catch (Exception e) {
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
