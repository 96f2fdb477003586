package util;

/**
 * Values shared by the screens.
 */
public class AppConstants {
    public static final String DEVICE_TYPE_TV = "tv";
    public static final String DEVICE_TYPE_MOBILE = "mobile";
    public static final String TV_MODE = "tv_mode";
    public static final String MOBILE_MODE = "mobile_mode";
    /**
     * The theme in use, mirrored from the "allowedtheme" preference.
     */
    public static String selectedTheme = "default";
}
