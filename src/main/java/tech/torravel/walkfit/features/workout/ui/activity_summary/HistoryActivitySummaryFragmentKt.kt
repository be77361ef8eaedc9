/*
 * Compose UI for a finished activity's summary. HistoryActivitySummaryScreen stacks the title, the
 * date, an optional route map, the results, the plan list for workouts, the feedback and a delete
 * button in a scrolling column inside a grey scaffold. A share image is composed alongside the
 * scaffold whenever the map has a figure. FeedbackSection lays out the like and difficulty answers
 * as Feedback tiles, and the private lambdas at the top are fixed-value composables built from the
 * same pieces.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope
import tech.torravel.walkfit.components_compose.WorkoutInfoRow
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.VerticalDivider
import tech.torravel.walkfit.components_compose.WalkIconButtonResource
import tech.torravel.walkfit.components_compose.WalkShapedButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.WorkoutInfoListWithDefaults
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.format2
import tech.torravel.walkfit.features.workout.ui.components.CompleteMap
import tech.torravel.walkfit.features.workout.ui.components.CompleteMapState
import tech.torravel.walkfit.features.workout.ui.components.CompleteResultProperties
import tech.torravel.walkfit.features.workout.ui.components.ShareCompleteImage
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

/**
 * Draws one plan item as a WorkoutInfoRow, the same row that the screen's inline list content
 * builds.
 */
private val itemsLambda: @Composable WorkoutInfoListItemsScope.(WorkoutInfoItem) -> Unit = { item ->
    WorkoutInfoRow(
        title = item.title,
        firstValue = item.firstValue,
        secondValue = item.secondValue,
        Modifier
    )
}

/**
 * Both like and difficulty are set here, so FeedbackSection draws two tiles with a divider between
 * them.
 */
private val feedbackOptionsLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        FeedbackSection(
            like = FeedbackLikeOption.YES,
            difficulty = FeedbackDifficultyOption.HARD,
            Modifier
        )
    }
}

/**
 * like is null here, so only the difficulty tile is drawn and no divider appears.
 */
private val difficultyOptionsLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        FeedbackSection(
            like = null,
            difficulty = FeedbackDifficultyOption.HARD,
            Modifier
        )
    }
}

/**
 * A single Feedback tile with fixed text, on the theme background like the two lambdas above.
 */
private val feedbackTitleLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        Feedback(
            iconId = R.drawable.ic_info_fill,
            text = "Feedback"
        )
    }
}

/**
 * Draws an icon above one centred line of text; the column's 8 dp padding is added after the
 * caller's modifier, so a weight passed in still applies.
 */
@Composable
fun Feedback(text: String, @DrawableRes iconId: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted, which keeps the
        // multicoloured smile illustrations as drawn.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        MediumContentAlphaProvider {
            // Every text block in this file repeats this cast-or-throw lookup, so all of them fail
            // with IllegalStateException unless a WalkExtraTypography is provided in the theme.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // maxLines = 1 keeps every tile a single line high, so side-by-side tiles stay level.
            Text(
                text = text,
                style = typography.bodyLarge,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws a title above a row of up to two tiles; each tile has weight 1f, so one tile fills the row
 * and two split it evenly. With both values null, only the title and an empty row are drawn.
 */
@Composable
fun FeedbackSection(
    like: FeedbackLikeOption?,
    difficulty: FeedbackDifficultyOption?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = stringResource(R.string.lab_workout_complete_title_feedback),
            style = typography.titleMedium,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // IntrinsicSize.Max gives the row the height of its tallest tile, so the divider between
        // the tiles has a bounded height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start
        ) {
            // Yes and No each map to their own label and smile drawable; a null like adds no tile.
            like?.let {
                Feedback(
                    text = when (like) {
                        FeedbackLikeOption.YES -> stringResource(R.string.lab_feedback_like_wasLiked)
                        FeedbackLikeOption.NO -> stringResource(R.string.lab_feedback_like_wasNotLiked)
                    },
                    iconId = when (like) {
                        FeedbackLikeOption.YES -> R.drawable.il_smile_f
                        FeedbackLikeOption.NO -> R.drawable.il_smile_d
                    },
                    modifier = Modifier.weight(1f)
                )
            }

            // The divider only separates two tiles, so it needs both values.
            if (difficulty != null && like != null) {
                VerticalDivider(
                    thickness = 8.dp,
                )
            }

            difficulty?.let {
                // Each of the three difficulty levels has its own label and smile drawable;
                // PERFECT uses the ideal label.
                Feedback(
                    text = when (difficulty) {
                        FeedbackDifficultyOption.EASY -> stringResource(R.string.lab_feedback_difficulty_easy)
                        FeedbackDifficultyOption.PERFECT -> stringResource(R.string.lab_feedback_difficulty_ideal)
                        FeedbackDifficultyOption.HARD -> stringResource(R.string.lab_feedback_difficulty_hard)
                    },
                    iconId = when (difficulty) {
                        FeedbackDifficultyOption.EASY -> R.drawable.il_smile_g
                        FeedbackDifficultyOption.PERFECT -> R.drawable.il_smile_a
                        FeedbackDifficultyOption.HARD -> R.drawable.il_smile_b
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Builds the summary page from an activity that is already loaded. The map state decides whether
 * the map and the share button exist, and showFabForMap selects compact output for both the share
 * image and the results.
 */
@Composable
fun HistoryActivitySummaryScreen(
    activity: HistoryActivity,
    state: CompleteMapState,
    workoutPlan: PersistentList<WorkoutInfoItem>,
    units: Units,
    onDelete: () -> Unit,
    showFabForMap: Boolean,
    modifier: Modifier = Modifier
) {
    // rememberUpdatedState lets the delete button's click lambda call the newest onDelete, even if
    // the caller passes a new lambda on recomposition.
    val onDeleteState by rememberUpdatedState(onDelete)
    // переменная для Share кнопки
    var areBottomsheetDisplayed by remember { mutableStateOf(false) }
    // A zoom level above 0 marks a map with a figure and is recomputed when zoomLevel changes; at
    // zoom 0 the share image, the share button and the map are all left out, and a divider takes
    // the map's place.
    val hasCompleteMap = remember(state.zoomLevel) { state.zoomLevel > 0 }

    if (hasCompleteMap) {
        // Composed outside the scaffold; showMap follows the share flag, and onShareComplete
        // clears it, so the next tap on Share can open it again.
        ShareCompleteImage(
            activity = activity,
            mapState = state,
            units = units,
            callback = null,
            compact = showFabForMap,
            showMap = areBottomsheetDisplayed,
            onShareComplete = { areBottomsheetDisplayed = false },
        )
    }

    // The top bar has no title text, so its only content is the optional Share action.
    greyScaffold(
        modifier = modifier,
        topBar = {
            WalkTopAppBar(
                text = "",
                backgroundColor = MaterialTheme.colors.surface,
                actions = {
                    // если на экране есть карта с фигурой - покажем кнопку Share!
                    if (hasCompleteMap) {
                        // Setting the flag recomposes the screen with showMap = true on the share
                        // image.
                        WalkIconButtonResource(
                            onClick = { areBottomsheetDisplayed = true },
                            iconRes = R.drawable.ui_share
                        )
                    }
                }
            )
        }
    ) {
        // Scrolling is applied before the bottom padding and the navigation bar inset, so both sit
        // inside the scrolled content and the last item can scroll clear of the bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 40.dp)
                .navigationBarsPadding()
        ) {
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = activity.name,
                style = titleTypography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )

            // The string is cached per createdAt; the pattern gives the day, the full month name
            // and the year, then the 24-hour time after a dash.
            val formattedCreateTime = remember(activity.createdAt) {
                activity.createdAt.format2("d MMMM yyyy - HH:mm")
            }
            MediumContentAlphaProvider {
                val dateTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = formattedCreateTime,
                    style = dateTypography.bodyMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }

            // проверим, что на карте есть какая-то фигура
            if (hasCompleteMap) {
                // This map is for viewing only, so it takes no snapshot requests. aspectRatio(1f)
                // makes it a square as wide as the column.
                CompleteMap(
                    state = state,
                    hasRoutes = false,
                    horizontalPadding = 32.dp,
                    verticalPadding = 32.dp,
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 28.dp)
                        .aspectRatio(1f)
                        .fillMaxWidth(),
                )
            } else {
                // With no figure, a 16 dp divider with 28 dp margins above and below stands in for
                // the map.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 28.dp),
                    thickness = 16.dp,
                )
            }

            val resultsTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // The results heading is always shown, whatever the activity type or map state.
            Text(
                text = stringResource(R.string.lab_workout_complete_title_results),
                style = resultsTypography.titleMedium,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
            )

            // The detail level shown here follows showFabForMap, the same flag that sets compact
            // on the share image.
            CompleteResultProperties(
                activity = activity,
                units = units,
                isEmpty = showFabForMap
            )

            // Only workouts add a section here; free walks add nothing, and a workout with an
            // empty plan also adds nothing, not even the divider.
            when (activity.type) {
                HistoryActivityType.WORKOUT -> {
                    if (workoutPlan.isNotEmpty()) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 28.dp),
                            thickness = 16.dp,
                        )

                        // isLazy = false because a lazy list cannot be measured inside a
                        // vertically scrolling Column. Items are keyed by their key, and the
                        // content casts each item back to WorkoutInfoItem, which throws
                        // ClassCastException for any other type.
                        WorkoutInfoListWithDefaults(
                            items = workoutPlan,
                            itemKey = { it.key },
                            isLazy = false,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 8.dp,
                            ),
                        ) { item -> item as WorkoutInfoItem; WorkoutInfoRow(item.title, item.firstValue, item.secondValue, Modifier) }
                    }
                }
                HistoryActivityType.FREE_WALK -> Unit
                // ничего не делаем
            }

            // Shown when at least one feedback value exists, so FeedbackSection never gets two
            // nulls from this call.
            if (activity.like != null || activity.difficulty != null) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 28.dp),
                    thickness = 16.dp,
                )

                FeedbackSection(
                    like = activity.like,
                    difficulty = activity.difficulty,
                )
            }

            // The delete button appears only when workoutInfo is set; a free walk without it ends
            // at the feedback section.
            if (activity.workoutInfo != null) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 28.dp, bottom = 32.dp),
                    thickness = 16.dp,
                )

                // The click goes through onDeleteState, so it always calls the latest onDelete.
                WalkShapedButton(
                    text = stringResource(R.string.lab_delete_today_workout_button),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    onClick = { onDeleteState() },
                )
            }
        }
    }
}
