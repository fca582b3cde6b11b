/*
 * Preview screen for a finished effect video stored at
 * EffectVideoPage.fileDirect/randomVideoName.mp4; the path is rebuilt from those static fields on
 * each use. onCreate plays the video in a loop and loads a banner or native banner ad, chosen by
 * the AnimConstURL settings. onClick handles back, home with a confirmation, a media-scan save,
 * sharing through FileProvider and a more-apps link. Back starts PhotoRecyclerView instead of
 * finishing this activity.
 */
package privelio.effecttool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import privelio.effecttool.AnimAdvertisement.AdMobAnimEffect;
import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;
import privelio.effecttool.AnimAdvertisement.FBookAdAnim;

import java.io.File;
import java.io.IOException;

public class PageSaveVideoEffect extends Activity {
    RelativeLayout adMobView;
    RelativeLayout rel1;
    ShimmerFrameLayout mShimmerViewContainer1;
    VideoView animVidView;
    NativeAdLayout native_ad_container;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.page_save_effect_video);

        animVidView = findViewById(R.id.videoView);
        // Save and share rebuild this same path, so each one acts on whatever file the static
        // fields name at that moment.
        animVidView.setVideoURI(Uri.parse(EffectVideoPage.fileDirect.getPath() + File.separator + EffectVideoPage.randomVideoName + ".mp4"));
        // Playback starts only once the player is prepared; LoopVideo turns on looping at that
        // point.
        animVidView.setOnPreparedListener(new LoopVideo());



        adMobView=findViewById(R.id.adMobView);
        adMobView.setGravity(RelativeLayout.CENTER_IN_PARENT);
        rel1=findViewById(R.id.rel1);
        mShimmerViewContainer1 = findViewById(R.id.native_ad_container1);
        mShimmerViewContainer1.startShimmerAnimation();

        native_ad_container=findViewById(R.id.native_ad_container);

        // "admob" is matched ignoring case and selects the AdMob banner; any other value loads a
        // Facebook native banner. Neither ad loads unless isshow is set.
        if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
            if(AnimConstURL.isshow) {
                AdMobAnimEffect.createAdMobBanner(PageSaveVideoEffect.this, adMobView,
                        AppDetailsAnim.ad_banner2, mShimmerViewContainer1, rel1);
            }
        }else {

            if(AnimConstURL.isshow) {
                FBookAdAnim.loadFbNativebanner(PageSaveVideoEffect.this, native_ad_container,
                        AppDetailsAnim.fb_nativebanner2, mShimmerViewContainer1, rel1);
            }
        }
    }


    @SuppressLint("ResourceType")
    public void onClick(View v) throws IOException {

        switch (v.getId()) {

            case R.id.back_ll:
                onBackPressed();

                break;

            case R.id.home_ll:

                // Only Yes acts. No passes a null listener, so it just closes the dialog.
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage("Do you want to goto home page?")
                        .setPositiveButton("Yes",
                                new GoHomeListener()
                        ).setNegativeButton("No", null).show();

                break;


            case R.id.save_ll:

                // Nothing is copied or moved, because the file is already in place. This case only
                // asks the media scanner to index it so gallery apps list it. The toast appears
                // right after the request, not after the scan finishes.
                File oldFile = new File(EffectVideoPage.fileDirect.getPath() + File.separator + EffectVideoPage.randomVideoName + ".mp4");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Adds the video to the media scanner database.
                    MediaScannerConnection.scanFile(this, new String[]{oldFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                } else {
                    // Triggers a media rescan on older devices.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + oldFile.toString())));
                }
                Toast.makeText(this, "File Saved Successfully!!", Toast.LENGTH_SHORT).show();

                break;

            case R.id.share_ll:
                Intent shareVidIntent = new Intent(Intent.ACTION_SEND);
                File file = new File(EffectVideoPage.fileDirect.getPath() + File.separator + EffectVideoPage.randomVideoName + ".mp4");

                // Only an existing file is shared; otherwise a toast reports that it is missing.
                if (file.exists()) {
                    Log.e("Share Video File", "Exists");

                    Toast.makeText(this, "Sharing Video...", Toast.LENGTH_SHORT).show();
                    // The authority must match a FileProvider declared for the app, and the file
                    // must lie under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uriBeam = FileProvider
                            .getUriForFile(this, "privelio.effecttool.provider", file);

                    shareVidIntent.setType("video/mp4");
                    shareVidIntent.putExtra(Intent.EXTRA_STREAM, uriBeam);
                    startActivity(Intent.createChooser(shareVidIntent, "Share video using"));

                } else {
                    Toast.makeText(this, "File Does Not Exist!!", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.moreapp_ll:

                // If no app can open the MoreApp link, the exception is caught and the tap does
                // nothing.
                try {
                    Intent moreAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AnimConstURL.MoreApp));
                    startActivity(moreAppIntent);
                } catch (ActivityNotFoundException anfe) {
                }

                break;

            default:
                break;
        }




    }





    /**
     * FLAG_ACTIVITY_CLEAR_TOP: if a HomeOptionSelectionPhoto is already in the task, the
     * activities above it, including this one, are closed instead of stacking another copy on top.
     */
    class GoHomeListener implements DialogInterface.OnClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(DialogInterface dialog, int which) {

            Intent intent = new Intent(PageSaveVideoEffect.this, HomeOptionSelectionPhoto.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    }


    class LoopVideo implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer player) {

            // Looping is set on the prepared player so the preview restarts when it reaches the
            // end.
            player.setLooping(true);
            animVidView.start();

        }
    }

    /**
     * super is not called, so back leaves this activity in the stack and opens PhotoRecyclerView
     * over it.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBackPressed() {
        Intent i = new Intent(PageSaveVideoEffect.this, PhotoRecyclerView.class);
        startActivity(i);
    }

}
