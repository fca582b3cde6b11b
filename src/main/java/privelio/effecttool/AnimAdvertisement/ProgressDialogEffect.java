/*
 * A full-window dialog that cannot be cancelled. It shows a caller-given image above the white
 * text "Showing Ads". The constructor builds the view tree in code. show() then spins the image
 * continuously while the dialog is up.
 */
package privelio.effecttool.AnimAdvertisement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import privelio.effecttool.R;

public class ProgressDialogEffect extends Dialog {

    private ImageView iView;

    private TextView txtView;

    @Override
    public void show() { //show the dialog, then keep spinning the icon
        super.show();

        // Both pivots are 0.5 relative to the image, so it turns about its own centre. With the
        // linear interpolator and 3000 ms duration it makes one full turn every 3 seconds at
        // constant speed, repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        rotateAnimation.setRepeatCount(Animation.INFINITE);

        rotateAnimation.setDuration(3000);

        iView.setAnimation(rotateAnimation);
        iView.startAnimation(rotateAnimation);

    }

    public ProgressDialogEffect(final Context context, int imageResourceId) {

        // The TransparentProgressDialog style supplies the window look. The code only adjusts
        // gravity.
        super(context, R.style.TransparentProgressDialog);


        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // Back presses and outside touches cannot close it, so whoever shows it must call dismiss.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // One params object, full width and wrap-content height, is shared by the image, the text
        // and the root layout.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);



        iView = new ImageView(context);
        txtView = new TextView(context);
        txtView.setText("Showing Ads");
        txtView.setTextColor(Color.WHITE);

        iView.setImageResource(imageResourceId);

        linearLayout.addView(iView, linearParams);
        linearLayout.addView(txtView, linearParams);

        // addContentView adds the layout to the window alongside any content already there rather
        // than replacing it.
        addContentView(linearLayout,linearParams);



    }
}
