/*
 * Shows an exit screen with a two-column grid of promoted apps, a yes/no prompt and ad slots whose
 * network is chosen by the shared flags AnimConstURL.isadd and AnimConstURL.isshow. Tapping yes
 * opens a rating dialog that has its own ad slot. Tapping no, or pressing back, starts
 * AnimFirstAppData. In the dialog, the cancel row clears the task and opens
 * AnimEffectThankyouPage, which closes the app. The other row opens this app's store listing.
 */
package privelio.effecttool.AnimAdvertisement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import privelio.effecttool.R;

public class AnimAdExitApp extends AppCompatActivity {

    RecyclerView recyclerView;
    ExitDataAdaptAnim adapterStart;
    LinearLayout adLayout;
    FrameLayout frameLayout;
    RelativeLayout rel1,rel2;
    NativeAdLayout native_ad_container;
    ShimmerFrameLayout mShimmerViewContainer1,mShimmerViewContainer2;

    LinearLayout liii;

    RelativeLayout rel_bann;
    private ShimmerFrameLayout mShimmerViewContainer_bann;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anim_exit_app);

        recyclerView = findViewById(R.id.recycle_view_exit);

        // The adapter is handed the static list AppDetailsAnim.appModelAnims itself, which this
        // class never fills, so the grid shows whatever that list holds when the screen is
        // created.
        adapterStart = new ExitDataAdaptAnim(this, AppDetailsAnim.appModelAnims);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterStart);

        TextView txt_yes = findViewById(R.id.btn_yes);
        TextView txt_no = findViewById(R.id.btn_no);
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                rateDialog();
            }
        });




        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Finishing before the launch removes the exit screen from the back stack, so back
                // from AnimFirstAppData does not return here.
                finish();
                startActivity(new Intent(AnimAdExitApp.this, AnimFirstAppData.class));
            }
        });


        liii = findViewById(R.id.liii);
        // The infeed area starts hidden, and only the non-admob branch makes it visible.
        liii.setVisibility(View.GONE);

        rel1 = findViewById(R.id.rel);

        // Infeed

        mShimmerViewContainer1 = findViewById(R.id.native_ad_container1);
        mShimmerViewContainer1.startShimmerAnimation();
        // The match ignores case, so "AdMob" also selects this branch. Any other value takes the
        // Facebook branch, which ignores isshow.
        if (AnimConstURL.isadd.equalsIgnoreCase("admob"))
        {
            if(AnimConstURL.isshow) {
                liii.setVisibility(View.GONE);
            }
        }
        else
        {
            liii.setVisibility(View.VISIBLE);
            native_ad_container = findViewById(R.id.native_ad_container22);
            // The helper receives the shimmer, rel1 and liii along with the container and the unit
            // id fb_native2.
            FBookAdAnim.loadNativeAd(this,native_ad_container, AppDetailsAnim.fb_native2, mShimmerViewContainer1,rel1,liii);
        }


        // Banner

        rel_bann = findViewById(R.id.rel1);

        mShimmerViewContainer_bann = findViewById(R.id.native_ad_container2);
        mShimmerViewContainer_bann.startShimmerAnimation();
        // The banner placeholder starts hidden and is shown only when isadd is admob and isshow is
        // true.
        mShimmerViewContainer_bann.setVisibility(View.GONE);
        RelativeLayout layout = findViewById(R.id.adMobView);
        if (AnimConstURL.isadd.equalsIgnoreCase("admob"))
        {
            if(AnimConstURL.isshow) {
                mShimmerViewContainer_bann.setVisibility(View.VISIBLE);
                AdMobAnimEffect.createAdMobBanner(AnimAdExitApp.this, layout, AppDetailsAnim.ad_banner3, mShimmerViewContainer_bann,rel_bann);

            }

        }
        else
        {
            mShimmerViewContainer_bann.setVisibility(View.GONE);

        }

    }



    /**
     * Builds a new Dialog on each call and rebinds adLayout, frameLayout, rel2 and
     * mShimmerViewContainer2 to its views, so those fields always refer to the most recent dialog.
     */
    public void rateDialog() {

        final Dialog dialog = new Dialog(AnimAdExitApp.this);
        dialog.setContentView(R.layout.rate_app_dialog);

        // A transparent window background means only the layout's own backgrounds show, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adLayout = dialog.findViewById(R.id.adlaout);
        frameLayout = dialog.findViewById(R.id.fl_adplaceholder);

        rel2 = dialog.findViewById(R.id.rel1);
        mShimmerViewContainer2 = dialog.findViewById(R.id.native_ad_container2);
        mShimmerViewContainer2.startShimmerAnimation();

        RelativeLayout layout = dialog.findViewById(R.id.adMobView);
        // With admob and isshow set, a native ad is loaded into frameLayout. Any other network
        // loads a Facebook banner into adMobView. With admob and isshow false, adLayout keeps its
        // layout visibility and no ad is requested.
        if (AnimConstURL.isadd.equalsIgnoreCase("admob"))
        {
            if(AnimConstURL.isshow) {
                adLayout.setVisibility(View.VISIBLE);
                AdMobAnimEffect.loadAdMobNative(this, frameLayout, AppDetailsAnim.ad_native2, mShimmerViewContainer2,rel2);
            }
        }
        else
        {
            adLayout.setVisibility(View.VISIBLE);
            FBookAdAnim.createFBLoadBanner3(this, layout, AppDetailsAnim.fb_banner3, mShimmerViewContainer2,rel2);
        }
        LinearLayout later = dialog.findViewById(R.id.lin_rate_yes);
        LinearLayout cancel = dialog.findViewById(R.id.lin_rate_no);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the dialog window from staying attached to an activity
                // that is about to finish.
                dialog.dismiss();

                finish();
                // finishAffinity closes every activity of this task, so the thank-you page that
                // follows is left alone and can end the process.
                finishAffinity();
                Intent intent = new Intent(AnimAdExitApp.this, AnimEffectThankyouPage.class);
                startActivity(intent);
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v)
            {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Only the dialog is dismissed, so the exit screen is still showing when the user
                // comes back from the store.
                dialog.dismiss();

            }
        });

        dialog.show();

    }





    @Override
    protected void onResume()
    {

        super.onResume();

    }

    /**
     * Without a call to super, this activity is not finished; AnimFirstAppData is started on top
     * of it.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(AnimAdExitApp.this, AnimFirstAppData.class));
    }

}
