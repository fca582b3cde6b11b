/*
 * Adapts the list of video paths that SavedVideosEdited passes in. Each cell reuses convertView
 * when one is given, and Glide loads a center-cropped frame of the video at that path into
 * video_thumb. A tap calls activity.preview with the cell's position.
 */
package privelio.effecttool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The saved videos' grid: a thumbnail of each video; a tap opens it through preview.
 */
public class SavedVideoAdapter extends BaseAdapter {

    private SavedVideosEdited activity;
    private ArrayList<String> strVideoList;

    public SavedVideoAdapter(SavedVideosEdited activity, ArrayList<String> strVideoList) {
        this.activity = activity;
        // The list is kept by reference, so count and items follow the caller's later changes once
        // the grid refreshes.
        this.strVideoList = strVideoList;
    }

    @Override
    public int getCount() {
        return strVideoList.size();
    }

    @Override
    public Object getItem(int position) {
        return strVideoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.saved_video_item, parent, false);
        }
        ImageView imgThumb = convertView.findViewById(R.id.video_thumb);
        Glide.with(activity).load(strVideoList.get(position)).centerCrop().into(imgThumb);
        // The listener is set again on every bind, so a recycled cell reports its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.preview(position);
            }
        });
        return convertView;
    }
}
