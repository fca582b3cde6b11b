/*
 * Adapter over an array of drawable ids: the count follows the array, getItem returns the id and
 * getView shows its thumbnail. arrFrameAvailable is static, with eight entries kept apart from the
 * array's length.
 */
package privelio.effecttool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The effect thumbnails. arrFrameAvailable says, by position, which effect's frames are available; all
 * eight ship with the app.
 */
public class PictureAnimAdapter extends BaseAdapter {

    public static boolean[] arrFrameAvailable = {true, true, true, true, true, true, true, true};

    private Context appContext;
    private int[] arrThumbs;

    public PictureAnimAdapter(Context appContext, int[] arrThumbs) {
        this.appContext = appContext;
        this.arrThumbs = arrThumbs;
    }

    @Override
    public int getCount() {
        return arrThumbs.length;
    }

    @Override
    public Object getItem(int position) {
        return arrThumbs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call builds a new ImageView and sets its image
        // again.
        ImageView imgThumb = new ImageView(appContext);
        imgThumb.setImageResource(arrThumbs[position]);
        return imgThumb;
    }
}
