/*
 * Receives the application context but declares no members, so its behaviour comes only from what
 * the implemented interface provides by default.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.awards.interactors.EnqueueLoadAwardsInteractor

@Bound
class EnqueueLoadAwardsInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : EnqueueLoadAwardsInteractor
