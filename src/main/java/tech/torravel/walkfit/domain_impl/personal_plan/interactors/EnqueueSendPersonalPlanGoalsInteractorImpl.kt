/*
 * Declares the send-goals enqueue interactor and exposes its application context;
 * AddPersonalPlanGoalsInteractorImpl reads that context to reach WorkManager.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.EnqueueSendPersonalPlanGoalsInteractor

@Bound
class EnqueueSendPersonalPlanGoalsInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueSendPersonalPlanGoalsInteractor
