/*
 * Shows a two-page swipeable feedback card after a workout: one page asks how hard it was (three
 * answers) and the other asks whether the user liked it (two answers). CompleteFeedbackPager owns
 * the pager state and wraps the caller's callbacks so that answering one question while the other
 * is still unanswered scrolls to the other page after a short pause. Each page builds a fixed
 * answer list and passes it to a generic row that draws equal-width selectable items split by
 * dividers. The chosen answers live with the caller; the row and its items only compare each
 * item's key with the selected value passed in.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.VerticalDivider
import tech.torravel.walkfit.components_compose.WalkHorizontalPagerIndicator
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

/**
 * A null option means that question has not been answered yet. The callbacks only report a new
 * choice, so the caller must pass the updated option back in for the selection to show.
 */
@Composable
fun CompleteFeedbackPager(
    difficultyOption: FeedbackDifficultyOption?,
    onDifficultyOptionChange: (FeedbackDifficultyOption) -> Unit,
    likeOption: FeedbackLikeOption?,
    onLikeOptionChange: (FeedbackLikeOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count is fixed at two to match the two branches of the when below; any other
        // index would render an empty box.
        val pagerState = rememberPagerState(pageCount = { 2 })
        BoxWithConstraints {
            val density = LocalDensity.current
            // Page side length in dp is the available width minus the 16dp content padding on each
            // side, so a 360dp width gives 328dp. The box below uses it for both width and height,
            // so every page is square.
            val pageWidth = with(density) { constraints.maxWidth.toDp() - 32.dp }.value
            // Page to scroll to after an answer was given, null when nothing is pending
            val pendingPage = remember { mutableStateOf<Int?>(null) }
            // The LaunchedEffect is keyed by the target page. The 200ms delay lets the selection
            // animation play before the scroll. Resetting to null afterwards removes the effect,
            // so the same page can be requested again later. Setting a different page before it
            // finishes restarts the effect with the new key.
            pendingPage.value?.let { page ->
                LaunchedEffect(page) {
                    delay(200)
                    pagerState.animateScrollToPage(page)
                    pendingPage.value = null
                }
            }
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 16.dp
            ) { page ->
                Box(
                    modifier = Modifier.size(pageWidth.dp)
                ) {
                    when (page) {
                        // Both options are remember keys, so the lambda always sees the current
                        // likeOption rather than the one from an earlier composition.
                        0 -> difficultyFeedback(
                            option = difficultyOption,
                            onOptionChange = remember(difficultyOption, likeOption, onDifficultyOptionChange) {
                                { option: FeedbackDifficultyOption ->
                                    onDifficultyOptionChange(option)
                                    // The jump only happens while the other question is
                                    // unanswered. Picking EASY with likeOption null moves to page
                                    // 1; picking it with likeOption YES leaves the pager where it
                                    // is.
                                    if (likeOption == null) pendingPage.value = 1
                                }
                            }
                        )

                        1 -> likeFeedback(
                            option = likeOption,
                            onOptionChange = remember(difficultyOption, likeOption, onLikeOptionChange) {
                                { option: FeedbackLikeOption ->
                                    onLikeOptionChange(option)
                                    // This mirrors the difficulty page: a like answer sends the
                                    // user back to page 0 only if difficulty is still null.
                                    if (difficultyOption == null) pendingPage.value = 0
                                }
                            }
                        )
                    }

                }
            }
        }
        // The indicator reads the same pagerState, so it follows both manual swipes and the
        // automatic scrolls above.
        WalkHorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.padding(top = 20.dp)
        )
    }
}

/**
 * Items are generic over their key type T and share the row width equally through weight(1f).
 * IntrinsicSize.Min height lets the dividers stretch to the tallest item.
 */
@Composable
private fun <T> feedbackAnswerRow(
    title: String,
    items: PersistentList<FeedbackAnswerItem<T>>,
    selected: T?,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = title,
            style = typography.titleSmall
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(top = 12.dp)
        ) {
            // A divider goes before every item except the first, so n items get n - 1 dividers.
            items.forEachIndexed { index, item ->
                if (index != 0) {
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The divider is hidden next to the selected item
                    val dividerColor = remember(selected, items) {
                        val defaultDividerColor = extraColors.divider
                        // The divider at index sits between items index - 1 and index. It turns
                        // transparent if either neighbour is selected. With three items and the
                        // middle one selected, both dividers vanish; with the first one selected,
                        // only the divider before index 1 does.
                        if (item.key == selected || items[index - 1].key == selected)
                            defaultDividerColor.copy(alpha = 0f)
                        else
                            defaultDividerColor
                    }
                    // Switching between the visible and transparent color fades the divider
                    // instead of snapping it.
                    val animatedDividerColor by animateColorAsState(
                        targetValue = dividerColor,
                        label = "Color animation"
                    )
                    VerticalDivider(modifier = Modifier.padding(vertical = 8.dp), color = animatedDividerColor)
                }

                CompleteFeedbackSelectableItem(
                    selected = selected,
                    item = item,
                    onClick = onSelect,
                    modifier = Modifier.weight(1f)
                )

            }
        }
    }
}

/**
 * isSelected starts as false and is set inside the SideKeyEffect block, which is given selected as
 * its key, by comparing this item's key with selected. The transition below animates from that
 * flag.
 */
@Composable
private fun <T> CompleteFeedbackSelectableItem(
    selected: T?,
    item: FeedbackAnswerItem<T>,
    onClick: (T) -> Unit,
    modifier: Modifier,
) {
    val isSelected = remember {
        mutableStateOf(false)
    }
    SideKeyEffect(selected) {
        isSelected.value = item.key == selected
    }
    val transition = updateTransition(
        targetState = isSelected.value,
        label = "animate feedback item depends on if it selected or not"
    )
    // The background moves with a default tween between the theme's selectedBackground and the
    // plain surface color.
    val backgroundColor by transition.animateColor(
        transitionSpec = { tween() }
    ) {
        if (it) {
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            extraColors.selectedBackground
        } else {
            MaterialTheme.colors.surface
        }
    }
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier
                .clickable {
                    // Clicking the item that is already selected does nothing, so onClick, and
                    // with it the pager's page jump, only fires when the answer actually changes.
                    if (item.key != selected) onClick(item.key)
                }
                .padding(8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified draws the drawable in its own colors instead of tinting it. The
            // title text below carries the meaning, so the icon has no content description.
            Icon(
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // Titles are held to one line and cut off with an ellipsis, so long translations
            // cannot make one item taller than the others.
            Text(
                text = stringResource(id = item.titleRes),
                style = typography.bodyLarge,
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Offers the difficulty answers EASY, PERFECT and HARD, in that order from left to right. The list
 * is remembered without keys because its contents never change, and keeping the same instance also
 * keeps the divider color remember in the row from resetting.
 */
@Composable
private fun difficultyFeedback(
    option: FeedbackDifficultyOption?,
    onOptionChange: (FeedbackDifficultyOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = remember {
        persistentListOf(
            FeedbackAnswerItem(
                iconRes = R.drawable.ic_smile_left,
                titleRes = R.string.workout_session_feedback_easy,
                key = FeedbackDifficultyOption.EASY
            ),
            FeedbackAnswerItem(
                iconRes = R.drawable.ic_smile_middle,
                titleRes = R.string.workout_session_feedback_perfect,
                key = FeedbackDifficultyOption.PERFECT
            ),
            FeedbackAnswerItem(
                iconRes = R.drawable.ic_smile_right,
                titleRes = R.string.workout_session_feedback_hard,
                key = FeedbackDifficultyOption.HARD
            )
        )
    }
    feedbackAnswerRow(
        title = stringResource(id = R.string.workout_session_feedback_difficulty),
        items = items,
        selected = option,
        onSelect = onOptionChange,
        modifier = modifier
    )
}

/**
 * Offers the like answers with NO on the left and YES on the right. Like the difficulty page, it
 * builds the list once and passes the caller's option and callback straight through to the row.
 */
@Composable
private fun likeFeedback(
    option: FeedbackLikeOption?,
    onOptionChange: (FeedbackLikeOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = remember {
        persistentListOf(
            FeedbackAnswerItem(
                iconRes = R.drawable.ic_dislike,
                titleRes = R.string.workout_session_feedback_dislike,
                key = FeedbackLikeOption.NO
            ),
            FeedbackAnswerItem(
                iconRes = R.drawable.ic_like,
                titleRes = R.string.workout_session_feedback_like,
                key = FeedbackLikeOption.YES
            )
        )
    }
    feedbackAnswerRow(
        title = stringResource(id = R.string.workout_session_feedback_like_workout),
        items = items,
        selected = option,
        onSelect = onOptionChange,
        modifier = modifier
    )
}
