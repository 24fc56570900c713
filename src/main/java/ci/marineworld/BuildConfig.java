package ci.marineworld;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
