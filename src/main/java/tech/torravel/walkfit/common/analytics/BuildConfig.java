package tech.torravel.walkfit.common.analytics;

public final class BuildConfig {
}
