/*
 * Gathers feature flags, enum-selected flows and nested configs into one immutable snapshot that
 * the rest of the app reads. Nullable members, such as legalPopupConfig, newImagesConfig and
 * inAppAbTestVariant, can carry no value at all. Only enableMotivationReminder has a default, so
 * every other value must be supplied when the object is built.
 */
package tech.torravel.walkfit.remote_config.models

import kotlinx.collections.immutable.PersistentSet
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.models.remote_configs.ImagesConfig
import tech.torravel.walkfit.remote_config.models.enums.CancelFlowType
import tech.torravel.walkfit.remote_config.models.enums.DeleteDataFlowType
import tech.torravel.walkfit.remote_config.models.enums.RateUsModeVersion
import tech.torravel.walkfit.remote_config.models.enums.SignUpEmailState

/**
 * As a data class, two snapshots are equal only when every property is equal, and copy() changes
 * single values while leaving the rest as they are.
 */
data class RemoteConfigs(
    val freemiumUnlockedScreens: PersistentSet<FreemiumFeature>,
    val firstSessionSameUnlock: Boolean,
    val firstSessionPromoUnlock: Boolean,
    val signUpEmail: SignUpEmailState,
    val cancelFlowType: CancelFlowType,
    val rateUsMode: RateUsModeVersion,
    val faqConfig: FaqConfig,
    val isProductTourEnabled: Boolean,
    val legalPopupConfig: LegalPopupConfig?,
    val newImagesConfig: ImagesConfig?,
    val isSentryEnabled: Boolean,
    val isAuthFailedLogoutEnabled: Boolean,
    val isFreeWalkEnabled: Boolean,
    val inAppAbTestVariant: String?,
    val deleteDataFlowType: DeleteDataFlowType,
    val syncIntradaysConfig: SyncIntradaysConfig,
    val isIndoorStepsEnabled: Boolean,
    val isBroadcastStartOnTrackerScreenEnabled: Boolean,
    val widgetsConfig: WidgetsConfig,
    /** Whether the reminders hold the motivation reminder instead of the yesterday report. */
    val enableMotivationReminder: Boolean = false,
)
