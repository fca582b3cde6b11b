/*
 * Follows the launch from the ad config through the splash and its start ad to the first screen's
 * app list, then on to the home screen. The first test waits on static fields that the app fills
 * from the server, such as AnimFbAdManager.fbInterstitial and AppDetailsAnim.appModelAnims. It
 * counts the app's calls to the save counter with saveCount. The second test runs under a plain
 * Application, so no config loads, and checks that the splash then moves on by itself.
 */
package privelio.effecttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import privelio.effecttool.AnimAdvertisement.AnimAdExitApp;
import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AnimFbAdManager;
import privelio.effecttool.AnimAdvertisement.AnimFirstAppData;
import privelio.effecttool.AnimAdvertisement.AnimModelFiles.AnimEffectStatusClient;
import privelio.effecttool.AnimAdvertisement.AnimationSplashScreen;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;

/**
 * The start from the launcher under the real Application, against the config server stand-in
 * (stubs/configserver), which must be running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void launcherLoadsConfigShowsStartAdListsAppsAndReachesHome() throws Exception {
        // Each saveCount call also adds one on the server. If this call returns 4 and the app
        // posts once, the second call returns 6, which equals countBefore + 2.
        int countBefore = saveCount();
        // Polls until the interstitial has been created before the config fields below are read.
        AppTestSupport.waitFor(() -> AnimFbAdManager.fbInterstitial != null);
        // The server's file also holds an admob entry for another package, which must not apply.
        assertEquals("facebook", AnimConstURL.isadd);
        assertEquals("fb_inter_1", AppDetailsAnim.fb_inter1);
        assertEquals("ad_banner_3", AppDetailsAnim.ad_banner3);

        Robolectric.buildActivity(AnimationSplashScreen.class).setup();
        // Three seconds covers the splash's wait and the stub interstitial's posted display and
        // dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // pd is static on the splash, so after the ad the test can check that it is the latest
        // dialog and is no longer showing.
        assertSame(AnimationSplashScreen.pd, ShadowDialog.getLatestDialog());
        assertFalse(AnimationSplashScreen.pd.isShowing());
        // The ad's close listener, set by the Application, opens the first screen in a new task.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnimFirstAppData.class.getName(), next.getComponent().getClassName());
        // The mask is nonzero only when FLAG_ACTIVITY_NEW_TASK is set, which a start from the
        // Application context needs.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        AnimFirstAppData first = Robolectric.buildActivity(AnimFirstAppData.class, next).setup().get();
        RecyclerView apps = first.findViewById(R.id.recycle_view_apps);
        // The list arrives from the server, so the test polls until all three apps are in the
        // adapter.
        AppTestSupport.waitFor(() -> apps.getAdapter().getItemCount() == 3);
        assertEquals("Photo Frames", AppDetailsAnim.appModelAnims.get(0).getAppName());
        assertEquals("com.example.videocollage", AppDetailsAnim.appModelAnims.get(2).getAppPackageName());
        assertEquals(countBefore + 2, saveCount());
        // The icons come from the server too, at the addresses it made absolute.
        AppTestSupport.waitFor(() -> ((ImageView) apps.getChildAt(2).findViewById(R.id.imglogo)).getDrawable() != null);
        // Nothing is asserted about the saved picture.
        saveScreen(first.getWindow().getDecorView(), "target/start-screen.png");

        RecyclerView exitApps = Robolectric.buildActivity(AnimAdExitApp.class).setup().get()
                .findViewById(R.id.recycle_view_exit);
        // The exit screen shows the three apps at once, without waiting, because they are already
        // loaded.
        assertEquals(3, exitApps.getAdapter().getItemCount());

        first.findViewById(R.id.btn_start).performClick();
        assertEquals(HomeOptionSelectionPhoto.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = Application.class)
    public void withoutConfigTheSplashOpensTheFirstScreenItself() {
        // With a plain Application no ad close listener is set, so the splash itself must start
        // AnimFirstAppData.
        AnimationSplashScreen splash = Robolectric.buildActivity(AnimationSplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AnimFirstAppData.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static int saveCount() throws Exception {
        // Uses the app's own BASE_URL, so the test talks to the same server as the app.
        HttpURLConnection connection = (HttpURLConnection)
                new URL(AnimEffectStatusClient.BASE_URL + "examplestudio/SaveCount.php").openConnection();
        // setDoOutput turns the request into a POST, and the server reads packageName from the
        // form body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("packageName=privelio.effecttool".getBytes(StandardCharsets.UTF_8));
        }
        // The server answers with the new count as plain text, which is trimmed before parsing.
        return Integer.parseInt(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    private static void saveScreen(View view, String path) throws Exception {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
