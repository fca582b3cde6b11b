package privelio.effecttool.AnimAdvertisement;

import java.util.ArrayList;

/**
 * Ad ids that MyApplicationAnimation copies from the config server (null until it has), and the
 * app list that AnimFirstAppData fetches for EffectDataAdapter and ExitDataAdaptAnim.
 */
public class AppDetailsAnim {

    public static String fb_inter1, fb_inter2, fb_inter3, fb_inter4, fb_inter5, fb_inter6;
    public static String fb_native1, fb_native2;
    public static String fb_banner1, fb_banner2, fb_banner3;
    public static String fb_nativebanner1, fb_nativebanner2, fb_nativebanner3;
    public static String ad_inter1, ad_inter2, ad_inter3;
    public static String ad_native1, ad_native2;
    public static String ad_banner1, ad_banner2, ad_banner3;
    public static String ad_appid;

    public static ArrayList<AppModelAnim> appModelAnims = new ArrayList<>();
}
