package tech.torravel.walkfit.features.legal;

public final class BuildConfig {
}
