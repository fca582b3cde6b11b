/*
 * Fills RecyclerView rows from a list of AppModelAnim entries, using the app_list_item layout.
 * Each row gets a name, a Glide-loaded icon and a tap target. A tap sends an ACTION_VIEW intent
 * for the store details page of the row's package. The list and Context are set once in the
 * two-argument constructor and read by every binding.
 */
package privelio.effecttool.AnimAdvertisement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import privelio.effecttool.R;

import java.util.ArrayList;

public class ExitDataAdaptAnim extends RecyclerView.Adapter<ExitDataAdaptAnim.ViewHolder> {
    private Context context;
    /**
     * Empty by default, so the no-argument constructor yields zero rows. The two-argument
     * constructor swaps in the caller's own list object.
     */
    ArrayList<AppModelAnim> appModelAnims = new ArrayList<>();

    public ExitDataAdaptAnim() {
    }

    public ExitDataAdaptAnim(Context c, ArrayList<AppModelAnim> a) {
        context = c;
        appModelAnims = a;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row layout is inflated without attaching it, since RecyclerView adds the view
        // itself.
        View view = inflater.inflate(R.layout.app_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.appName.setText(appModelAnims.get(position).getAppName());
        // Setting the name as selected lets a marquee-configured TextView scroll long names.
        holder.appName.setSelected(true);
        // The icon load uses the stored Context, which only the two-argument constructor sets.
        Glide.with(context)
                .load(appModelAnims.get(position).getAppIcon())
                .into(holder.appIcon);
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the package at click time for the position bound earlier, then builds
                // the store details URL from it.
                String packageName = appModelAnims.get(position).getAppPackageName();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appModelAnims.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView appName;
        private ImageView appIcon;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            appName = itemView.findViewById(R.id.txtname);

            appIcon = itemView.findViewById(R.id.imglogo);
            // In this layout the tap target has id relate.
            relativeLayout = itemView.findViewById(R.id.relate);
        }
    }
}
