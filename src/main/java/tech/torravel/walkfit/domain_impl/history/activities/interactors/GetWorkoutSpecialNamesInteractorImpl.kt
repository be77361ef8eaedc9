/*
 * Maps the special workout activity ids -1 and -2 to their localized intro and outro names, read
 * through the application context.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutSpecialNamesInteractor
import tech.torravel.walkfit.domain_impl.R

@Bound
class GetWorkoutSpecialNamesInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : GetWorkoutSpecialNamesInteractor {
    /**
     * Builds a new map and reads both strings again on every call, so the names follow the current
     * resources of the context.
     */
    override fun invoke(): Map<Long, String> {
        // Key -1 gets the intro name string and key -2 gets the outro name string.
        return mapOf(
            -1L to context.getString(R.string.workout_activity_intro_name),
            -2L to context.getString(R.string.workout_activity_outro_name),
        )
    }
}
