package app.clean.dialog;

/**
 * The app's name and logo that the outside pop-ups show when "non_lockscreen_logo_show" is on;
 * ComplianceProvider.createAppInfo sets them before it hands the pop-up factory to the ads host.
 */
public final class DialogConfig {
    public static Integer iconRes;
    public static String text;

    public static void setIcon(int icon) {
        iconRes = icon;
    }

    public static void setAppName(String name) {
        text = name;
    }
}
