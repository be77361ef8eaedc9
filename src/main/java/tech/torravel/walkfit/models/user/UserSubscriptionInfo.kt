/*
 * Carries a user's paid and freemium flags along with the billing validation status, and exposes
 * them through the billing library's UserBillingInfo.
 */
package tech.torravel.walkfit.models.user

import tech.torravel.fitapps_billing2.domain.model.UserBillingInfo
import tech.torravel.fitapps_billing2.domain.model.ValidationStatus
import tech.torravel.fitapps_billing2.domain.model.isPaidOrPending

data class UserSubscriptionInfo(
    val isFreemium: Boolean,
    val isPaid: Boolean,
    override val validationStatus: ValidationStatus,
) : UserBillingInfo {
    /**
     * Mirrors isPaid alone, so validationStatus has no effect on it.
     */
    override val isSubscribed: Boolean
        get() = isPaid

    /**
     * A user flagged freemium counts as eligible only while isPaidOrPending from the billing
     * library is false for this object.
     */
    fun isFreemiumEligible(): Boolean = !isPaidOrPending && isFreemium
}
