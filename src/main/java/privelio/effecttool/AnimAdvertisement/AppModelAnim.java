/*
 * Holds one promoted app's name, icon URL and package name as AnimFirstAppData parses them from
 * the server; the private fields are set once by the constructor and only read afterwards.
 */
package privelio.effecttool.AnimAdvertisement;

/**
 * One promoted app: its name, icon URL and package name.
 */
public class AppModelAnim {

    private String appName;
    private String appIcon;
    private String appPackageName;

    public AppModelAnim(String appName, String appIcon, String appPackageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackageName = appPackageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
