package ai.bellalin.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ai.bellalin.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String AD_SERVER_URL = "https://wa.adsdk.example/bid";
  public static final boolean IS_SNAPSHOT = false;
  public static final String VERSION_NAME = "1.0.0";
  public static final String WRAP_CONFIG_END_POINT = "https://wc.adsdk.example/configs";
}
