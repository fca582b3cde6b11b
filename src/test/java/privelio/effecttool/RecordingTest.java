/*
 * Drives the effect video editor through saving and checks what follows: the save click, the
 * interstitial and the duration dialog, the screen-capture request, the recording, the save page
 * and sharing. setUp sets a photo and starts the editor. chooseFiveSeconds walks the save flow up
 * to the capture request, and each test then feeds back its own capture result through
 * receiveResult. grantedCapture builds a granted result whose projection lets recording start.
 * tearDown calls AppTestSupport.reset after each test.
 */
package privelio.effecttool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordingTest {

    private ActivityController<EffectVideoPage> controller;
    private EffectVideoPage editor;

    @Before
    public void setUp() throws Exception {
        // The photo is set before the activity is built, so it is in place when the editor starts.
        ImgUri.setImageURI(Uri.fromFile(PhotoPickerTest.writePhoto("photo.png")));
        controller = Robolectric.buildActivity(EffectVideoPage.class).setup();
        editor = controller.get();
        // Runs the main-looper work left queued by setup, so each test starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Saves with a 5 second duration: the interstitial shows first, its close opens the duration
     * dialog, which asks for screen capture.
     */
    private Intent chooseFiveSeconds() {
        editor.findViewById(R.id.save).performClick();
        // idleFor advances the clock, so posts delayed up to two seconds also run; a plain idle
        // would leave them queued, and getLatestAlertDialog could then return no dialog or an
        // older one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog durations = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // In this flow the neutral button is the 5 second choice.
        durations.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The capture request is started for result, and its intent is kept so receiveResult can
        // match the answer to it.
        Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The capture permission screen covers the editor.
        controller.pause().resume();
        return capture;
    }

    /**
     * The result of a granted capture, with a projection token whose calls all succeed.
     */
    private static Intent grantedCapture() throws Exception {
        // IMediaProjection is a hidden platform interface, so it is looked up by name and
        // implemented with a dynamic proxy.
        Class<?> type = Class.forName("android.media.projection.IMediaProjection");
        Binder binder = new Binder();
        // The proxy answers asBinder with the binder, any boolean method with true, any int method
        // with 0 and anything else, void methods included, with null.
        Object projection = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? 0 : null);
        // Attaching the proxy makes queryLocalInterface on this binder return it in-process, so
        // whoever reads the projection back gets the proxy without any IPC.
        binder.attachInterface((IInterface) projection, type.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    @Test
    public void savingRecordsTheScreenIntoTheVideoThatTheSavePageShows() throws Exception {
        Intent capture = chooseFiveSeconds();
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, grantedCapture());
        // One second of looper time lets recording start after the granted result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // mediaRecorder is private in RecordScreenAnimation, so reflection reads the recorder that
        // the editor's screenAnimation holds.
        Field field = RecordScreenAnimation.class.getDeclaredField("mediaRecorder");
        field.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(editor.screenAnimation));
        // The expected path joins the editor's static folder and random name with .mp4, so a
        // change to either must still match here.
        String video = EffectVideoPage.fileDirect.getPath() + File.separator + EffectVideoPage.randomVideoName + ".mp4";
        assertEquals(video, recorder.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.save).getVisibility());

        // Six seconds runs past the five second duration, after which the recorder should be
        // released and the save page started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(PageSaveVideoEffect.class.getName(), saved.getComponent().getClassName());

        PageSaveVideoEffect savePage = Robolectric.buildActivity(PageSaveVideoEffect.class, saved).setup().get();
        assertEquals(video, shadowOf((VideoView) savePage.findViewById(R.id.videoView)).getVideoURIString());
        // Sharing hands the video on through the app's FileProvider.
        new File(video).createNewFile();
        savePage.findViewById(R.id.share_ll).performClick();
        // The started activity is a chooser, and the share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(savePage).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("privelio.effecttool.provider", stream.getAuthority());

        // Back from the save page, the editor offers a new recording.
        controller.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.change_speed).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lin_bott).getVisibility());
    }

    @Test
    public void aRefusedCaptureBringsTheControlsBack() {
        Intent capture = chooseFiveSeconds();
        // A refused capture comes back as RESULT_CANCELED with no data intent, hence the null.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.hlv).getVisibility());
    }
}
