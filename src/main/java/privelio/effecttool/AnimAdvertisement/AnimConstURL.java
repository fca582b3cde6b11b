/*
 * Mutable static settings shared by the ad screens: the network name isadd, the isshow switch, a
 * store link and a counter.
 */
package privelio.effecttool.AnimAdvertisement;

public class AnimConstURL {

    public static String isadd ="";
    public static Boolean isshow = true;

    public static String MoreApp = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    public static int count=0;
}
