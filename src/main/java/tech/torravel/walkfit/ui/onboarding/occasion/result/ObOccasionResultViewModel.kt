/*
 * Builds the occasion result subtitle: setData feeds a user and a formatted deadline date into
 * state flows, which are combined into OccasionWeightSubtitleData once both are set. point exposes
 * pointFlow read-only, and the companion holds pure BMI-multiplier and kilogram-conversion
 * helpers.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import android.content.Context

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractorImpl
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.utils.TextFormatter

@HiltViewModel
@Stable
class ObOccasionResultViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl,
) : BaseViewModel() {

    /**
     * All three sources start as null, and filterNotNull keeps the subtitle from being built until
     * setData has supplied both the user and the date.
     */
    private val userFlow = MutableStateFlow<MutableUser?>(null)
    private val dateFlow = MutableStateFlow<String?>(null)
    private val pointFlow = MutableStateFlow<PointResult?>(null)

    val point: StateFlow<PointResult?> = pointFlow.asStateFlow()

    val weightSubtitleData: StateFlow<OccasionWeightSubtitleData?> =
        combine(userFlow.filterNotNull(), dateFlow.filterNotNull()) { user, deadlineDate ->
            val weight = user.targetWeight
            // The unit name follows the user's unit system, so a target weight of 70 reads as 70,
            // a space, then that name.
            val unit = TextFormatter.getUnitsName(context, user.unitsOrDefault)
            OccasionWeightSubtitleData(
                formattedWeight = "$weight $unit",
                formattedDate = deadlineDate
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Sets the user and the formatted occasion date that [weightSubtitleData] is built from. */
    fun setData(user: MutableUser, formattedDate: String) {
        userFlow.value = user
        dateFlow.value = formattedDate
    }

    companion object {
        fun bmiMultiplier(user: MutableUser): Float {
            val bmi = user.bmi
            // Upper bounds are inclusive and checked in order: BMI 24.9 gives 1, 27 gives 1.5, 32
            // gives 1.7 and 35 gives 2.
            return when {
                bmi <= 24.9 -> return 1f
                bmi <= 29.9 -> return 1.5f
                bmi <= 34.9 -> return 1.7f
                else -> return 2f
            }
        }

        fun toKilograms(x: Double, user: MutableUser): Double {
            return when (user.unitsOrDefault) {
                // The factor is a Float literal widened to Double; metric values pass through
                // unchanged.
                Units.IMPERIAL -> x * 0.45359236f
                Units.METRIC -> x
            }
        }
    }
}
