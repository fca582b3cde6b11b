/*
 * Declares Retrofit endpoints, each a form-encoded POST sending only a packageName field and
 * returning an unstarted Call typed as String.
 */
package privelio.effecttool.AnimAdvertisement.AnimModelFiles;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit reads these annotations by reflection at runtime, so shrinking must not strip them.
 */
@Keep
public interface AnimEffectStatusService {
    @FormUrlEncoded
    @POST("examplestudio/AppGridData.php")
    public Call<String> getdata(@Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("examplestudio/adservices/hottechtool/animeffecthot.json")
    public Call<String> getad(@Field("packageName") String packageName);

    @FormUrlEncoded
    @POST("examplestudio/SaveCount.php")
    public Call<String> postdwn(@Field("packageName") String packageName);
}
