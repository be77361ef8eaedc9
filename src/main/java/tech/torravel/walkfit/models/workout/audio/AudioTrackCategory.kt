/*
 * Resolves string keys to a closed set of audio track categories, each a singleton holding its
 * key. The companion's findByKey scans a lazily built array of all categories, and only Status
 * resolves individual track keys through its own enum; every other category returns null from
 * findTrackKey.
 */
package tech.torravel.walkfit.models.workout.audio

sealed class AudioTrackCategory(
    val key: String,
) {
    /**
     * Default for categories without named tracks: no track key ever resolves.
     */
    open fun findTrackKey(key: String): AudioTrackKey? = null

    object GetReady : AudioTrackCategory("get_ready")

    object TimeLeft : AudioTrackCategory("time_left")

    object IntroEnd : AudioTrackCategory("intro_end")

    object CuesVeryFast : AudioTrackCategory("cues_very_fast")

    object CuesFast : AudioTrackCategory("cues_fast")

    object CuesModerate : AudioTrackCategory("cues_moderate")

    object CuesSlow : AudioTrackCategory("cues_slow")

    object CuesExtremelyFast : AudioTrackCategory("cues_extremely_fast")

    object Status : AudioTrackCategory("status") {
        enum class Track(override val key: String) : AudioTrackKey {
            WORKOUT_PAUSED("workout_paused"),
            WORKOUT_RESUMED("workout_resumed"),
            WORKOUT_COMPLETED("workout_completed")
        }

        /**
         * Linear search over the enum values; an unknown or differently cased key yields null.
         */
        override fun findTrackKey(key: String): AudioTrackKey? {
            return Track.values().find { it.key == key }
        }
    }

    object Halfway : AudioTrackCategory("halfway")

    object ExerciseEnd : AudioTrackCategory("exercise_end")

    object Time : AudioTrackCategory("time")

    object ExerciseName : AudioTrackCategory("exercise_name")

    object ExerciseDescription : AudioTrackCategory("exercise_description")

    companion object {

        /**
         * Built on first use; a new category object must also be listed here, or findByKey will
         * never return it.
         */
        private val categories by lazy { arrayOf(
            TimeLeft,
            Halfway,
            Status,
            GetReady,
            CuesExtremelyFast,
            CuesVeryFast,
            CuesFast,
            CuesModerate,
            CuesSlow,
            ExerciseEnd,

            IntroEnd,
            Time,

            ExerciseName,
            ExerciseDescription,
        ) }

        /**
         * Returns the first category whose key equals the string exactly, or null when none
         * matches.
         */
        fun findByKey(key: String): AudioTrackCategory? {
            return categories.find { it.key == key }
        }
    }
}
