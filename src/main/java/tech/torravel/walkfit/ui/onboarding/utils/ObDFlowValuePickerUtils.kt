/*
 * Fills in onboarding body values the user has not entered yet and computes BMI from them. A
 * missing height falls back to a fixed per-sex constant, and a missing weight falls back to the
 * ideal weight for that height, so every function accepts null input. Imperial values are inches
 * and pounds, and they are converted to metric only for the BMI call. The remember variants cache
 * the same fallbacks across recompositions.
 */
package tech.torravel.walkfit.ui.onboarding.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlin.math.pow

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.utils.ComputeUtils

object ObDFlowValuePickerUtils {

    /**
     * Nulls are filled before conversion, so an imperial 70 in and 150 lb become about 177.8 cm
     * (70 / 0.393701) and 68.0 kg (150 * 0.45359236) before the shared formula sees them.
     */
    fun computeBmi(height: Double?, weight: Double?, units: Units, isFemale: Boolean): Double {
        val targetHeight: Double = height ?: getDefaultHeight(isFemale, units)
        val targetWeight: Double = weight ?: getIdealWeight(targetHeight, units)
        // Imperial values are converted to centimeters and kilograms
        val (bmiHeight: Double, bmiWeight: Double) = when (units) {
            Units.METRIC -> targetHeight to targetWeight
            Units.IMPERIAL -> (targetHeight / 0.393701f) to (targetWeight * 0.45359236f)
        }
        return ComputeUtils.computeBmi(height = bmiHeight, weight = bmiWeight)
    }

    fun getDefaultHeight(isFemale: Boolean, units: Units): Double {
        // The constants are centimeters, and the imperial branch returns inches, e.g. 163 *
        // 0.393701 ≈ 64.2.
        val height: Double = if (isFemale) 177.0 else 163.0
        return when (units) {
            Units.METRIC -> height
            Units.IMPERIAL -> height * 0.393701f
        }
    }

    // A given or ideal weight is reduced to 90%; the defaults are returned as they are
    fun getDefaultWeight(weight: Double?, height: Double?, units: Units, isFemale: Boolean): Double {
        // The return inside run exits the whole function, which is how the fixed defaults skip the
        // final 0.9 factor. A given metric weight of 70 yields 63.
        return (weight
            ?: height?.let { h -> getIdealWeight(height = h, units = units) }
            ?: run {
                val w = if (isFemale) 72.0 else 58.0
                return when (units) {
                    Units.METRIC -> w
                    Units.IMPERIAL -> w / 0.45359236f
                }
            }) * 0.9
    }

    // Weight that gives a BMI of 21 for the given height
    fun getIdealWeight(height: Double, units: Units): Double {
        // For 170 cm this gives 21 * 1.7² ≈ 60.7 kg; for 70 in it gives 70² * 21 / 703 ≈ 146.4 lb,
        // 703 being the usual imperial BMI factor.
        return when (units) {
            Units.METRIC -> 21 * ((height / 100.0).pow(2.0))
            Units.IMPERIAL -> (height.pow(2.0) * 21) / 703
        }
    }

    @Composable
    fun rememberDefaultHeight(height: Double?, units: Units, isFemale: Boolean): Double {
        return remember(height, units, isFemale) {
            height ?: getDefaultHeight(isFemale, units)
        }
    }

    @Composable
    fun rememberDefaultWeight(weight: Double?, height: Double?, units: Units, isFemale: Boolean): Double {
        // Keying on the remembered height keeps the fallback weight in step with the height the
        // picker shows.
        val defaultHeight = rememberDefaultHeight(height, units, isFemale)
        return remember(defaultHeight, weight) {
            weight ?: getIdealWeight(defaultHeight, units)
        }
    }

}
