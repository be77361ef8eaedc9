/*
 * Already formatted weight and date strings that the view model combines.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.runtime.Immutable

@Immutable
data class OccasionWeightSubtitleData(val formattedWeight: String, val formattedDate: String)
