/*
 * Builds the post-workout feedback block: a two-page horizontal pager with a difficulty question
 * and a like question, each shown as a row of tappable answer cards. CompleteFeedbackPager keeps
 * only the pager position and a pending auto-scroll. The chosen answers arrive as parameters and
 * leave through change callbacks, so the caller owns the selection. DifficultyCompleteFeedback and
 * LikeCompleteFeedback fix their answer lists and hand them to the generic CompleteFeedback, which
 * places cards with dividers between them. Each CompleteFeedbackSelectableItem animates its own
 * background from the selected key. Composition throws unless the theme provides WalkExtraColors
 * and WalkExtraTypography.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_core.extensions.pxToDp
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.WalkHorizontalPagerIndicator
import tech.torravel.walkfit.components_compose.WalkDivider
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

/**
 * Shows a title above one row of answer cards. A card counts as selected when its key equals
 * selectedKey by ==. A null selectedKey selects nothing, and two answers sharing a key would both
 * light up.
 */
@Composable
private fun <T> CompleteFeedback(
    title: String,
    answers: PersistentList<FeedbackAnswerItem<T>>,
    selectedKey: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The safe cast plus throw fails composition with IllegalStateException whenever the
        // current extra typography is not a WalkExtraTypography.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = title,
            style = extraTypography.title
        )

        // IntrinsicSize.Min sets the row height to the minimum intrinsic height of its tallest
        // child, so every card and divider gets one definite height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(top = 12.dp)
        ) {
            // A divider goes before every answer except the first, so n answers give n−1 dividers;
            // the three difficulty answers give two.
            answers.forEachIndexed { index, item ->
                if (index != 0) {
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The divider next to the selected answer is hidden
                    val targetDividerColor = remember(selectedKey, answers) {
                        // Recomputed when selectedKey or answers change. A divider hides if the
                        // answer on either side of it is selected. With PERFECT (index 1)
                        // selected, the dividers before index 1 and index 2 both hide; with EASY
                        // selected, only the first hides. With null selected, none hide.
                        if (item.key == selectedKey ||
                            answers[index - 1].key == selectedKey) {
                            // Setting alpha to 0 keeps the divider in the layout, so the cards do
                            // not shift when the selection moves, and the color can fade instead
                            // of popping.
                            extraColors.divider.copy(alpha = 0f)
                        } else {
                            extraColors.divider
                        }
                    }
                    // Fades each divider between its visible and transparent color whenever the
                    // target changes.
                    val dividerColor by animateColorAsState(
                        targetValue = targetDividerColor
                    )
                    WalkDivider(color = dividerColor, verticalPadding = 8.dp)
                }
                // weight(1f) on every card splits the width left after the dividers equally among
                // the answers.
                CompleteFeedbackSelectableItem(
                    selectedKey = selectedKey,
                    item = item,
                    onItemSelected = onItemSelected,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Hosts the two questions on swipeable pages with a dot indicator. After the first answer to
 * either question, it scrolls to the other question.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CompleteFeedbackPager(
    difficultyOption: FeedbackDifficultyOption?,
    onDifficultyOptionChange: (FeedbackDifficultyOption) -> Unit,
    likeOption: FeedbackLikeOption?,
    onLikeOptionChange: (FeedbackLikeOption) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count is fixed at 2, matching the two branches of the when below.
        val pagerState = rememberPagerState(pageCount = { 2 })

        BoxWithConstraints {
            // The page width is the container width minus 32dp, which is the 16dp content padding
            // on each side; a 360dp container gives 328dp pages.
            val pageWidth = constraints.maxWidth.pxToDp() - 32.dp

            // Holds the page still to be scrolled to; null means no scroll is pending.
            var selectedPage by remember {
                mutableStateOf<Int?>(null)
            }

            // Moves to the other question after the first answer is given
            selectedPage?.let { page ->
                LaunchedEffect(selectedPage) {
                    // The 200 ms pause keeps the tapped card's color transition on screen before
                    // the pager starts moving.
                    delay(200)
                    pagerState.animateScrollToPage(page)
                    // Clearing the value removes this effect from composition until another first
                    // answer sets a page again.
                    selectedPage = null
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 16.dp
            ) { page ->
                Box(
                    modifier = Modifier
                        .width(pageWidth)
                ) {
                    // Page 0 is difficulty and page 1 is like. Other indices draw nothing, and
                    // none occur with a count of 2.
                    when (page) {
                        0 -> DifficultyCompleteFeedback(
                            option = difficultyOption,
                            onItemSelected = { option ->
                                if (difficultyOption == null && likeOption == null) {
                                    // The check reads both options as they were in this
                                    // composition, before the callback hands the answer up. So
                                    // only the very first answer to either question triggers the
                                    // scroll. Answering difficulty after like does not scroll
                                    // back, as long as the parent keeps the like answer.
                                    selectedPage = 1
                                }
                                onDifficultyOptionChange(option)
                            }
                        )

                        1 -> LikeCompleteFeedback(
                            option = likeOption,
                            onItemSelected = { option ->
                                if (difficultyOption == null && likeOption == null) {
                                    // This mirrors page 0: a first answer given here scrolls back
                                    // to the difficulty question.
                                    selectedPage = 0
                                }
                                onLikeOptionChange(option)
                            }
                        )
                    }
                }
            }
        }

        // Shares pagerState with the pager, so the dots follow both swipes and the automatic
        // scroll.
        WalkHorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(top = 20.dp)
        )
    }
}

/**
 * Draws one answer as an icon above a one-line label on a rounded surface. A tap reports the
 * item's key unless that key is already selected.
 */
@Composable
private fun <T> CompleteFeedbackSelectableItem(
    selectedKey: T?,
    item: FeedbackAnswerItem<T>,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    // isSelected starts false and is set to selectedKey == item.key inside SideKeyEffect, keyed on
    // selectedKey. The transition below animates from this local copy rather than from the
    // parameter.
    var isSelected by remember { mutableStateOf(false) }
    SideKeyEffect(selectedKey) {
        isSelected = selectedKey == item.key
    }

    // The boolean transition drives the background color; each flip runs a default tween between
    // the two colors.
    val transition = updateTransition(
        targetState = isSelected,
        label = "animate feedback item depends on if it selected or not"
    )

    val backgroundColor by transition.animateColor(
        transitionSpec = { tween() }
    ) { isInnerSelected ->
        if (isInnerSelected) {
            // A selected card uses the theme's selectedBackground and an unselected one uses
            // MaterialTheme primary. The WalkExtraColors cast throws the same way as the
            // typography lookup.
            val extraColors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            extraColors.selectedBackground
        } else {
            MaterialTheme.colors.primary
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
                    // Tapping the already-selected card does nothing, so callers never receive the
                    // current key again and no auto-scroll can start from it.
                    if (selectedKey != item.key) {
                        onItemSelected(item.key)
                    }
                }
                .padding(8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )

            val text = stringResource(id = item.titleRes)
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                color = MaterialTheme.colors.secondary,
                style = extraTypography.label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows the difficulty question with EASY, PERFECT and HARD from left to right. The list is
 * remembered without keys, so it is built once per composition.
 */
@Composable
internal fun DifficultyCompleteFeedback(
    option: FeedbackDifficultyOption?,
    onItemSelected: (FeedbackDifficultyOption) -> Unit,
    modifier: Modifier = Modifier
) {
    val answers = remember {
        persistentListOf(
            FeedbackAnswerItem(
                key = FeedbackDifficultyOption.EASY,
                iconRes = R.drawable.emoji_easy_smile_32,
                titleRes = R.string.workout_completed_feedback_difficulty_answer_easy
            ),
            FeedbackAnswerItem(
                key = FeedbackDifficultyOption.PERFECT,
                iconRes = R.drawable.emoji_perfect_smile_32,
                titleRes = R.string.workout_completed_feedback_difficulty_answer_perfect
            ),
            FeedbackAnswerItem(
                key = FeedbackDifficultyOption.HARD,
                iconRes = R.drawable.emoji_hard_smile_32,
                titleRes = R.string.workout_completed_feedback_difficulty_answer_hard
            )
        )
    }

    CompleteFeedback(
        title = stringResource(id = R.string.complete_how_hard_it_was),
        answers = answers,
        selectedKey = option,
        onItemSelected = onItemSelected,
        modifier = modifier
    )
}

/**
 * Shows the like question with NO on the left and YES on the right. The answer list is built once
 * and then remembered.
 */
@Composable
internal fun LikeCompleteFeedback(
    option: FeedbackLikeOption?,
    onItemSelected: (FeedbackLikeOption) -> Unit,
    modifier: Modifier = Modifier
) {
    val answers = remember {
        persistentListOf(
            FeedbackAnswerItem(
                key = FeedbackLikeOption.NO,
                iconRes = R.drawable.emoji_dislike_32,
                titleRes = R.string.workout_completed_feedback_like_answer_no
            ),
            FeedbackAnswerItem(
                key = FeedbackLikeOption.YES,
                iconRes = R.drawable.emoji_like_32,
                titleRes = R.string.workout_completed_feedback_like_answer_yes
            )
        )
    }

    CompleteFeedback(
        title = stringResource(id = R.string.complete_how_did_you_like_it),
        answers = answers,
        selectedKey = option,
        onItemSelected = onItemSelected,
        modifier = modifier
    )
}

/**
 * With PERFECT selected, the middle card is highlighted and both dividers are transparent.
 */
@Preview
@Composable
private fun CompleteFeedbackPreview() {
    WhiteTheme {
        CompleteFeedback(
            title = stringResource(id = R.string.complete_how_hard_it_was),
            answers = persistentListOf(
                FeedbackAnswerItem(
                    key = FeedbackDifficultyOption.EASY,
                    iconRes = R.drawable.emoji_easy_smile_32,
                    titleRes = R.string.workout_completed_feedback_difficulty_answer_easy
                ),
                FeedbackAnswerItem(
                    key = FeedbackDifficultyOption.PERFECT,
                    iconRes = R.drawable.emoji_perfect_smile_32,
                    titleRes = R.string.workout_completed_feedback_difficulty_answer_perfect
                ),
                FeedbackAnswerItem(
                    key = FeedbackDifficultyOption.HARD,
                    iconRes = R.drawable.emoji_hard_smile_32,
                    titleRes = R.string.workout_completed_feedback_difficulty_answer_hard
                )
            ),
            selectedKey = FeedbackDifficultyOption.PERFECT,
            onItemSelected = {}
        )
    }
}

/**
 * Both options are null here, so the first tap on either page triggers the automatic scroll.
 */
@Preview
@Composable
private fun CompleteFeedbackPagerPreview() {
    WhiteTheme {
        CompleteFeedbackPager(
            difficultyOption = null,
            onDifficultyOptionChange = {},
            likeOption = null,
            onLikeOptionChange = {}
        )
    }
}

/**
 * A single card whose key matches selectedKey, so it renders in the selected color.
 */
@Preview
@Composable
private fun CompleteFeedbackSelectableItemPreview() {
    WhiteTheme {
        CompleteFeedbackSelectableItem(
            selectedKey = FeedbackLikeOption.YES,
            item = FeedbackAnswerItem(
                key = FeedbackLikeOption.YES,
                iconRes = R.drawable.emoji_like_32,
                titleRes = R.string.workout_completed_feedback_like_answer_yes
            ),
            onItemSelected = {}
        )
    }
}

/**
 * The difficulty question with nothing chosen, so all three cards and both dividers are visible.
 */
@Preview
@Composable
private fun DifficultyCompleteFeedbackPreview() {
    WhiteTheme {
        DifficultyCompleteFeedback(
            option = null,
            onItemSelected = {}
        )
    }
}

/**
 * The like question with nothing chosen, showing both cards and one visible divider.
 */
@Preview
@Composable
private fun LikeFeedbackPreview() {
    WhiteTheme {
        LikeCompleteFeedback(
            option = null,
            onItemSelected = {}
        )
    }
}
