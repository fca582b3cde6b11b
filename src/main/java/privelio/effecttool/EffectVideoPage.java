/*
 * Shows the user's photo with a looping frame-by-frame effect and records the screen as a short
 * video. The user picks an effect thumbnail, whose frames AnimFrameSequence plays at intFPS, or a
 * motion for the photo from a second list, and a seek bar sets the speed. Saving may first show an
 * interstitial ad; then a duration dialog sets longTime, dialogPerm asks for screen capture, and
 * onActivityResult hides the controls and starts RecordScreenAnimation and a CountDownTimer whose
 * end opens PageSaveVideoEffect. The boolFinish flag, shared by the dialog buttons, onPause and
 * the timer, decides whether a pause or the timer's end releases the encoder.
 */
package privelio.effecttool;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;
import privelio.effecttool.AnimAdvertisement.ProgressDialogEffect;

import java.io.File;

import tyrantgit.explosionfield.ExplosionField;

public class EffectVideoPage extends Activity
{

    /**
     * Indexed by posEffect; the order must match arrThumbs so each thumbnail plays its own
     * frames.
     */
    int[] arrEffects = {R.array.petals, R.array.butter,
    R.array.spring, R.array.flybirds,
    R.array.clouds, R.array.fire,
    R.array.snow, R.array.rain};
    /**
     * Adapter for the circle list viewHorizontal; ClickListView writes the selected position to it
     * and then refreshes it.
     */
    private EffectPictureAdapter pictureAdapter;
    /**
     * List of motions for the user's photo, shown while boolEffect is false.
     */
    private AppViewHorizontal viewHorizontal;
    ImageView imgEffect, imgPhoto, saveImg;
    private ImageView imgUser;
    /**
     * List of effect thumbnails, shown while boolEffect is true.
     */
    AppViewHorizontal appViewHorizontal;
    /**
     * Index into arrEffects of the effect now playing; ListEffect changes it only for items marked
     * available.
     */
    int posEffect = 0;
    LinearLayout frameMain, lin_bott;
    /**
     * Frame rate handed to AnimFrameSequence; the seek bar sets it to its progress plus 5, and it
     * starts at 20.
     */
    private int intFPS = 20;
    private AnimFrameSequence animFrameSequence = null;
    /**
     * Seconds shown on txtTimer while a recording runs.
     */
    private int elapsedSeconds = 0;
    TextView txtTimer;
    /**
     * Request code for the screen capture permission; dialogPerm sends it and onActivityResult
     * checks for it.
     */
    private static final int REQ_CODE = 1234;
    LinearLayout mainLinear;
    RelativeLayout relativeLayout;
    RecordScreenAnimation screenAnimation;
    private MediaProjectionManager projectionManager;
    PictureAnimAdapter pictureAnimAdapter;
    /**
     * Recording length in milliseconds, set by a duration button before dialogPerm runs; countDown
     * uses it as the timer length.
     */
    long longTime;
    /**
     * True while the effect thumbnails are shown, false while the photo motions are shown; effects
     * flips it, and onStart and onActivityResult rebuild the layout from it.
     */
    boolean boolEffect = true;
    LinearLayout relHeader;
    SeekBar seekBar;
    TextView tvSpeed;
    /**
     * Folder under external storage named after the app, created in onCreate if missing; Path
     * holds the same folder as a string, and both are static so other classes can reach them.
     */
    public static File fileDirect;
    /**
     * When true, the next onPause just clears it instead of releasing the encoder, and a countdown
     * that ends then does not open the save page.
     */
    private boolean boolFinish = false;
    SharedPreferences sharedPreferences;
    /**
     * Read from the "RatedValue" preference in onCreate, false when the key is absent.
     */
    boolean boolRateValue;

    public static String Path;



    /**
     * Entries for the motion list, all the same blank circle drawable; position 0 stands for no
     * motion in ClickListView.
     */
    public int[] arryCircles = new int[]{R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle
            , R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle
            , R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle
            , R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle
            , R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle, R.drawable.blank_circle
            , R.drawable.blank_circle, R.drawable.blank_circle,
            R.drawable.blank_circle};

    /**
     * Effect thumbnails, in the same order as arrEffects so a thumbnail's position selects its
     * frames.
     */
    public int[] arrThumbs = {R.drawable.thumb_patels, R.drawable.thumb_butter, R.drawable.thumb_spring, R.drawable.thumb_birds,
            R.drawable.thumb_clouds,
            R.drawable.thumb_fire, R.drawable.thumb_snow, R.drawable.thumb_rain};

    ExplosionField explosionField;


    /**
     * Set to a new Math.random() value in [0, 1) each time the duration dialog is about to open.
     */
    public static float randomVideoName;


    /**
     * Builds the recorder before asking for permission, so onActivityResult can hand the
     * projection to it; the answer comes back under REQ_CODE.
     */
    public void dialogPerm()
    {
        screenAnimation = new RecordScreenAnimation(EffectVideoPage.this);
        startActivityForResult(((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ? projectionManager.createScreenCaptureIntent() : null), REQ_CODE);
    }

    /**
     * Each button stores a length one second longer than its label, for example 15 s gives 16000
     * ms, then calls dialogPerm and sets boolFinish.
     */
    public void displayTimer()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Select Duration Of The Video")
                .setCancelable(true)
                .setPositiveButton("15 Sec", new DialogInterface.OnClickListener()
                {
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        longTime = 16000;
                        dialogPerm();
                        dialog.cancel();
                        // Set after dialogPerm returns; the activity is paused only once the
                        // permission screen is shown, so the flag is in place by then and that
                        // pause does not release the encoder.
                        boolFinish = true;

                    }
                })

                .setNeutralButton("5 Sec", new ClickFiveSecond())
                .setNegativeButton("10 Sec", new ClickTenSecond());

        AlertDialog alert = builder.create();

        alert.show();
    }


    @SuppressLint("ResourceType")
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();

    }

    /**
     * Takes a View so it can serve as a click handler; it acts like the back key.
     */
    public void back(View view)
    {
        onBackPressed();
    }





    /**
     * Ticks once a second for longTime ms and writes the elapsed seconds to txtTimer; at the end
     * it resets the counter and, unless a pause set boolFinish, releases the encoder and opens
     * PageSaveVideoEffect.
     */
    public void countDown()
    {
        CountDownTimer countDownTimer = new CountDownTimer(longTime, 1000)
        {

            public void onTick(long millisUntilFinished)
            {

                Log.e("MainActivity", "countdown" + boolFinish);

                // elapsedSeconds is incremented before display, so 0..8 become "00:01".."00:09"
                // and 9 onward gives "00:10" and up; it goes back to 0 when the countdown ends.
                if (elapsedSeconds <= 8)
                {
                    txtTimer.setText("00:0" + ++elapsedSeconds);

                } else
                {
                    txtTimer.setText("00:" + ++elapsedSeconds);

                }

            }

            public void onFinish()
            {
                // Reset so the next recording starts again at "00:01".
                elapsedSeconds = 0;
                // boolFinish is set here when onPause already released the encoder, for example
                // after the user left during the recording; then the save page is not opened.
                if (!boolFinish)
                {
                    screenAnimation.EncoderRelease();
                    startActivity(new Intent(EffectVideoPage.this, PageSaveVideoEffect.class));

                }
            }
        }.start();

    }

    /**
     * Flips boolEffect and shows the list that goes with the new value; the icon gets the same
     * image either way.
     */
    @SuppressLint("WrongConstant")
    public void effects(View view)
    {

        Log.e("Data", "" + boolEffect);
        boolEffect = !boolEffect;
        if (boolEffect)
        {
            imgEffect.setImageResource(R.drawable.img_transition);
            viewHorizontal.setVisibility(View.GONE);
            appViewHorizontal.setVisibility(View.VISIBLE);

        } else
        {

            imgEffect.setImageResource(R.drawable.img_transition);
            appViewHorizontal.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.VISIBLE);

        }




    }

    /**
     * Spinner shown from the save click until the interstitial ad is closed.
     */
    ProgressDialogEffect pd;
    /**
     * Google and Facebook interstitials; only the Facebook one gets a listener and a load call
     * here.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    private InterstitialAd interstitialAd;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        // Keeps the screen on, so it does not turn off while the effect plays or a recording runs.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.editor_page_effect);

        pd = new ProgressDialogEffect(EffectVideoPage.this, R.drawable.spinner);


        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(EffectVideoPage.this);



        interstitialAd = new InterstitialAd(this, AppDetailsAnim.fb_inter6);

        // The Facebook ad is set up only when the configured network is not "admob" and showing
        // ads is enabled; an exception during setup is ignored.
        if (!AnimConstURL.isadd.equalsIgnoreCase("admob"))
        {
            if (AnimConstURL.isshow)
            {

                try
                {
                    interstitialAd.setAdListener(new InterstitialAdListener()
                    {
                        @Override
                        public void onInterstitialDisplayed(Ad ad)
                        {

                            // Interstitial ad displayed callback


                        }

                        // Closing the ad moves the save on: it hides the spinner, loads the next
                        // ad for a later save, picks a name value and opens the duration dialog.
                        @Override
                        public void onInterstitialDismissed(Ad ad)
                        {
                            // Interstitial dismissed callback


                            pd.dismiss();
                            interstitialAd.loadAd();

                            randomVideoName = (float) Math.random();
                            displayTimer();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError)
                        {
                            // Ad error callback
                            Log.e("FbStartError",adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad)
                        {
                            // Interstitial ad is loaded and ready to be displayed


                        }

                        @Override
                        public void onAdClicked(Ad ad)
                        {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad)
                        {
                            // Ad impression logged callback
                        }
                    });
                    interstitialAd.loadAd();


                } catch (Exception e)
                {

                }
            }


        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolRateValue = sharedPreferences.getBoolean("RatedValue", false);


        // Attaches ExplosionField's particle overlay to this window.
        explosionField = ExplosionField.attach2Window(this);
        viewHorizontal = findViewById(R.id.list_items);
        pictureAdapter = new EffectPictureAdapter(this, arryCircles);
        viewHorizontal.setAdapter(pictureAdapter);


        relHeader = findViewById(R.id.headerLayout);
        appViewHorizontal = findViewById(R.id.hlv);
        seekBar = findViewById(R.id.seekBar);
        tvSpeed = findViewById(R.id.change_speed);
        saveImg = findViewById(R.id.save);
        // Save goes one of two ways: with a loaded Facebook ad it shows the spinner and the ad two
        // seconds later, and the dialog follows from onInterstitialDismissed; otherwise it picks a
        // name value and opens the duration dialog at once.
        saveImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (interstitialAd != null && interstitialAd.isAdLoaded())
                {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Show the ad
                            interstitialAd.show();
                        }
                    }, 2000);

                    pd.show();
                    Log.e("inter", "disp");
                } else if (!mInterstitialAd1.isLoaded())
                {
                    randomVideoName = (float) Math.random();
                    displayTimer();

                }
            }
        });


        lin_bott = findViewById(R.id.lin_bott);
        imgEffect = findViewById(R.id.effects);


        pictureAnimAdapter = new PictureAnimAdapter(this, arrThumbs);
        appViewHorizontal.setAdapter(pictureAnimAdapter);
        txtTimer = findViewById(R.id.countDown);
        mainLinear = findViewById(R.id.mainLayout);
        // Used by dialogPerm to build the permission request and by onActivityResult to get the
        // projection.
        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);

        frameMain = findViewById(R.id.screen_view_anim_layout);

        relativeLayout = findViewById(R.id.ratioLayout);

        imgUser = findViewById(R.id.userImage);

        Log.e("data", "" + ImgUri.getImageURI());

        // Shows the photo held by ImgUri in the user image view.
        imgUser.setImageURI(ImgUri.getImageURI());

        imgPhoto = findViewById(R.id.screen_view_anim);



        // Set up with the first effect at the starting rate; onResume starts it through
        // onShowAnimByFrame.
        animFrameSequence = new AnimFrameSequence(this, imgPhoto,
                (arrEffects[0]), intFPS);


        appViewHorizontal.setOnItemClickListener(new ListEffect());
        viewHorizontal.setOnItemClickListener(new ClickListView());
        // ClickLayout consumes the main layout's down, move and up touches.
        mainLinear.setOnTouchListener(new ClickLayout());
        seekBar.setOnSeekBarChangeListener(new MyListenerSeek());

        // The folder is created only when it does not exist yet.
        fileDirect = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        Path = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name);
        if (fileDirect.exists())
        {
            Log.e("File", "Already Existed");
        } else
        {
            fileDirect.mkdirs();
            Log.e("File", "Created");
        }


    }



    private YoYo.YoYoString yoString;

    /**
     * Each time the window gains focus the photo fades in over one second; this replaces whatever
     * animation yoString held.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {

        if (hasFocus)
        {
            yoString = YoYo.with(Techniques.FadeIn).duration(1000).playOn(imgUser);
        }

    }
    View myView;

    /**
     * Plays the Techniques stored as the tag of the last clicked motion view, repeating without
     * end with accelerate-decelerate timing; ClickListView must set myView before this runs.
     */
    public void userAnimImage()
    {
        yoString = YoYo.with((Techniques) myView.getTag()).duration(2000).repeat(ValueAnimator.INFINITE).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator()).withListener(new AnimListener()).playOn(imgUser);

    }

    /**
     * If boolFinish is set, as after a duration button, the flag is just cleared; otherwise the
     * pause counts as leaving during or after a recording, so the flag is set and the encoder
     * released, and an exception there, such as from a recorder not yet built, is ignored.
     */
    @Override
    protected void onPause()
    {

        Log.e("MainActivity", "onPause isCalled");

        Log.e("MainActivity", "checking onPause" + boolFinish);
        if (boolFinish)
        {

            boolFinish = false;
        } else
        {
            try
            {
                boolFinish = true;
                screenAnimation.EncoderRelease();
            } catch (Exception e)
            {

            }

        }
        super.onPause();
    }

    /**
     * Restores the editing controls, hides the timer and shows the list that matches boolEffect,
     * so returning from the save page or the permission screen gives the editing layout.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onStart()
    {
        if (boolEffect)
        {
            imgEffect.setVisibility(View.VISIBLE);
            imgEffect.setImageResource(R.drawable.img_transition);
            viewHorizontal.setVisibility(View.INVISIBLE);
            appViewHorizontal.setVisibility(View.VISIBLE);

        } else
        {
            imgEffect.setVisibility(View.VISIBLE);
            imgEffect.setImageResource(R.drawable.img_transition);
            appViewHorizontal.setVisibility(View.INVISIBLE);
            viewHorizontal.setVisibility(View.VISIBLE);
        }


        Log.e("MainActivity", "onStart is called");
        relHeader.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        tvSpeed.setVisibility(View.VISIBLE);
        saveImg.setVisibility(View.VISIBLE);
        lin_bott.setVisibility(View.VISIBLE);
        txtTimer.setVisibility(View.INVISIBLE);
        super.onStart();
    }

    /**
     * Hides the system bars again and restarts the current effect at intFPS.
     */
    @Override
    protected void onResume()
    {
        Log.e("MainActivity", "onResume is called");
        super.onResume();
        statusHide();
        onShowAnimByFrame();
    }

    /**
     * Hides every control at once and clears the timer, then a second later starts recording if
     * permission was granted, or restores the controls if it was refused.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data)
    {

        relHeader.setVisibility(View.INVISIBLE);
        appViewHorizontal.setVisibility(View.INVISIBLE);
        viewHorizontal.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        imgEffect.setVisibility(View.INVISIBLE);
        tvSpeed.setVisibility(View.INVISIBLE);
        saveImg.setVisibility(View.INVISIBLE);
        lin_bott.setVisibility(View.INVISIBLE);
        txtTimer.setVisibility(View.INVISIBLE);
        txtTimer.setText("00:00");
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Results for other request codes stop here.
                if (REQ_CODE != requestCode)
                {
                    return;
                }

                // On success the projection is handed to the recorder and the countdown of
                // longTime begins.
                if (resultCode == RESULT_OK)
                {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {


                        screenAnimation.projection = projectionManager.getMediaProjection(resultCode, data);
                        countDown();

                    }


                    // recordStart runs on any API level, but the countdown that ends the recording
                    // only starts from Lollipop on.
                    screenAnimation.recordStart();

                } else
                {
                    // Refused: the controls come back with the list that boolEffect points to.
                    if (boolEffect)
                    {
                        imgEffect.setImageResource(R.drawable.img_transition);
                        imgEffect.setVisibility(View.VISIBLE);
                        tvSpeed.setVisibility(View.VISIBLE);
                        saveImg.setVisibility(View.VISIBLE);
                        lin_bott.setVisibility(View.VISIBLE);
                        viewHorizontal.setVisibility(View.INVISIBLE);
                        appViewHorizontal.setVisibility(View.VISIBLE);

                    } else
                    {
                        imgEffect.setImageResource(R.drawable.img_transition);
                        imgEffect.setVisibility(View.VISIBLE);
                        tvSpeed.setVisibility(View.VISIBLE);
                        saveImg.setVisibility(View.VISIBLE);
                        lin_bott.setVisibility(View.VISIBLE);
                        appViewHorizontal.setVisibility(View.INVISIBLE);
                        viewHorizontal.setVisibility(View.VISIBLE);
                    }

                    relHeader.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);


                }
            }
        }, 1000);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    /**
     * Hides the status and navigation bars; with immersive sticky a swipe shows them for a moment,
     * and then they hide again.
     */
    public void statusHide()
    {
        decorView = this.getWindow().getDecorView();
        uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    int uiOptions;
    View decorView;

    class ListEffect implements AdapterView.OnItemClickListener
    {

        @SuppressLint("ResourceType")
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
        {

            // An effect is only played when arrFrameAvailable marks it available; otherwise an
            // offline device gets a warning and nothing else changes.
            if (PictureAnimAdapter.arrFrameAvailable[position])
            {
                posEffect = position;
                onShowAnimByFrame();

            } else if (!ImgUri.isNetworkAvailable(EffectVideoPage.this))
            {
                new androidx.appcompat.app.AlertDialog.Builder(EffectVideoPage.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage("No internet connection!")
                        .setNegativeButton("Cancel", null)
                        .show();

            }
        }
    }

    /**
     * Swaps in the frame array at posEffect and the current rate, then starts playback; runs on
     * resume, on an effect pick and on every seek bar change.
     */
    private void onShowAnimByFrame()
    {
        Log.e("MainActivity", "position" + posEffect);
        animFrameSequence.changeAnimation(imgPhoto, (arrEffects[posEffect]), intFPS);
        animFrameSequence.start();
    }

    class MyListenerSeek implements SeekBar.OnSeekBarChangeListener
    {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // The offset keeps the rate at 5 fps when progress is 0; progress 15 gives 20 fps, the
            // starting rate.
            intFPS = progress + 5;
            onShowAnimByFrame();
            Log.e("EffectVideoPage", "progress value" + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {

        }
    }

    /**
     * Returning true consumes both volume keys, so they skip the default handling and do not
     * change the volume on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP))
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records the clicked view and position, refreshes the adapter with the new selection, stops
     * any running motion and then, for any position above 0, starts the clicked motion; position 0
     * leaves the photo still.
     */
    class ClickListView implements AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View mView, int position, long id)
        {


            myView = mView;
            EffectPictureAdapter.posSelect = position;
            pictureAdapter.notifyDataSetChanged();

            if (position == 0)
            {
                yoString.stop();
            }


            if (yoString != null)
            {
                // stop(true) also resets the photo's animated properties before the next motion
                // starts.
                yoString.stop(true);
            }
            if (position > 0)
            {
                userAnimImage();
            }


        }


    }

    /**
     * Listener attached by userAnimImage; every callback is empty.
     */
    class AnimListener implements Animator.AnimatorListener
    {

        @Override
        public void onAnimationStart(Animator animator)
        {


        }

        @Override
        public void onAnimationEnd(Animator animator)
        {

        }

        @Override
        public void onAnimationCancel(Animator animator)
        {

        }

        @Override
        public void onAnimationRepeat(Animator animator)
        {
        }
    }

    /**
     * Returns true for down, move and up, so those touches end at the main layout; other actions
     * return false.
     */
    class ClickLayout implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    return true;

            }
            return false;
        }
    }
    /**
     * The 5 s button stores 6000 ms and takes the same steps as the 15 s button.
     */
    class ClickFiveSecond implements DialogInterface.OnClickListener
    {

        public void onClick(final DialogInterface dialog, final int id)
        {
            longTime = 6000;
            dialogPerm();
            dialog.cancel();
            boolFinish = true;


        }
    }
    /**
     * The 10 s button stores 11000 ms and takes the same steps as the 15 s button.
     */
    class ClickTenSecond implements DialogInterface.OnClickListener
    {
        public void onClick(final DialogInterface dialog, int id)
        {

            longTime = 11000;
            dialogPerm();
            dialog.cancel();
            boolFinish = true;


        }
    }




}
