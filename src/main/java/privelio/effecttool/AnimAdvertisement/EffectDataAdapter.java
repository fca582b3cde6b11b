/*
 * Binds a list of AppModelAnim entries to RecyclerView rows. Each row shows an app name, an icon
 * loaded through Glide, and a tappable layout that opens the store details page for that entry's
 * package name. The two-argument constructor supplies both the Context and the list. The
 * RecyclerView then drives onCreateViewHolder, onBindViewHolder and getItemCount against that same
 * list.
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

public class EffectDataAdapter extends RecyclerView.Adapter<EffectDataAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 after the no-argument constructor. The two-argument
     * constructor replaces it with the caller's own list object, not a copy.
     */
    ArrayList<AppModelAnim> appModelAnims = new ArrayList<>();

    public EffectDataAdapter() {
    }

    public EffectDataAdapter(Context c, ArrayList<AppModelAnim> a) {
        context = c;
        appModelAnims = a;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. It uses
        // the parent's Context, not the stored one.
        View view = inflater.inflate(R.layout.advertise_items, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.appName.setText(appModelAnims.get(position).getAppName());
        // A TextView must be in the selected state for marquee ellipsizing to scroll, if the
        // layout sets it.
        holder.appName.setSelected(true);
        // Glide is keyed to the adapter's stored Context, so binding depends on the two-argument
        // constructor having been used.
        Glide.with(context)
                .load(appModelAnims.get(position).getAppIcon())
                .into(holder.appIcon);
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read from the list when the tap happens, using the position
                // captured at bind time. It is appended to the store details URL and opened with
                // ACTION_VIEW.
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
            // The tap target is the view with id lin1 in advertise_items.
            relativeLayout = itemView.findViewById(R.id.lin1);
        }
    }
}
