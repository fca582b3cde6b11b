package privelio.effecttool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

/**
 * Plays the frames of an effect's typed array on an ImageView in a loop, fps frames a second.
 */
public class AnimFrameSequence {

    private Context appContext;
    private AnimationDrawable animation;

    public AnimFrameSequence(Context context, ImageView imageView, int arrayRes, int fps) {
        appContext = context;
        changeAnimation(imageView, arrayRes, fps);
    }

    /**
     * Replaces the running sequence, so only one plays; start() plays the new one.
     */
    public void changeAnimation(ImageView imageView, int arrayRes, int fps) {
        if (animation != null) {
            animation.stop();
        }
        animation = new AnimationDrawable();
        TypedArray frames = appContext.getResources().obtainTypedArray(arrayRes);
        for (int i = 0; i < frames.length(); i++) {
            animation.addFrame(frames.getDrawable(i), 1000 / fps);
        }
        frames.recycle();
        animation.setOneShot(false);
        imageView.setImageDrawable(animation);
    }

    public void start() {
        animation.start();
    }
}
