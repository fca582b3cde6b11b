/*
 * Robolectric tests that the screens show AdMob ads when the static ad choice is admob. setUp sets
 * that choice before each test, and tearDown clears the static ad config through
 * AppTestSupport.reset. Each screen is built through open, which takes it to resumed and idles the
 * main looper. assertBanner checks the banner view and its hidden placeholder, and nextScreen
 * reads where a click led after simulated time passes.
 */
package privelio.effecttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import privelio.effecttool.AnimAdvertisement.AnimAdExitApp;
import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AnimEffectThankyouPage;

/**
 * The screens' AdMob placements, chosen when the config names admob.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdMobTest {

    @Before
    public void setUp() {
        // Reset puts isadd back to empty after each test, so every test sets admob again here.
        AnimConstURL.isadd = "admob";
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Running the main looper's queued tasks lets ad callbacks posted there finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The banner has loaded into adMobView and its placeholder is gone.
     */
    private static void assertBanner(View screen) {
        assertTrue(((ViewGroup) screen.findViewById(R.id.adMobView)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, screen.findViewById(R.id.rel1).getVisibility());
    }

    private static String nextScreen(Activity activity) {
        // One second of simulated time lets delayed steps run; getNextStartedActivity then takes
        // the oldest started activity not yet read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsItsBannerAndItsInterstitialsOpenThePickerAndTheSavedVideos() {
        HomeOptionSelectionPhoto home = open(HomeOptionSelectionPhoto.class);
        assertBanner(home.getWindow().getDecorView());
        home.findViewById(R.id.start_iv).performClick();
        assertEquals(PhotoRecyclerView.class.getName(), nextScreen(home));
        home.findViewById(R.id.rate).performClick();
        assertEquals(SavedVideosEdited.class.getName(), nextScreen(home));
    }

    @Test
    public void savePagePlayerAndExitScreenWithItsRateDialogShowTheirAds() throws Exception {
        // fileDirect is a static folder, set before the save page opens.
        EffectVideoPage.fileDirect = new File("Effect Tool");
        assertBanner(open(PageSaveVideoEffect.class).getWindow().getDecorView());
        // The player reads its video through the static videoPaths and pos, so both are set before
        // it opens.
        SavedVideosEdited.videoPaths.add(SavedVideosTest.video("0.5.mp4", 1000000).getAbsolutePath());
        SavedVideosEdited.pos = 0;
        assertBanner(open(DisplaySavedVideoPlay.class).getWindow().getDecorView());

        AnimAdExitApp exit = open(AnimAdExitApp.class);
        assertBanner(exit.getWindow().getDecorView());
        exit.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rate dialog is the latest one shown, with its native ad in fl_adplaceholder.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) rate.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(View.GONE, rate.findViewById(R.id.rel1).getVisibility());

        // Declining to rate starts the thank-you page from the exit screen.
        rate.findViewById(R.id.lin_rate_no).performClick();
        assertEquals(AnimEffectThankyouPage.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }
}
