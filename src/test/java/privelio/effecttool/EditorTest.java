/*
 * Robolectric test of the effect editor, from the first effect playing to leaving the screen. It
 * stores a real photo's Uri in ImgUri, builds EffectVideoPage and gives its window focus. It then
 * follows the AnimationDrawable on screen_view_anim through an effect change in the hlv row and a
 * speed change on the seek bar. Last it opens the numbered list_items row, checks that taps set
 * EffectPictureAdapter.posSelect, and checks that back finishes the editor.
 */
package privelio.effecttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics decodes frames into real pixels, which assertPlays needs to compare bitmaps with
 * sameAs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Reports a tap on the item at position as the row does (the row's own touch handling scrolls
     * with a clock that stands still under Robolectric).
     */
    private static void tap(AppViewHorizontal row, int position) {
        // The row only has children for visible items, so the child index is position minus the
        // first visible position; the position also serves as the id.
        row.performItemClick(row.getChildAt(position - row.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * frameMillis is 1000 / fps per frame, so 50 is 20 frames a second and 100 is 10; frame 0 must
     * match the bitmap of the effect's first drawable.
     */
    private static void assertPlays(EffectVideoPage editor, AnimationDrawable frames, int firstFrame, int frameMillis) {
        assertTrue(frames.isRunning());
        assertEquals(3, frames.getNumberOfFrames());
        assertEquals(frameMillis, frames.getDuration(0));
        assertTrue(((BitmapDrawable) editor.getDrawable(firstFrame)).getBitmap()
                .sameAs(((BitmapDrawable) frames.getFrame(0)).getBitmap()));
    }

    @Test
    public void effectsPlayOverThePhotoAndNumbersAnimateThePhoto() throws Exception {
        ImgUri.setImageURI(Uri.fromFile(PhotoPickerTest.writePhoto("photo.png")));
        ActivityController<EffectVideoPage> controller = Robolectric.buildActivity(EffectVideoPage.class).setup();
        controller.windowFocusChanged(true);
        EffectVideoPage editor = controller.get();
        ImageView effect = editor.findViewById(R.id.screen_view_anim);
        AnimationDrawable petals = (AnimationDrawable) effect.getDrawable();
        assertPlays(editor, petals, R.drawable.petals_1, 50);

        tap(editor.findViewById(R.id.hlv), 1);
        AnimationDrawable butter = (AnimationDrawable) effect.getDrawable();
        // A different effect must leave the old drawable stopped, so only one plays.
        assertFalse(petals.isRunning());
        assertPlays(editor, butter, R.drawable.butter_1, 50);

        // Progress 5 is 10 frames a second.
        ((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(5);
        // Read from the view again, the effect is still butter, now at 100 ms a frame.
        assertPlays(editor, (AnimationDrawable) effect.getDrawable(), R.drawable.butter_1, 100);

        editor.findViewById(R.id.effects).performClick();
        AppViewHorizontal numbers = editor.findViewById(R.id.list_items);
        assertEquals(View.VISIBLE, numbers.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.hlv).getVisibility());

        // A number starts that photo animation and selects its circle; 1 stops it.
        tap(numbers, 1);
        assertEquals(1, EffectPictureAdapter.posSelect);
        tap(numbers, 0);
        assertEquals(0, EffectPictureAdapter.posSelect);

        editor.findViewById(R.id.back).performClick();
        assertTrue(editor.isFinishing());
    }
}
