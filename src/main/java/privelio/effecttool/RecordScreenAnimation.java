/*
 * Captures the screen into an MP4, and the caller must set projection before recordStart.
 * recordStart sizes the video from the display's real metrics and prepares a MediaRecorder that
 * takes frames from a surface. It then points a mirroring virtual display at that surface and
 * starts recording. EncoderRelease stops and releases the recorder, then the display and the
 * projection, so a new recording needs a new projection.
 */
package privelio.effecttool;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the screen through the projection that EffectVideoPage hands in: a virtual display
 * mirrors the screen into a MediaRecorder writing EffectVideoPage.fileDirect/<randomVideoName>.mp4.
 */
public class RecordScreenAnimation {

    public MediaProjection projection;
    private Activity activity;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;

    public RecordScreenAnimation(Activity activity) {
        this.activity = activity;
    }

    public void recordStart() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The encoder takes even sizes only.
        int width = metrics.widthPixels / 2 * 2;
        // Integer division drops an odd pixel: a 1081 by 1921 display records at 1080 by 1920.
        int height = metrics.heightPixels / 2 * 2;
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then file and encoder settings,
        // then prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(new File(EffectVideoPage.fileDirect, EffectVideoPage.randomVideoName + ".mp4").getPath());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoEncodingBitRate(6000000);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("RecordScreenAnimation", "prepare failed", e);
            return;
        }
        // Newer Android versions refuse a virtual display to a projection without a callback.
        projection.registerCallback(new MediaProjection.Callback() {
        }, null);
        // The recorder's input surface is usable only after prepare, so the display that draws
        // into it is created here.
        virtualDisplay = projection.createVirtualDisplay("RecordScreenAnimation", width, height,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
    }

    public void EncoderRelease() {
        // The recorder stops and finishes the MP4 before its input display and the projection are
        // released.
        mediaRecorder.stop();
        mediaRecorder.release();
        virtualDisplay.release();
        projection.stop();
    }
}
