package tech.torravel.walkfit.core.utils

import tech.torravel.fitapps_core.enums.EnumWithKey

/**
 * Callers narrow targets to skip a destination; an omitted domain, tags or extras stay null.
 */
interface ErrorLogger {

    /**
     * Log non-fatal error
     *
     * [tags] - a map of [String] to [Any]?
     *
     * [extras] - a map of [String] to [Any]?
     */
    fun log(
        throwable: Throwable,
        targets: Set<Target> = Target.entries.toSet(),
        domain: Domain? = null,
        tags: Map<String, Any?>? = null,
        extras: Map<String, Any?>? = null,
    )

    // Targets are used for where to send errors, by default all of them
    enum class Target {
        Firebase,
        Sentry,
    }

    /**
     * Each domain carries a fixed snake_case key, independent of the constant's name.
     */
    enum class Domain(override val key: String) : EnumWithKey {
        GoogleFit("google_fit"),
        Fitbit("fitbit"),
        Workout("workout"),
        FreeWalk("free_walk"),
        WorkoutVideoPlayer("workout_video_player"),
        Billing("billing"),
    }
}
