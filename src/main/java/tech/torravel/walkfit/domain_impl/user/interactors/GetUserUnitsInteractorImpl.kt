/*
 * Reads the current user's units key once from the repository and converts it with Units.fromKey,
 * giving a one-shot counterpart to the flow-based units interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserUnitsInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : GetUserUnitsInteractor {

    override suspend operator fun invoke(): Units? {
        val unitsKey = repository.loadCurrentUser()
        // Because the return type is Units?, a null from fromKey passes straight to callers.
        return Units.fromKey(unitsKey)
    }
}
