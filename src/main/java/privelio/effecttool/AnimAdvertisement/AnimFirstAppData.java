/*
 * Shows the server's promoted apps in a three-column grid backed by the static list
 * AppDetailsAnim.appModelAnims. onCreate attaches the adapter to that list, wires the start button
 * and then asks the config server for this package's data. A successful reply is parsed on the UI
 * thread, the list is cleared and refilled in place, and the adapter is told to redraw.
 */
package privelio.effecttool.AnimAdvertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import privelio.effecttool.AnimAdvertisement.AnimModelFiles.AnimEffectStatusClient;
import privelio.effecttool.HomeOptionSelectionPhoto;
import privelio.effecttool.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First screen after the splash: the apps the config server promotes, and the start button that
 * opens HomeOptionSelectionPhoto.
 */
public class AnimFirstAppData extends Activity {

    RecyclerView recyclerView;
    EffectDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anim_first_app_data);

        recyclerView = findViewById(R.id.recycle_view_apps);
        // Starts with whatever the shared list already holds, which may be empty or left from an
        // earlier fetch.
        adapter = new EffectDataAdapter(this, AppDetailsAnim.appModelAnims);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AnimFirstAppData.this, HomeOptionSelectionPhoto.class));
            }
        });

        // Runs last, after the adapter exists, because responseData calls notifyDataSetChanged on
        // it.
        getdata();
    }

    private void getdata() {
        AnimEffectStatusClient.getService().getdata(getPackageName()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // A failed status or an empty body leaves the list as it was.
                if (response.isSuccessful() && response.body() != null) {
                    // The list is shared with the adapters, so it changes on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseData(response.body());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("getdata", String.valueOf(t.getMessage()));
            }
        });
    }

    private void responseData(String obj) {
        try {
            // Expects an object whose "array" holds objects with AppName, AppIcon and PackageName;
            // a missing "array" throws before the clear, so the old list survives.
            JSONArray jsonarr = new JSONObject(obj).getJSONArray("array");
            AppDetailsAnim.appModelAnims.clear();
            for (int i = 0; i < jsonarr.length(); i++) {
                JSONObject app = jsonarr.getJSONObject(i);
                // A missing key in entry i throws, leaving only entries 0 to i-1 in the list.
                AppDetailsAnim.appModelAnims.add(new AppModelAnim(app.getString("AppName"),
                        app.getString("AppIcon"), app.getString("PackageName")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after parse errors too, so the grid shows the list's current state.
        adapter.notifyDataSetChanged();
    }
}
