/*
 * Maps the current-user flow to a flow of UserFitnessInfo, emitting null whenever there is no
 * user, and runs the upstream work on the IO dispatcher.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.data.model.UserFitnessInfo
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.domain.user.interactors.GetUserFitnessInfoFlowInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserFlowInteractor

@Bound
class GetUserFitnessInfoFlowInteractorImpl @Inject constructor (
    userInteractor: GetUserFlowInteractorImpl,
) : GetUserFitnessInfoFlowInteractor {
    /**
     * Stored under the interface type, so calls go through GetUserFlowInteractor.
     */
    private val userInteractor: GetUserFlowInteractor = userInteractor

    /**
     * flowOn moves the upstream user flow and this mapping onto Dispatchers.IO, while collectors
     * keep their own context.
     */
    operator fun invoke() = userInteractor().map { user ->
        user?.let {
            // Any gender other than MALE sets isFemale to true.
            UserFitnessInfo(
                age = it.ageOrDefault,
                weight = it.weightOrDefault,
                height = it.heightOrDefault,
                isFemale = it.gender != Gender.MALE,
            )
        }
    }.flowOn(Dispatchers.IO)
}
