/*
 * Checks the saved-videos path that starts from the home screen's rate button: the list, playing a
 * chosen video, pausing, sharing and deleting it. video() creates files in the Effect Tool folder
 * on external storage with chosen modification times. It also registers media info for each path,
 * so that both the order of the list and the player's MediaPlayer calls can be checked. The test
 * reads the static SavedVideosEdited.videoPaths and the player's seekHandler and run fields
 * directly.
 */
package privelio.effecttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedVideosTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * MediaInfo(5000, 0) gives each file a 5000 ms duration and no preparation delay; without
     * registered info the MediaPlayer shadow does not know the data source.
     */
    static File video(String name, long modified) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Effect Tool");
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        file.setLastModified(modified);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        return file;
    }

    @Test
    public void rateListsTheVideosNewestFirstAndTheChosenOnePlaysSharesAndDeletes() throws Exception {
        // Modification times 1000000 and 2000000 fix the expected order: 0.5.mp4 comes before
        // 0.25.mp4. temp0.75.mp4 is the newest, but the test expects the list to delete it rather
        // than show it.
        File older = video("0.25.mp4", 1000000);
        File newer = video("0.5.mp4", 2000000);
        File temp = video("temp0.75.mp4", 3000000);

        HomeOptionSelectionPhoto home = Robolectric.buildActivity(HomeOptionSelectionPhoto.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent listIntent = shadowOf(home).getNextStartedActivity();
        SavedVideosEdited list = Robolectric.buildActivity(SavedVideosEdited.class, listIntent).setup().get();
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), SavedVideosEdited.videoPaths);
        assertFalse(temp.exists());

        GridView grid = list.findViewById(R.id.gridview);
        // Idling lets the grid lay out its children before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is second in newest-first order, so this opens the older file, 0.25.mp4.
        grid.getChildAt(1).performClick();
        Intent playIntent = shadowOf(list).getNextStartedActivity();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer shadow created from here on, so the first one, made while the
        // player screen sets up, can be checked afterwards.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(shadow));
        ActivityController<DisplaySavedVideoPlay> playerController = Robolectric.buildActivity(DisplaySavedVideoPlay.class, playIntent).setup();
        DisplaySavedVideoPlay player = playerController.get();
        // The player that only read the video's size is released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        VideoView video = player.findViewById(R.id.bg_video);
        // With a preparation delay of 0, 100 ms is enough for the VideoView to prepare and start
        // playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(older.getAbsolutePath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        player.findViewById(R.id.play_pause).performClick();
        assertFalse(video.isPlaying());

        player.findViewById(R.id.share1).performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream URI carries the file path, so getPath equals the file's absolute path.
        assertEquals(older.getAbsolutePath(), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());

        player.findViewById(R.id.delete1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        assertEquals(Arrays.asList(newer.getAbsolutePath()), SavedVideosEdited.videoPaths);
        assertTrue(player.isFinishing());
        // The finished screen stops updating its seek bar.
        playerController.pause().stop().destroy();
        assertFalse(player.seekHandler.hasCallbacks(player.run));
    }
}
