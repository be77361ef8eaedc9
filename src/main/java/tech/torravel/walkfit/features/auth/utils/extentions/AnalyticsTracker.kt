/*
 * Reports a user sign-in to analytics. It first sets super properties from the optional web-user
 * analytics, then tracks a user_sign_in event with the sign-in type, profile values and the same
 * web-user fields.
 */
package tech.torravel.walkfit.features.auth.utils.extentions

import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.product.CustomProductEvent
import tech.torravel.fitapps_core.extention.roundToDecimals as secondPlace
import tech.torravel.walkfit.models.other.WebUserAnalytics
import tech.torravel.walkfit.models.user.User

internal fun AnalyticsTracker.trackUserSignIn(
    user: User,
    type: String,
    analytics: WebUserAnalytics?,
) {
    // The map always keeps all four keys, and each value is null when analytics is null.
    setSuperProperties(
        mapOf(
            "w2a_branch" to analytics?.branch,
            "w2a_test_name" to analytics?.testName,
            "w2a_gender" to analytics?.gender,
            "w2a_ab_test_name" to analytics?.abTestName,
        )
    )
    trackEvent(
        CustomProductEvent(
            eventName = "user_sign_in",
            eventParams = mapOf(
                "type" to type,
                "age" to user.age,
                "height" to user.height?.let { secondPlace(1, it) },
                "bmi" to secondPlace(1, user.bmi),
                "gender" to user.gender?.key,
                "user_goal" to user.goal?.key,
                "fitness_level" to user.fitnessLevel?.key,
                "weight" to user.weight?.let { secondPlace(1, it) },
                "target_weight" to user.targetWeight?.let { secondPlace(1, it) },
                "w2a_branch" to analytics?.branch,
                "w2a_test_name" to analytics?.testName,
                "w2a_gender" to analytics?.gender,
                "w2a_ab_test_name" to analytics?.abTestName,
            )
        )
    )
}
