/*
 * Shows a thank-you layout, then after 3000 ms finishes every activity in the task and ends the
 * process with status 1 through System.exit, so the app closes itself once the delay passes.
 */
package privelio.effecttool.AnimAdvertisement;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import privelio.effecttool.R;

public class AnimEffectThankyouPage extends Activity {


    private static int OUT_TIME = 3000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anim_thank_page);

        // auto close at 3 sec.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                finishAffinity();
                finish();
                System.exit(1);
            }
        }, OUT_TIME);
    }



}
