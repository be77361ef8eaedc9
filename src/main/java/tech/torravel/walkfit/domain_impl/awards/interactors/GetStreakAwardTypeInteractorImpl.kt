/*
 * Binds a constructor-injected GetStreakAwardTypeInteractor implementation that takes no
 * dependencies and declares no members.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.awards.interactors.GetStreakAwardTypeInteractor

@Bound
class GetStreakAwardTypeInteractorImpl @Inject constructor() :
    GetStreakAwardTypeInteractor
