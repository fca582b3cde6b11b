/*
 * Adapter that shows image files by path, each with a checkbox. Checking a box hands that image's
 * path to PhotoRecyclerView.goToNext and then unchecks it, so each box acts as a one-shot pick
 * button. Checked state lives in a SparseBooleanArray keyed by position, and every holder shares
 * one listener instance.
 */
package privelio.effecttool;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.EffectViewHolder> {

    private Context appContext;
    private SparseBooleanArray booleanArray;
    private PhotoRecyclerView mactivity;
    public ArrayList<String> strImgList;



    public PhotoAdapter(Context context, PhotoRecyclerView activity, ArrayList<String> imagList)
    {
        appContext = context;
        mactivity = activity;
        booleanArray = new SparseBooleanArray();
        // The caller's list is kept by reference, not copied.
        strImgList= imagList;


    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView imageView;




        public EffectViewHolder(View v) {
            super(v);
            checkBox =  v.findViewById(R.id.checkBox1);
            imageView =  v.findViewById(R.id.imageView1);

        }

    }



    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {

        Glide.with(appContext).load("file://"+strImgList.get(position)).centerCrop().into(holder.imageView);


        // The tag is set before setChecked, so if a recycled box's old listener fires, it reads
        // the new position.
        holder.checkBox.setTag(position);
        holder.checkBox.setChecked(booleanArray.get(position));
        holder.checkBox.setOnCheckedChangeListener(mCheckedChangeListener);



    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_choose, parent, false);

        return new EffectViewHolder(view);

    }


    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the shared list shifts.
        return position;
    }


    @Override
    public int getItemCount() {
        return strImgList.size();
    }


    CompoundButton.OnCheckedChangeListener  mCheckedChangeListener= new CheckListener();

    class CheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Marks the tapped position and then scans every position. Each call resets its own
            // entry before returning, so only the tapped path reaches goToNext.
            booleanArray.put((Integer) buttonView.getTag(),isChecked);


              for (int i = 0; i<strImgList.size(); i++)
                       {
                if(booleanArray.get(i)) {
                    mactivity.goToNext(strImgList.get(i));
            }

                 }
            booleanArray.put((Integer) buttonView.getTag(),false);
            // Unchecking fires this listener again with false. That pass finds no entry set and
            // calls goToNext for nothing, and its setChecked(false) changes nothing, so no further
            // callback follows.
            buttonView.setChecked(false);
        }
        }

    }
