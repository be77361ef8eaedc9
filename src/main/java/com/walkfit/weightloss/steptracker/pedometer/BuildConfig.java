package com.walkfit.weightloss.steptracker.pedometer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.walkfit.weightloss.steptracker.pedometer";
  /** Base address of the app's API; runs and tests point it elsewhere with -Dwalkfit.api.url=... */
  public static String API_URL = System.getProperty("walkfit.api.url", "https://api.example/prod/");
}
