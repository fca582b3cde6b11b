/*
 * Robolectric tests of the photo picker. ImagesProvider, registered under the media store
 * authority, answers any query with one row per static path, uses the caller's projection as its
 * columns and records the sort order. The main test writes two real PNGs, goes from home's start
 * button to the picker, picks the second photo, and checks that ImgUri and the editor's userImage
 * come from that file. The other test builds the picker with no provider registered and expects an
 * empty grid.
 */
package privelio.effecttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * NATIVE graphics lets writePhoto encode a real PNG and lets the editor decode it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

    /**
     * The device's media store, serving the images' paths.
     */
    public static class ImagesProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; tests set paths before
         * registering it and read sortOrder after the picker queries.
         */
        static String[] paths;
        static String sortOrder;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            ImagesProvider.sortOrder = sortOrder;
            // Columns follow the caller's projection, so the picker's DATA-only projection finds
            // each path at index 0; paths must be set before any query.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * Only query is used; the other overrides return neutral values.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Writes a 40 by 60 ARGB PNG into the app's cache folder so paths and Uris point at a real,
     * decodable file; EditorTest uses it too.
     */
    static File writePhoto(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void homeStartOpensThePickerWhosePickOpensTheEditorOnThatPhoto() throws Exception {
        File first = writePhoto("first.png");
        File second = writePhoto("second.png");
        ImagesProvider.paths = new String[]{first.getPath(), second.getPath()};
        // Registering under MediaStore.AUTHORITY routes the picker's EXTERNAL_CONTENT_URI query to
        // this provider.
        Robolectric.setupContentProvider(ImagesProvider.class, MediaStore.AUTHORITY);

        HomeOptionSelectionPhoto home = Robolectric.buildActivity(HomeOptionSelectionPhoto.class).setup().get();
        // Idling runs the tasks posted during setup before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.start_iv).performClick();
        // The interstitial shows after two seconds and its close opens the picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent pickerIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoRecyclerView.class.getName(), pickerIntent.getComponent().getClassName());

        PhotoRecyclerView picker = Robolectric.buildActivity(PhotoRecyclerView.class, pickerIntent).setup().get();
        assertEquals(MediaStore.Images.Media.DATE_ADDED + " DESC", ImagesProvider.sortOrder);
        RecyclerView grid = picker.findViewById(R.id.photo_grid);
        // Idling lets the grid lay out its rows before getChildAt reads one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.checkBox1)).performClick();

        // Item 1 is the second path, so ImgUri must hold the file Uri of second.
        Intent editorIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(EffectVideoPage.class.getName(), editorIntent.getComponent().getClassName());
        assertEquals(Uri.fromFile(second), ImgUri.getImageURI());
        EffectVideoPage editor = Robolectric.buildActivity(EffectVideoPage.class, editorIntent).setup().get();
        assertNotNull(((ImageView) editor.findViewById(R.id.userImage)).getDrawable());
    }

    @Test
    public void withoutImagesTheGridIsEmpty() {
        // No provider is registered here, so the query finds no images and the adapter gets an
        // empty list.
        PhotoRecyclerView picker = Robolectric.buildActivity(PhotoRecyclerView.class).setup().get();
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.photo_grid)).getAdapter().getItemCount());
    }
}
