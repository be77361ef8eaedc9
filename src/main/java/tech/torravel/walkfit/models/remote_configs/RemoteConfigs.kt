/*
 * Gathers the app's remote settings into one immutable holder of enum-typed flow choices, boolean
 * toggles and nested config objects.
 */
package tech.torravel.walkfit.models.remote_configs

import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.models.remote_configs.enums.DeleteDataFlowType
import tech.torravel.walkfit.models.remote_configs.enums.RateUsModeVersion
import tech.torravel.walkfit.models.remote_configs.enums.SignUpEmailState

data class RemoteConfigs(
    val signUpEmail: SignUpEmailState,
    val cancelFlowType: CancelFlowType,
    val rateUsMode: RateUsModeVersion,
    val faqConfig: FaqConfig,
    val isProductTourEnabled: Boolean,
    val legalPopupConfig: LegalPopupConfig?,
    val newImagesConfig: ImagesConfig?,
    val isSentryEnabled: Boolean,
    val isAuthFailedLogoutEnabled: Boolean,
    val deleteDataFlowType: DeleteDataFlowType,
    val syncIntradaysConfig: SyncIntradaysConfig,
    val isIndoorStepsEnabled: Boolean,
    val isBroadcastStartOnTrackerScreenEnabled: Boolean,
    val widgetsConfig: WidgetsConfig,
    val isWorkoutProgressIncreaseEnabled: Boolean,
)
