/*
 * Holds the body measures used by step and calorie computations.
 */
package tech.torravel.fitapps_data_manager.data.model

import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils

data class UserFitnessInfo(
    val height: Double,
    val weight: Double,
    val age: Int,
    val isFemale: Boolean,
) {
    /**
     * Computed on first read, then cached. As a body property, it is left out of equals, hashCode
     * and copy.
     */
    val bmrPerMin: Double by lazy {
        PedometerComputeUtils.computeBmr(
            height = height,
            weight = weight,
            age = age,
            isFemale = isFemale
        )
    }
}
