/*
 * Treats a user as paid or pending when subscribed or while validation is NEW or PENDING; only an
 * unsubscribed user with COMPLETED gets false.
 */
package tech.torravel.fitapps_billing2.domain.model

interface UserBillingInfo {

    val isSubscribed: Boolean

    val validationStatus: ValidationStatus
}

val UserBillingInfo.isPaidOrPending: Boolean
    get() {
        return isSubscribed
                || validationStatus == ValidationStatus.NEW
                || validationStatus == ValidationStatus.PENDING
    }
