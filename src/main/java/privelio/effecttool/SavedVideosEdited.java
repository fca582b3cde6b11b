/*
 * Lists, newest first, the files saved in an external-storage folder named after the app, shows
 * them in a grid through SavedVideoAdapter, and opens one in DisplaySavedVideoPlay. onCreate
 * clears the static videoPaths and refills it through getFromSdcard before building the adapter.
 * preview stores the chosen grid position in the static pos before starting the player. Both
 * fields are static, so they are shared across instances and reachable from other classes. An ad
 * slot at the bottom uses the network chosen by AnimConstURL.isadd and isshow.
 */
package privelio.effecttool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import privelio.effecttool.AnimAdvertisement.AnimConstURL;
import privelio.effecttool.AnimAdvertisement.AppDetailsAnim;
import privelio.effecttool.AnimAdvertisement.FBookAdAnim;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SavedVideosEdited extends Activity
{
    /**
     * Cleared and refilled in each onCreate, so its indexes match the adapter's grid positions.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Index into videoPaths, set by preview just before the player starts.
     */
    public static int pos;
    ImageView back;
    SavedVideoAdapter adapter;
    GridView gridview;
    TextView title;
    Typeface font1;
    File[] listFile = null;
    String folder_name;
    RelativeLayout rel1;

    NativeAdLayout native_ad_container;
    ShimmerFrameLayout mShimmerViewContainer1;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.display_animated_video);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        folder_name = getResources().getString(R.string.app_name);

        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder1.build());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            builder1.detectFileUriExposure();
        }

        gridview = findViewById(R.id.gridview);
        back = findViewById(R.id.back);

        title = findViewById(R.id.title);



        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list is static and outlives this activity, so without clearing it, reopening the
        // screen would append every file a second time.
        videoPaths.clear();
        getFromSdcard();

        adapter = new SavedVideoAdapter(SavedVideosEdited.this, videoPaths);

        gridview.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        title.setTypeface(font1);

        rel1 = findViewById(R.id.rel1);

        //Infeed

        mShimmerViewContainer1 = findViewById(R.id.native_ad_container1);
        mShimmerViewContainer1.startShimmerAnimation();

        native_ad_container = findViewById(R.id.native_ad_container);

        // With admob and isshow set, the placeholder is hidden and no ad loads. Any other network
        // loads a Facebook native banner for fb_nativebanner3 when isshow is true. With admob and
        // isshow false, the placeholder keeps its layout visibility.
        if (AnimConstURL.isadd.equalsIgnoreCase("admob"))
        {
            if(AnimConstURL.isshow)
            {

                mShimmerViewContainer1.setVisibility(View.GONE);

            }
        }
        else
        {
            if(AnimConstURL.isshow)
            {

                mShimmerViewContainer1.setVisibility(View.VISIBLE);
                FBookAdAnim.loadFbNativebanner(this,native_ad_container, AppDetailsAnim.fb_nativebanner3, mShimmerViewContainer1,rel1);

            }

        }


    }



    @Override
    protected void onResume() {
        super.onResume();
        // This only redraws from the existing videoPaths. The folder is not rescanned, so files
        // saved after onCreate appear only when the activity is created again.
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends to videoPaths without clearing it first, so the caller must clear it to avoid
     * duplicates.
     */
    public void getFromSdcard()
    {
        // If this folder is missing or is not a directory, videoPaths stays empty.
        File file = new File(Environment.getExternalStorageDirectory(), folder_name);

        if (file.isDirectory())
        {
            listFile = file.listFiles();

            // listFiles() returns null when the folder can't be read
            if (listFile == null)
            {
                return;
            }

            // Sorting before the loop gives videoPaths the same newest-first order as the adapter
            // positions.
            Arrays.sort(listFile, new LastModifiedComparator());

            for (int i = 0; i < listFile.length; i++)
            {
                // Any name containing "temp", such as "my_temp_clip.mp4", is deleted instead of
                // listed. The delete result is ignored, so a file that cannot be deleted is simply
                // left out. Subfolders are not filtered and are listed like files.
                if (listFile[i].getName().contains("temp"))
                {
                    listFile[i].delete();
                }
                else
                    {
                        videoPaths.add(listFile[i].getAbsolutePath());
                    }
            }
        }
    }

    public void preview(int position)
    {
        pos = position;
        startActivity(new Intent(getApplicationContext(), DisplaySavedVideoPlay.class));
    }

    /**
     * Sorts newest first. For a file1 modified at 2000 and a file2 at 1000, the result is -1, so
     * file1 comes first. Equal times return 0, and because Arrays.sort on objects is stable, ties
     * keep their listFiles order.
     */
    class LastModifiedComparator implements Comparator<File>
    {
        public int compare(File file1, File file2)
        {
            long date1 = file1.lastModified();
            long date2 = file2.lastModified();
            if (date1 > date2)
                return -1;
            if (date1 < date2)
                return 1;
            if (date1 == date2)
                return 0;
            else
                return 0;
        }
    }

}
