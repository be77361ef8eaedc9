/*
 * Turns the user's feature stream into a stream of booleans by mapping each emitted feature set
 * through hasMainFeature, so the answer changes whenever the features change.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor
import tech.torravel.walkfit.models.user.enums.hasMainFeature

@Bound
class IsUserAllowedToUseAppInteractorImpl @Inject constructor(
    private val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
) : IsUserAllowedToUseAppInteractor {

    /**
     * Map is lazy, so nothing runs until the flow is collected.
     */
    override operator fun invoke() =
        getUserFeaturesInteractor.getUserFeatures().map { it.hasMainFeature() }
}
