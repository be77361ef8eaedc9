/*
 * Binds EnqueueLoadChallengesInteractor to an implementation that holds only the application
 * Context and declares no methods of its own.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.challenges.interactors.EnqueueLoadChallengesInteractor

@Bound
class EnqueueLoadChallengesInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context
) : EnqueueLoadChallengesInteractor {
}
