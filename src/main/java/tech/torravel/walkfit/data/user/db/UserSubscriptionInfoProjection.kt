/*
 * Carries a user's freemium flag, paid flag and validation status together.
 */
package tech.torravel.walkfit.data.user.db

data class UserSubscriptionInfoProjection(
    val isFreemium: Boolean,
    val isPaid: Boolean,
    val validationStatus: String,
)
