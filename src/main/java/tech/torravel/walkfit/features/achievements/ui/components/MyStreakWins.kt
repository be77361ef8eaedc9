/*
 * Renders a streak-awards section: a header row with a title and a tappable "see all" control,
 * then a horizontally scrolling row of award cards. Tapping the control calls onSeeAllClick, and
 * tapping a card passes that card's AwardState to onAchievementClick. The theme's extra
 * typography, shapes and colors are read from composition locals and must be the Walk subclasses,
 * or composition fails. Card width scales with the width the section is given, and the row starts
 * scrolled to initialIndex.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.models.awards.AwardState

/**
 * The opt-in is needed because the Material 2 Surface overload that takes onClick, used for each
 * card, is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyStreakWins(
    streakAchievementStates: PersistentList<AwardState>,
    initialIndex: Int,
    onSeeAllClick: () -> Unit,
    onAchievementClick: (AwardState) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .zIndex(2f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.my_streak_wins),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                    .subtitleLarge,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
            )
            Box(modifier = Modifier) {
                // Clipping comes before clickable, so the ripple stays inside the tiny shape.
                // Padding comes after clickable, so the horizontal padding is part of the touch
                // target.
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .clip(
                            (LocalExtraShapes.current as? WalkExtraShapes
                                ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                                .tiny
                        )
                        .clickable(onClick = onSeeAllClick)
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.see_all),
                        style = (LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                            .buttonMedium,
                        color = (LocalExtraColors.current as? WalkExtraColors
                            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                            .accent,
                    )
                }
            }
        }

        BoxWithConstraints {
            // Card width is proportional to the available width. For example, a 360dp maxWidth
            // gives 125dp cards, and 720dp gives 250dp cards.
            val widthToLocalWidthRatio = 125f / 360f
            val width = maxWidth * widthToLocalWidthRatio
            // The index is used only when the state is first created. If initialIndex changes
            // later, the row does not scroll again.
            val lazyRowState = rememberLazyListState(initialIndex)
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                state = lazyRowState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so items are identified by position. Reordering the list moves
                // scroll and item state with the position, not with the award.
                items(streakAchievementStates) { awardState ->
                    Surface(
                        onClick = { onAchievementClick(awardState) },
                        modifier = Modifier
                            .width(width)
                            .applyShadow(shape = MaterialTheme.shapes.medium)
                    ) {
                        // The padding is applied to the badge inside the Surface, so the
                        // clickable, shadowed card surrounds the badge with that margin.
                        AwardBadgeItem(
                            state = awardState,
                            showCount = false,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            )
                        )
                    }
                }
            }
        }
    }
}
