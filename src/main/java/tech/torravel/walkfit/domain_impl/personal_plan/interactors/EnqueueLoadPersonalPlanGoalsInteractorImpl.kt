/*
 * Declares the load-goals enqueue interactor and keeps the application context as a public
 * property; its body holds no code.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.personal_plan.interactors.EnqueueLoadPersonalPlanGoalsInteractor

@Bound
class EnqueueLoadPersonalPlanGoalsInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context
) : EnqueueLoadPersonalPlanGoalsInteractor
