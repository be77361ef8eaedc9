/*
 * Wraps one of two composables behind a single invoke, picked by the kind that the chosen
 * constructor sets. The constructor taking PerformData and PeriodRange sets kind 0 and leads to
 * GoalAchievementInfo. The one taking a String and TextStyle sets kind 1 and leads to
 * OnBoardingTitle. Because the shared fields are untyped, periodRange carries the TextStyle in the
 * second case.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import tech.torravel.walkfit.features.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

/**
 * The primary constructor is private, so kind can only be set together with matching types in data
 * and periodRange, which keeps the casts in invoke consistent.
 */
class GraphContentComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val width: Int,
    val height: Int,
    val data: Any,
    val periodRange: Any,
) {
    constructor(
        width: Int,
        height: Int,
        data: GoalAchieveInfo.PerformData,
        periodRange: PeriodRange,
        modifier: Modifier,
    ) : this(
        kind = 0,
        modifier = modifier,
        width = width,
        height = height,
        data = data,
        periodRange = periodRange,
    )

    constructor(
        data: String,
        modifier: Modifier,
        width: Int,
        height: Int,
        textStyle: TextStyle,
    ) : this(
        kind = 1,
        modifier = modifier,
        width = width,
        height = height,
        data = data,
        periodRange = textStyle,
    )

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> GoalAchievementInfo(
                width = width,
                height = height,
                data = data as GoalAchieveInfo.PerformData,
                periodRange = periodRange as PeriodRange,
                modifier = modifier,
            )

            else -> OnBoardingTitle(
                text = data as String,
                modifier = modifier,
                width = width,
                height = height,
                textStyle = periodRange as TextStyle,
            )
        }
    }
}
