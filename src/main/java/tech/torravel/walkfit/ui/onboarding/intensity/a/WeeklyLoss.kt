package tech.torravel.walkfit.ui.onboarding.intensity.a

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The weight lost per week, in the units of [weight], at an intensity from 0 to 1: from 0.3% of the
 * weight a week at 0 to 0.7% at 1 (the personal plan's easy and hard weekly rates), rounded to 2
 * places. 80 kg at 0.5 gives 0.4.
 */
fun weeklyLoss(intensity: Float, weight: Double): Float =
    BigDecimal(weight * (0.003 + 0.004 * intensity))
        .setScale(2, RoundingMode.HALF_UP)
        .toFloat()
