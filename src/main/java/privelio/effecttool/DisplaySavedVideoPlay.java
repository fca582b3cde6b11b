/*
 * Shows one saved video full screen, chosen by SavedVideosEdited.pos, and lets the user play,
 * pause, share or delete it. onCreate reads the video's size with a separate MediaPlayer to pick
 * the layout, starts the VideoView, and calls seekUpdation, which reposts itself through
 * seekHandler every 10 ms until onDestroy removes it. onPause freezes on a Glide thumbnail.
 * delete_video changes the shared SavedVideosEdited.videoPaths list and then leaves through
 * onBackPressed.
 */
package privelio.effecttool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

import privelio.effecttool.AnimAdvertisement.AdMobAnimEffect;
import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;
import privelio.effecttool.AnimAdvertisement.FBookAdAnim;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Plays the saved video at SavedVideosEdited.pos in SavedVideosEdited.videoPaths, with a read-only seek
 * bar, time labels, play/pause, share and delete.
 */
public class DisplaySavedVideoPlay extends Activity {
	/************
	 *** Ads **** 
	 ************/
	private ShimmerFrameLayout mShimmerViewContainer1;
	RelativeLayout rel1;

	Typeface font1;
	VideoView bg_video;
	ImageView share1, delete1, back;
	TextView title, start_time, end_time;
	SeekBar player_seek;
	ImageView play_pause;
	RelativeLayout center_lay, main;
	LinearLayout play_lay;
	/**
	 * Set by the Glide listener and shown as the VideoView background in onPause. It is null until
	 * Glide finishes, and the play button clears it again.
	 */
	Drawable thumbnail;
	/**
	 * Path of the video shown, read once in onCreate and used by share, delete and the Glide
	 * thumbnail. It stays null if that read fails.
	 */
	String new_url;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animation_saved_video);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			builder.detectFileUriExposure();
		}
		// Remove the status bar and make it full screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		bg_video = findViewById(R.id.bg_video);
		share1 = findViewById(R.id.share1);
		delete1 = findViewById(R.id.delete1);
		back = findViewById(R.id.back);
		title = findViewById(R.id.title);
		main = findViewById(R.id.main);
		center_lay = findViewById(R.id.center_lay);
		play_lay = findViewById(R.id.play_lay);
		start_time = findViewById(R.id.start_time);
		end_time = findViewById(R.id.end_time);
		play_pause = findViewById(R.id.play_pause);
		player_seek = findViewById(R.id.player_seek);
		// Used only to read the video's width and height. It is released after the try whether or
		// not the read succeeded.
		MediaPlayer sizeReader = new MediaPlayer();
		try {
			// pos must be a valid index into videoPaths. Any failure here, such as a bad index or an
			// unreadable file, lands in the catch below, so playback and the seek loop never
			// start.
			new_url = SavedVideosEdited.videoPaths.get(SavedVideosEdited.pos);
			sizeReader.setDataSource(new_url);
			sizeReader.prepare();
			int video_width = sizeReader.getVideoWidth();
			int video_height = sizeReader.getVideoHeight();
			// A portrait video (narrower than tall) gives main zero height and weight 9.1, so the
			// LinearLayout parent sizes it by weight. A landscape video keeps the layout's own
			// params.
			if (video_width < video_height) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 0);
				params.weight = 9.1f;
				main.setLayoutParams(params);
			}
			bg_video.setVideoPath(new_url);
			// At the end of playback the button shows play again and the bar drops to 0, though
			// the next seekUpdation tick sets it from the player position again.
			bg_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					play_pause.setImageResource(R.drawable.play);
					player_seek.setProgress(0);
				}
			});
			bg_video.start();
			seekUpdation();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		sizeReader.release();
		title.setTypeface(font1);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		share1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				share_video();
			}
		});
		play_pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears the thumbnail set by onPause so the video frame shows again.
				bg_video.setBackgroundDrawable(null);
				if (bg_video.isPlaying()) {
					bg_video.pause();
					play_pause.setImageResource(R.drawable.play);
				} else {
					bg_video.start();
					play_pause.setImageResource(R.drawable.my_ly_status_pause);
				}
			}
		});
		delete1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				delete_video();
			}
		});
		try {
			// Loads a frame of the video file. Both callbacks return true, which tells Glide the
			// result is handled, so the drawable goes into thumbnail instead of being set on the
			// im view.
			Glide.with(this).load(new_url).listener(new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
					Log.e("Error", "onLoadFailed image thumb");
					return true;
				}
				@Override
				public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
					thumbnail = resource;
					return true;
				}
			}).into((ImageView) findViewById(R.id.im));
		} catch (Exception e) {
			e.toString();
		}
		// The bar only shows progress; the user cannot drag it to seek.
		player_seek.setEnabled(false);
		/************
		 *** Ads **** 
		 ************/
		rel1 = findViewById(R.id.rel1);
		mShimmerViewContainer1 = findViewById(R.id.native_ad_container2);
		mShimmerViewContainer1.startShimmerAnimation();
		RelativeLayout adMobView = findViewById(R.id.adMobView);
		// AnimConstURL.isadd picks the ad network. AdMob shows only when isshow is also set, and
		// any other value goes to the Facebook banner.
		if (AnimConstURL.isadd.equalsIgnoreCase("admob")) {
			if (AnimConstURL.isshow) {
				AdMobAnimEffect.createAdMobBanner(this, adMobView, AppDetailsAnim.ad_banner2, mShimmerViewContainer1, rel1);
			}
		} else {
			FBookAdAnim.createFBLoadBanner(this, adMobView, AppDetailsAnim.fb_banner2, mShimmerViewContainer1, rel1);
		}
	}

	@Override
	protected void onPause() {
		bg_video.pause();
        // Shows the saved thumbnail over the paused video, and switches the button to play so the
        // next tap resumes.
        bg_video.setBackgroundDrawable(thumbnail);
        play_pause.setImageResource(R.drawable.play);
		super.onPause();
	}

	Handler seekHandler = new Handler();
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };

	/**
	 * Each call posts the next one 10 ms later, so once started it keeps updating until onDestroy
	 * removes it.
	 */
	public void seekUpdation() {
		int currentDuration, totalDuration;
		totalDuration = bg_video.getDuration();
		player_seek.setMax(totalDuration);
		currentDuration = bg_video.getCurrentPosition();
		// Shows whole minutes, then the leftover seconds. For example, 125000 ms gives 2 minutes
		// and 125 - 120 = 5 seconds, shown as 02:05. Minutes above 99 print with more digits.
		start_time.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(currentDuration), TimeUnit.MILLISECONDS.toSeconds(currentDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentDuration))));
		end_time.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(totalDuration), TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration))));
		player_seek.setProgress(currentDuration);
		// Queues run, which calls this method again, keeping the bar and labels in step with the
		// VideoView.
		seekHandler.postDelayed(run, 10);
	}

	@Override
	protected void onDestroy() {
		// Stops the 10 ms loop so it no longer touches the views after the activity is gone.
		seekHandler.removeCallbacks(run);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		bg_video.stopPlayback();
		// Both branches stop playback, finish, and leave AnimConstURL.count at 0.
		if (AnimConstURL.count == 0) {
			AnimConstURL.count++;
			bg_video.stopPlayback();
			finish();
			AnimConstURL.count = 0;
		} else {
			bg_video.stopPlayback();
			finish();
			AnimConstURL.count = 0;
		}
	}

	void delete_video() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Confirm Delete !");
		adb.setMessage("Are you sure to delete Video??");
		adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				File file = new File(new_url);
				boolean deleted = file.delete();
				// Only a successful delete removes the path at pos from the shared list and
				// rescans the file so the media store drops it. Either way, the activity then
				// closes through onBackPressed.
				if (deleted) {
					SavedVideosEdited.videoPaths.remove(SavedVideosEdited.pos);
					MediaScannerConnection.scanFile(DisplaySavedVideoPlay.this, new String[]{new_url}, new String[]{"video/*"}, null);
					Toast.makeText(DisplaySavedVideoPlay.this, "File Deleted", Toast.LENGTH_SHORT).show();
				}
				DisplaySavedVideoPlay.this.onBackPressed();
			}
		});
		adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		adb.show();
	}

	void share_video() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("video/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + new File(new_url).getAbsolutePath()));
		shareIntent = Intent.createChooser(shareIntent, "Share Video");
		startActivity(shareIntent);
	}
}
