package tech.torravel.walkfit.core.utils

import kotlin.math.pow

object ComputeUtils {

    /**
     * Calculates Body Mass Index by given [weight] and [height] param
     * @param weight in kg
     * @param height in cm
     * @return double with bmi value
     */
    fun computeBmi(height: Double, weight: Double): Double {
        // Height goes from cm to m first: 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.9.
        return weight / ((height / 100).pow(2.0))
    }
}
