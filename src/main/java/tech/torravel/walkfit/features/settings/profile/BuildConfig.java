package tech.torravel.walkfit.features.settings.profile;

public final class BuildConfig {
}
