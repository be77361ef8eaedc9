/*
 * Previews GraphPageItem on its own. Three nullable period-item states start empty and are passed
 * as the active, i and previous items, together with a remembered daily goal info. A "refresh"
 * button below receives a callback built from the same three states. Reading `.value` here means
 * the graph recomposes whenever any of those states is written.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.features.settings.personal_details.ui.ActionLambda
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem

/**
 * Held as a composable lambda value. Every state inside is remembered, so its value survives
 * recomposition of the preview.
 */
internal val GraphPageItemPreviewLambda: @Composable () -> Unit = {
    // No initial value is available for this state; it starts empty
    val iState = remember<MutableState<StatisticsPerPeriodItem?>> { mutableStateOf(null) }

    val activeState = remember { mutableStateOf<StatisticsPerPeriodItem?>(null) }

    // No initial value is available for this state; it starts empty
    val prevState = remember<MutableState<StatisticsPerPeriodItem?>> { mutableStateOf(null) }

    Column {
        // The same MutableState instance goes both to GraphPageItem and to the remembered
        // callback, so they share one daily goal info.
        val dailyGoalInfo = remember { mutableStateOf(StatisticsDailyGoalInfo()) }

        // The fourth argument is null. The width fills the parent, and the height follows from the
        // fixed aspect ratio.
        GraphPageItem(
            activeState.value,
            iState.value,
            prevState.value,
            null,
            dailyGoalInfo,
            remember { SingleStateLambda(dailyGoalInfo, 5) },
            remember { ActionLambda(11) },
            Modifier.fillMaxWidth().aspectRatio(1.1384616f),
        )

        InnerWalkButton(
            "refresh",
            remember { TripleStateLambda(activeState, prevState, iState, 2) },
        )
    }
}
