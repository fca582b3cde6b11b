/*
 * Reads the image paths the media store returns into strImgList, newest first, and only then
 * builds PhotoAdapter over that list in a three-column grid. goToNext turns a picked path into a
 * file Uri, stores it in ImgUri and starts EffectVideoPage, passing nothing in the intent.
 */
package privelio.effecttool;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo picker: a grid of the device's images, newest first. Picking one opens EffectVideoPage
 * on it.
 */
public class PhotoRecyclerView extends Activity {

    RecyclerView recyclerView;
    PhotoAdapter photoAdapter;
    ArrayList<String> strImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_recycler);

        recyclerView = findViewById(R.id.photo_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Loading comes before the adapter is built, so the adapter gets the full list; the query
        // runs on the main thread.
        loadImages();
        photoAdapter = new PhotoAdapter(this, this, strImgList);
        recyclerView.setAdapter(photoAdapter);
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list and the grid empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column 0 is DATA, the only column projected, holding the file path.
            strImgList.add(cursor.getString(0));
        }
        cursor.close();
    }

    public void goToNext(String path) {
        ImgUri.setImageURI(Uri.fromFile(new File(path)));
        startActivity(new Intent(this, EffectVideoPage.class));
    }
}
