/*
 * Renders the history summary for one past activity with Jetpack Compose.
 * HistoryActivitySummaryScreen receives everything it shows: the activity, its map state, two
 * prepared item lists, units and a callback. It lays out the title, the date, the route map or a
 * divider, the result properties, a list that depends on the activity type, the feedback answers
 * and a restart button. FeedbackSection and Feedback draw the like and difficulty answers as
 * side-by-side cells. walkExtraTypography feeds text styles to all of them, and one local flag,
 * set by the top bar and cleared by the share overlay, controls that overlay.
 */
package tech.torravel.walkfit.ui.history.summary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkDivider
import tech.torravel.walkfit.components_compose.WalkIconButton
import tech.torravel.walkfit.components_compose.WalkScaffold
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.WalkVerticalDivider
import tech.torravel.walkfit.components_compose.WorkoutInfoList
import tech.torravel.walkfit.components_compose.FreeWalkSplitList
import tech.torravel.walkfit.components_compose.theme.ProvideContentAlpha
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType
import tech.torravel.walkfit.ui.complete.composable.CompleteMap
import tech.torravel.walkfit.ui.complete.composable.CompleteMapState
import tech.torravel.walkfit.ui.complete.composable.CompleteResultPropertiesSection
import tech.torravel.walkfit.ui.complete.composable.ShareCompleteImage
import tech.torravel.walkfit.ui.complete.composable.rememberCompleteMapState
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

/**
 * Reads the WalkExtraTypography held by LocalExtraTypography. It is read-only composable because
 * it only reads composition locals and emits nothing. Every composable here that styles text calls
 * it, so each must run under a theme that provides this typography.
 */
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    // Touches the theme typography before looking up the extra typography
    MaterialTheme.typography
    // The safe cast yields null both when the local holds another implementation and when it holds
    // null. The elvis then throws, so a missing theme fails at once instead of falling back to a
    // default style.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Shows a heading and one cell per non-null answer, in a row. A null option drops only its own
 * cell. If both are null, the heading and an empty row still render, so callers check first.
 */
@Composable
fun FeedbackSection(
    likeFeedback: FeedbackLikeOption?,
    difficultyOption: FeedbackDifficultyOption?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(id = R.string.history_workout_feedback),
            modifier = Modifier.padding(bottom = 12.dp),
            style = walkExtraTypography().headline,
        )
        // IntrinsicSize.Max makes the row as tall as its tallest child, so the vertical divider
        // spans the full height and both cells line up.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
        ) {
            if (likeFeedback != null) {
                // The exhaustive when pairs each enum value with a label and a drawable, and the
                // pair is destructured. For example, YES gives the "yes" string and emoji_like_32.
                val (text, icon) = when (likeFeedback) {
                    FeedbackLikeOption.YES ->
                        stringResource(id = R.string.workout_completed_feedback_like_answer_yes) to R.drawable.emoji_like_32
                    FeedbackLikeOption.NO ->
                        stringResource(id = R.string.workout_completed_feedback_like_answer_no) to R.drawable.emoji_dislike_32
                }
                // weight(1f) splits the width evenly between the cells that are present. With a
                // single answer, that cell takes the whole width.
                Feedback(
                    iconRes = icon,
                    text = text,
                    modifier = Modifier.weight(1f),
                )
            }
            // The divider appears only when both cells exist, so a lone cell never has a dangling
            // line beside it.
            if (likeFeedback != null && difficultyOption != null) {
                WalkVerticalDivider(paddingVertical = 8.dp)
            }
            // Mirrors the like branch: each difficulty value maps to its own label and emoji
            // before the cell is drawn.
            if (difficultyOption != null) {
                val (text, icon) = when (difficultyOption) {
                    FeedbackDifficultyOption.EASY ->
                        stringResource(id = R.string.workout_completed_feedback_difficulty_answer_easy) to R.drawable.emoji_easy_smile_32
                    FeedbackDifficultyOption.PERFECT ->
                        stringResource(id = R.string.workout_completed_feedback_difficulty_answer_perfect) to R.drawable.emoji_perfect_smile_32
                    FeedbackDifficultyOption.HARD ->
                        stringResource(id = R.string.workout_completed_feedback_difficulty_answer_hard) to R.drawable.emoji_hard_smile_32
                }
                Feedback(
                    iconRes = icon,
                    text = text,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Stacks an emoji icon above a centred one-line label; both are centred vertically and
 * horizontally within the given modifier.
 */
@Composable
fun Feedback(text: String, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    // 4.dp * 2 gives 8.dp of padding on every side of the cell.
    Column(
        modifier = modifier.padding(4.dp * 2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified disables tinting, so the multicoloured emoji keeps its own colours
        // instead of taking the content colour.
        Icon(painter = painterResource(id = iconRes), contentDescription = null, tint = Color.Unspecified)
        ProvideContentAlpha {
            // maxLines = 1 keeps both cells one line tall; a label that is too long is cut rather
            // than wrapped.
            Text(
                text = text,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = walkExtraTypography().label,
            )
        }
    }
}

/**
 * The pattern yields the day without a leading zero, the full month name, a four-digit year, a
 * dash, then 24-hour hours and minutes. ofPattern without a locale uses the default locale, so
 * month names follow the device language.
 */
private fun LocalDateTime.formatSummaryDate(): String =
    format(DateTimeFormatter.ofPattern("d MMMM yyyy - HH:mm"))

/**
 * Holds no data state of its own beyond the share flag. Every value shown comes from the
 * parameters, so callers recompose it with new values to update it.
 */
@Composable
fun HistoryActivitySummaryScreen(
    activity: HistoryActivity,
    mapState: CompleteMapState,
    workoutInfos: PersistentList<WorkoutInfoItem>,
    freeWalkInfos: PersistentList<WorkoutInfoItem>,
    units: Units,
    onBackPressed: () -> Unit,
    isDistanceWithInches: Boolean,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState lets the restart button's click lambda read the newest onBackPressed at
    // click time, even after recomposition passes a different callback.
    val onBackPressedState = rememberUpdatedState(newValue = onBackPressed)
    // A plain remember keeps the flag across recompositions but not across configuration changes,
    // so the share overlay closes on rotation.
    var shareMapVisible by remember { mutableStateOf(value = false) }
    // Keyed on zoomLevel, so the check re-runs only when the zoom changes. A zoom of 0 or below
    // hides the share button, the overlay and the map together.
    val isFootprintsTracked = remember(mapState.zoomLevel) { mapState.zoomLevel > 0 }
    // The overlay is composed whenever a route exists, and its visibility follows shareMapVisible.
    // The dismiss lambda clears the flag, closing the loop opened by the top bar button.
    if (isFootprintsTracked) {
        ShareCompleteImage(
            null,
            shareMapVisible,
            { shareMapVisible = false },
            activity,
            units,
            mapState,
            isDistanceWithInches,
        )
    }
    WalkScaffold(
        modifier = modifier,
        topBar = {
            WalkTopAppBar(
                title = "",
                backgroundColor = MaterialTheme.colors.background,
                endContent = {
                    if (isFootprintsTracked) {
                        // Setting the flag recomposes the screen with the share overlay visible.
                        WalkIconButton(
                            onClick = { shareMapVisible = true },
                            iconId = R.drawable.ic_share_android_24,
                        )
                    }
                },
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 40.dp)
                    .systemBarsPadding(),
            ) {
                // The activity title uses the headline style with the same 16dp side inset as the
                // other sections.
                Text(
                    text = activity.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = walkExtraTypography().headline,
                )
                // Keyed on measureDateTime, so the formatter runs only when the timestamp changes,
                // not on every recomposition.
                val date = remember(activity.measureDateTime) { activity.measureDateTime.formatSummaryDate() }
                ProvideContentAlpha {
                    Text(
                        text = date,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        style = walkExtraTypography().caption,
                    )
                }
                // When there is a route, the map is drawn as a square. Otherwise a divider with
                // 28dp of vertical padding keeps the same separation before the summary heading.
                if (isFootprintsTracked) {
                    CompleteMap(
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 28.dp)
                            .aspectRatio(1f)
                            .fillMaxWidth(),
                        state = mapState,
                        isProfileVisible = false,
                        profileHorizontalPadding = 32.dp,
                        profileVerticalPadding = 32.dp,
                    )
                } else {
                    WalkDivider(
                        modifier = Modifier.padding(vertical = 28.dp),
                        paddingHorizontal = 16.dp,
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    text = stringResource(id = R.string.history_summary),
                    style = walkExtraTypography().headline
                )
                // Receives units and isDistanceWithInches so the result values follow the same
                // unit choice as the lists below.
                CompleteResultPropertiesSection(
                    activity = activity,
                    units = units,
                    isDistanceWithInches = isDistanceWithInches
                )
                // Only WORKOUT and FREE_WALK show a list, each reading its own list and ignoring
                // the other. Any other type reaches the empty else branch and shows nothing here.
                when (activity.type) {
                    HistoryActivityType.WORKOUT -> {
                        // The divider is drawn only together with a non-empty list, so an empty
                        // list leaves no stray separator.
                        if (workoutInfos.isNotEmpty()) {
                            WalkDivider(
                                modifier = Modifier.padding(vertical = 28.dp),
                                paddingHorizontal = 16.dp,
                            )
                            // Items are keyed by id. The trailing lambda emits the 16dp-inset
                            // divider passed to the list.
                            WorkoutInfoList(
                                modifier = Modifier.padding(bottom = 8.dp),
                                items = workoutInfos,
                                key = { item -> item.id },
                                isImageVisible = false,
                            ) {
                                WalkDivider(paddingHorizontal = 16.dp)
                            }
                        }
                    }
                    HistoryActivityType.FREE_WALK -> {
                        if (freeWalkInfos.isNotEmpty()) {
                            WalkDivider(
                                modifier = Modifier.padding(vertical = 28.dp),
                                paddingHorizontal = 16.dp,
                            )
                            // Unlike the workout list, the splits take units, and their inset is
                            // passed as contentPadding instead of a modifier.
                            FreeWalkSplitList(
                                items = freeWalkInfos,
                                key = { item -> item.id },
                                units = units,
                                isImageVisible = false,
                                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp),
                            ) {
                                WalkDivider(paddingHorizontal = 16.dp)
                            }
                        }
                    }
                    else -> {}
                }
                // The section appears when at least one answer exists. This matches
                // FeedbackSection, which drops each null answer on its own.
                if (activity.feedbackLikeOption != null || activity.feedbackDifficultyOption != null) {
                    WalkDivider(
                        modifier = Modifier.padding(vertical = 28.dp),
                        paddingHorizontal = 16.dp,
                    )
                    FeedbackSection(
                        likeFeedback = activity.feedbackLikeOption,
                        difficultyOption = activity.feedbackDifficultyOption
                    )
                }
                // The restart button shows only for activities linked to a workout. Its click
                // invokes whatever callback was passed as onBackPressed, read through the updated
                // state.
                if (activity.workoutId != null) {
                    WalkDivider(
                        modifier = Modifier.padding(top = 28.dp, bottom = 32.dp),
                        paddingHorizontal = 16.dp,
                    )
                    WalkButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.history_action_restart_workout),
                        onClick = { onBackPressedState.value.invoke() },
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun FeedbackPreview() {
    // The previews run inside GreyTheme because walkExtraTypography throws when no
    // WalkExtraTypography is provided.
    GreyTheme {
        Feedback(text = "Easy", iconRes = R.drawable.emoji_like_32, modifier = Modifier.fillMaxWidth())
    }
}

@Preview
@Composable
private fun FeedbackSectionTwoOptionsPreview() {
    GreyTheme {
        // Both answers set: two equal cells separated by the vertical divider.
        FeedbackSection(FeedbackLikeOption.YES, FeedbackDifficultyOption.EASY)
    }
}

@Preview
@Composable
private fun FeedbackSectionOneOptionPreview() {
    GreyTheme {
        // Only a difficulty answer: one cell taking the full row, with no divider.
        FeedbackSection(null, FeedbackDifficultyOption.HARD)
    }
}

@Preview
@Composable
private fun WorkoutHistoryActivitySummaryScreenPreview() {
    // remember builds the sample activity once, so recompositions of the preview reuse the same
    // instance.
    val activity = remember {
        HistoryActivity.create(
            type = HistoryActivityType.WORKOUT,
            workoutInfo = HistoryActivity.WorkoutInfo(
                workoutId = 2L,
                routineId = 4L,
                order = 7,
                workoutActivityType = WorkoutActivityType.WALKING,
                category = "Workout",
                isPaid = false,
            ),
        )
    }
    // Three sample detail items fill the WORKOUT branch; the empty free-walk list is ignored for
    // this type.
    val workoutInfos = remember {
        listOf(
            WorkoutInfoItem.sampleDetail(1),
            WorkoutInfoItem.sampleDetail(2),
            WorkoutInfoItem.sampleDetail(3),
        ).toPersistentList()
    }
    val freeWalkInfos = remember { persistentListOf<WorkoutInfoItem>() }
    val units = Units.METRIC
    // The map state is built from an empty point list, so whether the map and share button appear
    // depends on the zoom that rememberCompleteMapState derives from it.
    val mapState = rememberCompleteMapState(points = remember { persistentListOf() })
    HistoryActivitySummaryScreen(
        activity = activity,
        mapState = mapState,
        workoutInfos = workoutInfos,
        freeWalkInfos = freeWalkInfos,
        units = units,
        onBackPressed = {},
        isDistanceWithInches = false,
    )
}

@Preview
@Composable
private fun FreeWalkHistoryActivitySummaryScreenPreview() {
    // A FREE_WALK activity with a custom title, so the split list below is the one shown.
    val activity = remember {
        HistoryActivity.create(
            title = "Evening Monday Walk",
            type = HistoryActivityType.FREE_WALK,
        )
    }
    val workoutInfos = remember { persistentListOf<WorkoutInfoItem>() }
    // Three sample splits fill the FREE_WALK branch; the empty workout list is ignored for this
    // type.
    val freeWalkInfos = remember {
        listOf(
            WorkoutInfoItem.sampleSplit(1),
            WorkoutInfoItem.sampleSplit(2),
            WorkoutInfoItem.sampleSplit(3),
        ).toPersistentList()
    }
    val units = Units.METRIC
    val mapState = rememberCompleteMapState(points = remember { persistentListOf() })
    HistoryActivitySummaryScreen(
        activity = activity,
        mapState = mapState,
        workoutInfos = workoutInfos,
        freeWalkInfos = freeWalkInfos,
        units = units,
        onBackPressed = {},
        isDistanceWithInches = false,
    )
}
