package tech.torravel.walkfit.ui.personal_plan.items

// Positions of the picker stops as fractions of the track width.
internal object IntensityPickerStopFractions {
    /**
     * Easy and Hard mirror each other around Balanced: 0.055 + 0.945 = 1.
     */
    const val Easy = 0.055f
    const val Balanced = 0.5f
    const val Hard = 0.945f
}
