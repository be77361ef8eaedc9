/*
 * Zero-argument function returning a WorkoutTrackerViewModel obtained for the given owner,
 * optional qualifier and parameters.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel
import kotlin.jvm.internal.Lambda
import m.g0.o.b.x0.m.p1.c_2

class ViewModelLambda(
    private val owner: i.q.g0?,
    private val qualifier: s.a.c.n.a?,
    private val parameters: (() -> Any?)?
) : Lambda<WorkoutTrackerViewModel>(0), () -> WorkoutTrackerViewModel {

    override fun invoke(): WorkoutTrackerViewModel {
        // The owner may be null. A result that is not a WorkoutTrackerViewModel makes the cast
        // throw ClassCastException.
        return c_2.w0(
            owner,
            WorkoutTrackerViewModel::class,
            qualifier,
            parameters
        ) as WorkoutTrackerViewModel
    }
}
