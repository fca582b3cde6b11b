/*
 * Starts the Facebook Audience Network SDK once per process. initialize skips setup when the SDK
 * reports it is already initialized; otherwise it registers a new instance of this class, whose
 * callback logs the result message.
 */
package privelio.effecttool.AnimAdvertisement;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AnimEffectAudNetwork implements AudienceNetworkAds.InitListener {


    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }

    public static void initialize(Context context) {

       	// Check if AudienceNetworkAds is already initialized

        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new AnimEffectAudNetwork())
                    .initialize();
        }

    }

}
