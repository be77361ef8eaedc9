package tech.torravel.walkfit.features.workout.ui.preview

// Either forwards to a url resolver or creates the view model from the fragment arguments.
class WorkoutPreviewArgsMapper(
    val selector: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    /**
     * Selector 0 only forwards p1 to the target function.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Otherwise the target must be the fragment. requireArguments throws if it has no
            // arguments, and a missing id key reads as 0.
            0 -> (target as (Any?) -> WorkoutPreviewViewModel.UrlToDownload)(p1)
            else -> {
                (p1 as WorkoutPreviewViewModel.AssistedFactory).create(
                    (target as WorkoutPreviewFragment).requireArguments().getLong("workout_id"),
                    target.requireArguments().getLong("plan_id"),
                    target.requireArguments().getInt("workout_position")
                )
            }
        }
    }
}
