/*
 * Selects how the occasion weight graph is drawn. It is either a personal-plan weight data item or
 * an animated style with current and target points, an optional extra point, intermediate points
 * and the unit system.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlinx.collections.immutable.PersistentList

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems

@Stable
sealed interface OccasionWeightGraphStyle {
    @Immutable
    data class PersonalGoals(val value: PersonalGoalsItems.WeightData) : OccasionWeightGraphStyle

    @Immutable
    data class Animated(
        val current: PointResult,
        val target: PointResult,
        val extra: PointResult?,
        val intermediate: PersistentList<PointResult>,
        val units: Units
    ) : OccasionWeightGraphStyle
}
