/*
 * Enumerates where activity data can come from, each source a singleton carrying its string name.
 */
package tech.torravel.fitapps_data_manager.domain.model

sealed class ActivitySource(val name: String) {

    object App : ActivitySource(name = "app")

    object FitBit : ActivitySource(name = "fit_bit")

    object GoogleFit : ActivitySource(name = "google_fit")

    object PassiveWearOs : ActivitySource(name = "passive_wear_os")

    object ExerciseWearOs : ActivitySource(name = "exercise_wear_os")

    object Phone : ActivitySource(name = "phone")


    companion object {
        /**
         * Builds a new set on each call holding the phone and both Wear OS sources; app, Fit Bit
         * and Google Fit are left out.
         */
        fun getDefaultSources(): Set<ActivitySource> {
            return setOf(
                Phone,
                ExerciseWearOs,
                PassiveWearOs,
            )
        }
    }
}
