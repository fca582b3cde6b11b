package privelio.effecttool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AnimEffectAdMobileAd;
import privelio.effecttool.AnimAdvertisement.AnimFbAdManager;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;

/**
 * The app keeps its ad config in static fields, which outlive a test; each test class clears them
 * after each test through reset.
 */
final class AppTestSupport {

    static void reset() throws IllegalAccessException {
        for (Field field : AppDetailsAnim.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                field.set(null, null);
            }
        }
        AppDetailsAnim.appModelAnims.clear();
        AnimConstURL.isadd = "";
        AnimConstURL.isshow = true;
        AnimFbAdManager.fbInterstitial = null;
        AnimEffectAdMobileAd.mInterstitialAd = null;
        EffectPictureAdapter.posSelect = -1;
    }

    /**
     * Waits for work on other threads (network replies, image decoding), running the main
     * looper's due tasks in between.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
