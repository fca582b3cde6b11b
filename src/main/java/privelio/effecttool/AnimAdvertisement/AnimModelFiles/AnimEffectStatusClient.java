package privelio.effecttool.AnimAdvertisement.AnimModelFiles;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The config server's base URL, set by the system property effecttool.server (by default the
 * stand-in server on this machine), and the service built on it.
 */
public class AnimEffectStatusClient {

    public static final String BASE_URL = System.getProperty("effecttool.server", "http://localhost:8089/");

    public static AnimEffectStatusService getService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit.create(AnimEffectStatusService.class);
    }
}
