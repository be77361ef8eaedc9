/*
 * Profile fields with derived values, where each OrDefault getter substitutes a fixed fallback for
 * a null field, so bmi is always computed from non-null inputs.
 */
package tech.torravel.walkfit.common.models.user

import androidx.compose.runtime.Stable
import java.time.LocalDate
import java.time.Period
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.core.utils.ComputeUtils
import tech.torravel.walkfit.models.user.User

@Stable
interface AppUserFields {
    val height: Double?
    val weight: Double?
    val birthday: LocalDate?
    val gender: Gender?
    val units: Units?

    val isMale: Boolean
        get() = gender == Gender.MALE

    val targetWeightOrDefault: Double
        get() {
            // This cast requires the implementer to be User, and any other implementation throws
            // ClassCastException here.
            val targetWeight = (this as User).targetWeight
            // With no target and a null weight, this gives 85.0 - 4 = 81.0, rounded to one
            // decimal.
            return (targetWeight ?: weightOrDefault - 4).roundTo(1)
        }

    /**
     * Counts only completed years, so a birthday one day short of an anniversary yields the lower
     * age.
     */
    val age: Int?
        get() = birthday?.let { Period.between(it, LocalDate.now()).years }

    val ageOrDefault: Int
        get() = age ?: 50

    val weightOrDefault: Double
        get() = weight ?: 85.0

    val bmi: Double
        get() = ComputeUtils.computeBmi(heightOrDefault, weightOrDefault)

    val heightOrDefault: Double
        get() = height ?: 160.0

    /**
     * When units is null, detection runs again on every read instead of being cached.
     */
    val unitsOrDefault: Units
        get() = units ?: Units.detectDefault()

}
