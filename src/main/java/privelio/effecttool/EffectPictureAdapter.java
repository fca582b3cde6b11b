/*
 * Supplies numbered circle rows for a list of effects, one per entry of arryAllImg. The row at the
 * static posSelect is drawn with blue text on a colored circle, and the rest with white text on a
 * blank circle. posSelect is shared by every instance and starts at -1, which matches no row.
 */
package privelio.effecttool;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;

public class EffectPictureAdapter extends BaseAdapter {
    private Context appContext;

    public static int posSelect = -1;
    private int[] arryAllImg;
    private boolean boolFirstTime = true;

    public EffectPictureAdapter(Context appContext, int[] arryAllImg) {
        super();
        this.appContext = appContext;
        this.arryAllImg = arryAllImg;
    }

    @Override
    public int getCount() {

        return arryAllImg.length;
    }

    @Override
    public Object getItem(int position) {
        return arryAllImg[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so each row's look
        // comes only from position, posSelect and boolFirstTime.
        View item = LayoutInflater.from(appContext).inflate(R.layout.image_item, null, false);
        ImageView imgCircle = item.findViewById(R.id.list_item_text);

        TextView txtNumber = item.findViewById(R.id.animationNumber);

        imgCircle.setImageResource(arryAllImg[position]);

        txtNumber.setText(String.valueOf(position + 1));

        // Tags the row with the Techniques value at the same index, so arryAllImg must not be
        // longer than Techniques.values(), or this throws.
        item.setTag(Techniques.values()[position]);
        // Either branch replaces the array image set above with one of the two circle drawables.
        if (posSelect == position) {
            txtNumber.setTextColor(Color.BLUE);
            imgCircle.setImageResource(R.drawable.color_circle);
        } else {
            txtNumber.setTextColor(Color.WHITE);
            imgCircle.setImageResource(R.drawable.blank_circle);
        }
        // The first row built is shown as selected
        if (boolFirstTime) {
            boolFirstTime = false;
            txtNumber.setTextColor(Color.BLUE);
            imgCircle.setImageResource(R.drawable.color_circle);
        }
        return item;
    }
}
