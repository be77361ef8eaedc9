/*
 * Enumerates where activity data can come from, each source a singleton carrying its string name.
 * Every object extends its own sealed subclass, so a when can branch on either the object or that
 * subclass and still be exhaustive.
 */
package tech.torravel.fitapps_data_manager.domain.model

sealed class ActivitySource(val name: String) {

    object APP : App(name = "app")

    object FIT_BIT : FitBit(name = "fit_bit")

    object GOOGLE_FIT : GoogleFit(name = "google_fit")

    object PASSIVE_WEAR_OS : PassiveWearOs(name = "passive_wear_os")

    object EXERCISE_WEAR_OS : ExerciseWearOs(name = "exercise_wear_os")

    object PHONE : Phone(name = "phone")

    sealed class App(name: String) : ActivitySource(name = name)
    sealed class FitBit(name: String) : ActivitySource(name = name)
    sealed class GoogleFit(name: String) : ActivitySource(name = name)
    sealed class PassiveWearOs(name: String) : ActivitySource(name = name)
    sealed class ExerciseWearOs(name: String) : ActivitySource(name = name)
    sealed class Phone(name: String) : ActivitySource(name = name)

    companion object {
        /**
         * Builds a new set on each call holding the phone and both Wear OS sources; app, Fit Bit
         * and Google Fit are left out.
         */
        fun getDefaultSources(): Set<ActivitySource> {
            return setOf(
                PHONE,
                EXERCISE_WEAR_OS,
                PASSIVE_WEAR_OS,
            )
        }
    }
}
