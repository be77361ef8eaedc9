/*
 * Shows the awards details page as a four-column lazy grid of category titles, award badges and
 * expand or collapse buttons, built from the state of AwardsDetailsViewModel. AwardsDetailsScreen
 * collects the view model's state and effects, turns award effects into bottom sheets on the
 * shared MultiTypeModalBottomSheetState, and passes the state and handleEvent down to
 * AwardsDetailsScreenContent. The content composable works out background ranges per category from
 * the flat item list. Clicks go back to the view model as AwardsDetailsEvent values, and the
 * result comes back as new state or as further effects.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.modifiers.ItemsBackgroundConfig
import tech.torravel.walkfit.core_compose.extensions.modifiers.itemsBackground
import tech.torravel.walkfit.features.achievements.ui.components.AwardBadgeItem
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardItem
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsEffect
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsState
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsBottomSheetType
import tech.torravel.walkfit.models.awards.AwardCategory

@Composable
fun AwardsDetailsScreen(
    showBackHandler: Boolean,
    bottomSheetState: MultiTypeModalBottomSheetState,
    modifier: Modifier = Modifier,
    model: AwardsDetailsViewModel = hiltViewModel(),
) {
    // Each new state emitted by the view model recomposes the screen with the updated item list.
    val state by model.state.collectAsState()
    val navController = LocalNavController.current

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is AwardsDetailsEffect.OpenStreakAchievementLocked -> {
                    // Locked awards get an info sheet that carries only the award type and a fixed
                    // source tag.
                    val type = AchievementsBottomSheetType.LockedAwardInfo(
                        type = effect.type,
                        source = "awards_screen",
                    )
                    bottomSheetState.show(type, null)
                }

                is AwardsDetailsEffect.OpenStreakAchievementUnlocked -> {
                    // Unlocked awards also carry the unlock date, and confetti is turned off for
                    // sheets opened from this list.
                    val type = AchievementsBottomSheetType.UnlockedAwardInfo(
                        type = effect.type,
                        source = "awards_screen",
                        date = effect.date,
                        showConfetti = false,
                    )
                    bottomSheetState.show(type, null)
                }
            }
        }
    }
    // The screen load is reported once the page is shown, that is while showBackHandler is true.
    if (showBackHandler) {
        SideKeyEffect(Unit) {
            model.handleEvent(AwardsDetailsEvent.ScreenLoaded)
        }
    }

    // The content composable gets only plain state and a callback, so it does not depend on the
    // view model.
    AwardsDetailsScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}


@Composable
internal fun AwardsDetailsScreenContent(
    state: AwardsDetailsState,
    onEvent: (AwardsDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same grid state is given to the grid and to itemsBackground, so the backgrounds are laid
    // out against the grid's current scroll position.
    val gridState = rememberLazyGridState()

    val primaryColor = MaterialTheme.colors.primary

    val primaryShape = MaterialTheme.shapes.medium
    // One background block per category: from the item after its title up to the item before the next title
    val backgroundsConfig = remember(primaryColor, primaryShape, state.items) {
        // Recomputed only when the color, shape or items change. Example: for items [Title, Badge,
        // Badge, Title, Badge, Button], the title at 0 sets start 1, the title at 3 closes 1..2
        // and sets start 4, and the final step closes 4..5. With no titles the list stays empty,
        // and items before the first title get no background.
        persistentListOf<ItemsBackgroundConfig>().builder().apply {
            var startIndex: Int? = null
            for (index in state.items.indices) {
                if (state.items[index] is AwardItem.CategoryTitle) {
                    // Closes the previous category's block just before this title. The first title
                    // has no open block, so nothing is added for it.
                    startIndex?.let { addBackgroundConfig(primaryColor, primaryShape, it, index - 1) }
                    startIndex = index + 1
                }
            }
            // The last category has no following title, so its block runs to the final item,
            // including a trailing expand button.
            startIndex?.let { addBackgroundConfig(primaryColor, primaryShape, it, state.items.size - 1) }
        }.build()
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier
            .fillMaxSize()
            .itemsBackground(gridState, backgroundsConfig),
        state = gridState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = bottomInsetPadding() + 24.dp,
        ),
    ) {
        // Lazy grid keys must be unique. Titles and buttons are keyed by category, and badges by
        // the text of their state, so two badges with equal state text would clash. Badges take
        // one of the four columns, while titles and buttons fill a whole row, so each category
        // starts on a new row.
        items(
            items = state.items,
            key = { item ->
                when (item) {
                    is AwardItem.AwardBadge -> "badge_${item.state}"
                    is AwardItem.CategoryTitle -> "title_${item.category}"
                    is AwardItem.ExpandListButton -> "expand_${item.category}"
                }
            },
            span = { item ->
                if (item is AwardItem.AwardBadge) GridItemSpan(1) else GridItemSpan(maxLineSpan)
            },
        ) { item ->
            when (item) {
                is AwardItem.AwardBadge -> {
                    // The click is debounced and uses an unbounded ripple, so the ripple can
                    // spread past the badge's padded bounds.
                    AwardBadgeItem(
                        state = item.state,
                        showCount = true,
                        modifier = Modifier
                            .animateItem()
                            .padding(item.padding)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = rememberDebouncedAction {
                                    onEvent.invoke(AwardsDetailsEvent.AchievementClick(item.state))
                                }
                            )
                            .fillMaxWidth(1f)
                    )
                }

                is AwardItem.CategoryTitle -> {
                    CategoryTitle(
                        category = item.category,
                        modifier = Modifier
                            .animateItem()
                            .padding(top = 24.dp, bottom = 12.dp)
                            .fillMaxWidth(1f)
                    )
                }

                is AwardItem.ExpandListButton -> {
                    ExpandListButton(
                        modifier = Modifier
                            .animateItem()
                            .padding(16.dp, 8.dp, 16.dp, 16.dp),
                        onClick = rememberDebouncedAction {
                            // The button sends the opposite of its current state. The new item
                            // list comes back through state, which also rebuilds the background
                            // ranges because items are a key of that remember.
                            if (item.isExpanded) {
                                onEvent.invoke(AwardsDetailsEvent.CollapseAwardsClick(item.category))
                            } else {
                                onEvent.invoke(AwardsDetailsEvent.ExpandAwardsClick(item.category))
                            }
                        },
                        expanded = item.isExpanded,
                    )
                }
            }
        }
    }
}


/**
 * Maps each award category to its heading string. The when expression must cover every category,
 * so adding a category requires a new branch here.
 */
@Composable
private fun CategoryTitle(
    category: AwardCategory,
    modifier: Modifier,
) {
    val title = when (category) {
        AwardCategory.STREAKS -> R.string.achievements_streaks
        AwardCategory.STEPS -> R.string.achievements_steps
        AwardCategory.WORKOUTS -> R.string.achievements_workouts
        AwardCategory.CHALLENGES -> R.string.ment_ment_challenges
    }

    val text = stringResource(title)
    MaterialTheme.typography
    // The section title style exists only on WalkExtraTypography. If the theme provides any other
    // extra typography, this throws IllegalStateException instead of falling back to another
    // style.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    Text(
        text = text,
        modifier = modifier,
        style = extraTypography.sectionTitle,
    )
}


@Composable
private fun ExpandListButton(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The label switches between "show less" and "show all" depending on whether the category is
    // currently expanded.
    WalkButton(
        text = stringResource(if (expanded) R.string.data_show_less_button else R.string.data_show_all_button),
        onClick = onClick,
        modifier = modifier,
    )
}


/**
 * Adds one background block covering grid items startIndex through endIndex inclusive, using the
 * theme's primary color, medium shape and a default shadow. The 16dp start and end padding match
 * the grid's 16dp horizontal content padding.
 */
private fun PersistentList.Builder<ItemsBackgroundConfig>.addBackgroundConfig(
    primaryColor: Color,
    primaryShape: CornerBasedShape,
    startIndex: Int,
    endIndex: Int,
) {
    this += ItemsBackgroundConfig(
        firstItemIndex = startIndex,
        lastItemIndex = endIndex,
        color = primaryColor,
        shape = primaryShape,
        shadow = ItemsBackgroundConfig.ShadowConfig(),
        startPadding = 16.dp,
        endPadding = 16.dp,
    )
}
