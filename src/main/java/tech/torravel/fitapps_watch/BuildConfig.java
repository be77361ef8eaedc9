package tech.torravel.fitapps_watch;

public final class BuildConfig {
}
