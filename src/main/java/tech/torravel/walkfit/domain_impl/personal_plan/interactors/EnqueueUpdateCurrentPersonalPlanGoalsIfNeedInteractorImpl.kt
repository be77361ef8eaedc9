/*
 * Declares the update-goals-if-needed enqueue interactor and keeps the application context as a
 * public property; the class body adds nothing further.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.EnqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractor

@Bound
class EnqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueUpdateCurrentPersonalPlanGoalsIfNeedInteractor
