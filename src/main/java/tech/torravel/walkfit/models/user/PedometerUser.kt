/*
 * Holds a user's units and body data for the watch layer and derives a stride length from age and
 * BMI.
 */
package tech.torravel.walkfit.models.user

import tech.torravel.fitapps_watch.data.model.WatchUser
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.utils.ComputeUtils

data class PedometerUser(
    val units: Units,
    override val height: Double,
    override val weight: Double,
    override val age: Int
) : WatchUser {
    /**
     * Computed once on first access, which works because height and weight are vals.
     */
    private val bmi by lazy { ComputeUtils.computeBmi(height, weight) }

    fun strideLength(): Double {
        // Age 50 with BMI 30 gives 4.5, and age 51 gives 3.8 whatever the BMI.
        return if ((age <= 50) && !(bmi > 35.0)) 4.5 else 3.8
    }
}
