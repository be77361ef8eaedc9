package tech.torravel.walkfit.core;

public final class BuildConfig {
  /** Languages the app is translated into; SupportedLocale holds a Locale for each. */
  public static final String[] SUPPORTED_LOCALES = {"de", "en", "es", "fr", "it", "ja", "pt", "zh", "uk"};
}
