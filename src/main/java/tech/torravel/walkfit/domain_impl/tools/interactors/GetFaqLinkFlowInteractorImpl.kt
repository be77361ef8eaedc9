/*
 * Produces the FAQ link for one FAQ kind and emits again whenever the remote FAQ config or the
 * user changes. The config flow drives the outer stream. For each config, the user flow is mapped
 * to a link, and the user's payment platform picks between the web and app variants.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.tools.interactors.GetFaqLinkFlowInteractor
import tech.torravel.walkfit.domain.tools.models.FaqType
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl

@Bound
internal class GetFaqLinkFlowInteractorImpl @Inject constructor(
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
) : GetFaqLinkFlowInteractor {

    override fun getFaqLinkFlow(faqType: FaqType): Flow<String> {
        // flatMapLatest cancels the user subscription built for an older config as soon as a newer
        // config arrives.
        return remoteConfigsProvider.getRemoteConfigValue { it.faqConfig }.flatMapLatest { remoteConfig ->
            getUserFlowInteractor.repository.getUserFlow().map user@ { user ->
                val faqLink = when (faqType) {
                    FaqType.Main -> remoteConfig.main
                    FaqType.StepsStreaks -> remoteConfig.stepStreaks
                    FaqType.DataTracking -> remoteConfig.dataTracking
                }
                // A null user, or any platform other than WEB, gets the app link; for example, a
                // WEB user asking for FaqType.Main receives main.web.
                when (user?.paymentPlatform) {
                    Platform.WEB -> faqLink.web
                    else -> faqLink.app
                }
            }
        }

    }
}
