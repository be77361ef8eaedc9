/*
 * Billing features that implement Feature with string keys, plus a flag that marks the main
 * features.
 */
package tech.torravel.walkfit.models.user.enums

import tech.torravel.fitapps_billing.domain.model.Feature

enum class UserFeature(override val key: String) : Feature {
    MAIN_SUBSCRIPTION("main_subscription"),
    ALL_FEATURES("all_features"),
    ALL_GUIDES("all_guides"),
    UPSELL_SUBSCRIPTION_TEST_VAR1("upsell_subscription_test_var1");

    /**
     * True only for MAIN_SUBSCRIPTION and ALL_FEATURES. ALL_GUIDES and the upsell variant give
     * false.
     */
    val isMainFeature: Boolean
        get() = when (this) {
            MAIN_SUBSCRIPTION,
            ALL_FEATURES -> true
            else -> false
        }
}
