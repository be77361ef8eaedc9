/*
 * Renders a fitness-level question: a padded title from a string resource above a scrollable
 * column of answer cards, one card for each entry of the answers map. The card whose key equals
 * the current answer is drawn as selected, and a tap reports that card's key through the callback.
 * The composable keeps no selection of its own, so the caller owns the answer and must pass the
 * new value back for the highlight to move.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.a

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingTitleDescriptionItem
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData

/**
 * Cards appear in the map's iteration order, and an empty map renders only the title.
 */
@Composable
fun FitnessLevelAScreenContent(
    @StringRes titleRes: Int,
    answers: PersistentMap<FitnessLevelAnswer, TitleDescriptionItemData>,
    answer: FitnessLevelAnswer?,
    onAnswerClick: (FitnessLevelAnswer) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each card's click lambda reads onActionState.value at tap time, so it is remembered once per
    // key yet still calls whatever callback the state holds when tapped.
    val onActionState = rememberActionState(onAnswerClick)

    Column(
        modifier = modifier,
    ) {
        OnBoardingTitle(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
        )
        // Only the answer list scrolls, while the title above stays fixed; cards sit 12dp apart
        // and are centered vertically when they are shorter than the available space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            for ((key, itemData) in answers) {
                // A null answer matches no key, so no card is selected until the user picks one.
                OnBoardingTitleDescriptionItem(
                    data = itemData,
                    selected = key == answer,
                    onClick = remember(onActionState, key) {
                        { onActionState.value(key) }
                    }
                )
            }
        }
    }
}

/**
 * Previews an empty answers map, showing the title alone with nothing selected.
 */
@Preview
@Composable
private fun ObFitnessLevelAScreenContentLambda() {
    FitnessLevelAScreenContent(
        titleRes = R.string.app_which_describes_best,
        answers = persistentMapOf(),
        answer = null,
        onAnswerClick = remember { {} },
    )
}
