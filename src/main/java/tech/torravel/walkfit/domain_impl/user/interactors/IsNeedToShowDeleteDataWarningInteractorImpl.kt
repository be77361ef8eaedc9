/*
 * Decides whether to show the delete-data warning through three ordered checks: a user exists and
 * does not pay via the web platform, the features include ALL_FEATURES, and the remote delete-data
 * flow type is V2. A failing check returns false at once, so later sources are queried only when
 * earlier checks pass.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.user.interactors.IsNeedToShowDeleteDataWarningInteractor
import tech.torravel.walkfit.models.remote_configs.enums.DeleteDataFlowType
import tech.torravel.walkfit.models.user.enums.UserFeature

@Bound
class IsNeedToShowDeleteDataWarningInteractorImpl @Inject constructor(
    private val getUserInteractor: GetUserInteractorImpl,
    private val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) : IsNeedToShowDeleteDataWarningInteractor {

    override suspend fun isNeedToShow(): Boolean {
        // With no user there is nothing to warn about.
        val user = getUserInteractor.getUser() ?: return false
        if (user.paymentPlatform == Platform.WEB) {
            return false
        }

        val userFeatures = getUserFeaturesInteractor.getUserFeatures().firstNotNull()
        if (!userFeatures.contains(UserFeature.ALL_FEATURES)) {
            return false
        }

        // Any flow type other than V2 gives false.
        return remoteConfigsProvider.getRemoteConfigValue { it.deleteDataFlowType }.firstNotNull() ==
                DeleteDataFlowType.V2
    }
}
