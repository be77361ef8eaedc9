/*
 * Converts possibly-null user fields into the analytics user model, filling a default for each
 * missing value, so gender, age and bmi are never null.
 */
package tech.torravel.walkfit.domain.mapper.analytics

import tech.torravel.fitapps_analytics.features.billing.model.AnalyticsUser
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.core.utils.ComputeUtils

fun AppUserFields?.toAnalyticsUser() = AnalyticsUser(
    gender = when (this?.gender) {
        Gender.MALE -> AnalyticsUser.Gender.MALE
        Gender.FEMALE -> AnalyticsUser.Gender.FEMALE
        Gender.OTHER -> AnalyticsUser.Gender.OTHER
        // A null receiver or null gender both fall here and give FEMALE; likewise age falls back
        // to 0 and bmi to the computeBmi result, converted to Float.
        null -> AnalyticsUser.Gender.FEMALE
    },
    age = this?.age ?: 0,
    bmi = (this?.bmi
        ?: ComputeUtils.computeBmi( //стандартный bmi
            160.0,
            85.0
        )).toFloat()
)
