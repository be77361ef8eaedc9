package tech.torravel.walkfit;

public final class BuildConfig {
}
