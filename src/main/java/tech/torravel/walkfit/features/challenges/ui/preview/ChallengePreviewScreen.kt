/*
 * Renders the preview screen for one challenge type. The entry composable gets a view model,
 * collects its state into composition and sends its one-off effects to a collector that holds the
 * navigator and nav controller, then reports the screen load. All drawing goes through a stateless
 * content composable that draws nothing until the state is Data, then stacks sections in a lazy
 * column. User actions reach the view model only as ChallengePreviewEvent values. Goal, period,
 * award and workout texts are derived from the ChallengeType itself, while progress, calendar and
 * participation come from the state, and theme-specific values are read through three helpers that
 * throw when the theme provides other types.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import java.time.format.DateTimeFormatter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.domain.awards.extensions.getAwardConditionRes
import tech.torravel.walkfit.domain.awards.extensions.getAwardDescription
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.features.challenges.di.rememberChallengesNavigator
import tech.torravel.walkfit.features.challenges.ui.components.ChallengeCalendar
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEvent
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.features.challenges.utils.challengeName
import tech.torravel.walkfit.features.challenges.utils.challengeTitle
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.challenges.ChallengePeriod
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * The default view model is injected for the given type, so a caller may pass another instance
 * instead; every state emission is read through collectAsState and recomposes the content.
 */
@Composable
fun ChallengePreviewScreen(
    type: ChallengeType,
    modifier: Modifier = Modifier,
    viewModel: ChallengePreviewViewModel = ChallengePreviewViewModel.inject(type),
) {
    val state by viewModel.state.collectAsState()
    val navigator = rememberChallengesNavigator()
    val controller = rememberNavController()
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions don't restart it, so the collector keeps the navigator and
    // controller it was built with.
    LaunchedEffect(Unit) {
        viewModel.effects.collect(ChallengePreviewEffectCollector(navigator, controller))
    }
    // The Unit key never changes between recompositions, so the effect isn't restarted by them.
    SideKeyEffect(Unit) { viewModel.onEvent(ChallengePreviewEvent.ScreenLoaded) }
    // Content gets the current state snapshot and a method reference, so it never touches the view
    // model directly.
    ChallengePreviewScreenContent(state, viewModel::handleEvent, modifier)
}

@Composable
private fun ChallengePreviewScreenContent(
    state: ChallengePreviewState,
    onEvent: (ChallengePreviewEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any state other than Data leaves only the white surface; this composable has no loading or
    // error view.
    WhiteThemeSurface(modifier = modifier) {
        if (state is ChallengePreviewState.Data) {
            // Each section is its own lazy item, spaced 40dp apart inside 16dp padding; the order
            // of items here is the order on screen.
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp)
            ) {
                item {
                    ChallengeMainDataSection(
                        type = state.type,
                        progressInfo = state.progress,
                        calendarInfo = state.calendar,
                    )
                }
                item {
                    AwardSection(type = state.type)
                }
                item {
                    BenefitsSection()
                }
                item {
                    DetailsSection(type = state.type)
                }
                // WorkoutSection has descriptions only for these types (the intro and monthly step
                // challenges have no workout section).
                if (state.type == ChallengeType.TwentyEightDay || state.type == ChallengeType.Special.NewYear || state.type is ChallengeType.Weekly) item {
                    // isActive from the state, not a local flag, decides whether the join button
                    // shows, so the button stays until the view model publishes a new state. The
                    // type gate above must stay in step with the description branches in
                    // WorkoutSection, whose else branch throws for any other type.
                    WorkoutSection(
                        type = state.type,
                        isParticipating = state.isActive,
                        onParticipateClick = { onEvent(ChallengePreviewEvent.JoinClick) },
                    )
                }
            }
        }
    }
}

/**
 * Main block: the challenge name, then a progress card, the goal rows and a calendar card;
 * progress and calendar are nullable and animate in and out independently of each other.
 */
@Composable
private fun ChallengeMainDataSection(
    type: ChallengeType,
    progressInfo: ChallengePreviewState.Data.ProgressInfo?,
    calendarInfo: ChallengePreviewState.Data.CalendarInfo?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = type.challengeName(),
            style = extraTypography<WalkExtraTypography>().body,
        )
        // Keeps the last non-null progress so the exit animation still has data: when progressInfo
        // goes from a value to null, visible turns false but the content keeps drawing the
        // remembered value until it has animated out. While the value starts as null, visible is
        // false and the content isn't composed, so the checkNotNull below isn't reached.
        var lastProgressInfo by remember { mutableStateOf(progressInfo) }
        if (progressInfo != null) lastProgressInfo = progressInfo
        AnimatedVisibility(
            visible = progressInfo != null,
            label = "progress",
        ) {
            ProgressIndicator(
                type = type,
                info = checkNotNull(lastProgressInfo),
            )
        }
        // Goal rows depend on the type alone, so they show even while progress and calendar are
        // still null.
        ChallengeGoalInfo(
            modifier = Modifier,
            type = type,
        )
        // Same last-value pattern as the progress card, so the calendar can animate out after
        // calendarInfo turns null.
        var lastCalendarInfo by remember { mutableStateOf(calendarInfo) }
        if (calendarInfo != null) lastCalendarInfo = calendarInfo
        AnimatedVisibility(
            visible = calendarInfo != null,
            label = "calendar",
        ) {
            MonthCalendar(
                info = checkNotNull(lastCalendarInfo),
                modifier = Modifier,
            )
        }
    }
}

/**
 * Builds two icon rows, what must be achieved and over what time span, with texts chosen by the
 * goal kind crossed with the period kind.
 */
@Composable
private fun ChallengeGoalInfo(
    type: ChallengeType,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val period = type.period
        val description = when (val goal = type.goal) {
            is ChallengeGoal.Steps -> when (period) {
                is ChallengePeriod.Row -> {
                    // Steps in a row: the formatted total fills the placeholder, and the
                    // formatting is remembered per goal so it only re-runs when the goal changes.
                    stringResource(
                        id = R.string.modules_challenges_feature_preview_goal_steps_achieve_n_steps,
                        remember(goal) { StepsProperty.formatSteps(goal.steps) }
                    )
                }
                is ChallengePeriod.WithinPeriod -> {
                    // Steps within a period: steps divided by 1000 and goal.days fill the two
                    // placeholders, e.g. 10000 steps and 20 days give 10 and 20.
                    stringResource(
                        id = R.string.modules_challenges_feature_preview_goal_steps_walk_k_a_day_achieve_n_for_r_days,
                        goal.steps / 1000,
                        goal.days,
                    )
                }
            }
            is ChallengeGoal.Workouts -> {
                // Checks run in order. A set holding every WorkoutType entry picks the combined
                // text for the period kind. Otherwise WALKING is tested before FITNESS, so the
                // first match decides. An empty set reaches error and throws during composition.
                val descriptionResId = when {
                    goal.workoutTypes.containsAll(ChallengeGoal.Workouts.WorkoutType.entries) -> {
                        when (period) {
                            is ChallengePeriod.Row -> {
                                R.string.modules_challenges_feature_preview_goal_workouts_achieve_n_walk_and_fitness_workouts
                            }
                            is ChallengePeriod.WithinPeriod -> {
                                R.string.modules_challenges_feature_preview_goal_workouts_achieve_n_within_period_walk_and_fitness_workouts
                            }
                        }
                    }
                    goal.workoutTypes.contains(ChallengeGoal.Workouts.WorkoutType.WALKING) -> {
                        R.string.modules_challenges_feature_preview_goal_workouts_achieve_n_walking_workouts
                    }
                    goal.workoutTypes.contains(ChallengeGoal.Workouts.WorkoutType.FITNESS) -> {
                        R.string.modules_challenges_feature_preview_goal_workouts_achieve_n_fitness_workouts
                    }
                    else -> error("Unsupported workout type")
                }
                // goal.workouts fills the number placeholder in whichever resource was chosen.
                stringResource(id = descriptionResId, goal.workouts)
            }
        }
        IconTextRow(
            text = description,
            iconRes = R.drawable.ic_group_done_3,
        )
        // Time span row: a row period shows its day count; a within-period goal shows a fixed 7
        // for weekly types and the actual date range for every other type.
        val dateDescription = when (period) {
            is ChallengePeriod.Row -> {
                stringResource(
                    id = R.string.modules_challenges_feature_preview_within_n_days,
                    period.days,
                )
            }
            is ChallengePeriod.WithinPeriod -> {
                when (type) {
                    is ChallengeType.Weekly -> {
                        stringResource(
                            id = R.string.modules_challenges_feature_preview_common_days_per_week,
                            7,
                        )
                    }
                    else -> {
                        // The range is taken from the clock once per period value, so
                        // recomposition doesn't move it; it is computed again only when the period
                        // changes or this item leaves and re-enters composition. Month names
                        // follow the default locale before lowercasing, e.g. 1 March to 31 March
                        // becomes "1 march - 31 march" in English.
                        remember(period) {
                            val now = LocalDateTime.now()
                            val (start, end) = period.getPeriodRange(now)
                            val startLabel = start.toLocalDate()
                                .format(DateTimeFormatter.ofPattern("d MMMM"))
                            val endLabel = end.toLocalDate()
                                .format(DateTimeFormatter.ofPattern("d MMMM"))
                            "$startLabel - $endLabel".lowercase()
                        }
                    }
                }
            }
        }
        // Calendar icon row for the span text built above; it uses the same one-line label style
        // as the goal row.
        IconTextRow(
            text = dateDescription,
            iconRes = R.drawable.ic_group_calendar,
        )
    }
}

/**
 * Workout block: a title, a message shown only after joining, a gradient card with a type-specific
 * description and picture, and a join button shown only before joining. Both Crossfades follow
 * isParticipating, so a state change swaps the message and the button together.
 */
@Composable
private fun WorkoutSection(
    type: ChallengeType,
    isParticipating: Boolean,
    onParticipateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(
                id = R.string.modules_challenges_feature_preview_workout_section_title
            ),
            style = extraTypography<WalkExtraTypography>().title,
        )

        // While not participating, this slot composes nothing and takes no space.
        Crossfade(
            targetState = isParticipating,
            label = "Workout section message animation",
        ) { participating ->
            if (participating) {
                // The inner placeholder is "this week" for Weekly types and "this month" for all
                // other types.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = stringResource(
                        id = R.string.modules_challenges_feature_preview_workout_section_selected_message,
                        when (type) {
                            is ChallengeType.Weekly -> {
                                stringResource(R.string.modules_challenges_feature_preview_common_this_week)
                            }
                            else -> {
                                stringResource(R.string.modules_challenges_feature_preview_common_this_month)
                            }
                        }
                    )
                )
            }
        }

        // Clipping comes before the background, so the radial gradient is drawn inside the large
        // rounded shape instead of as a square behind it.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFFFCC4D),
                            Color(0xFFED4F24),
                        ),
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TwentyEightDay and NewYear share the 28-day text, while Weekly.Outdoor and
            // Weekly.Indoor each have their own; any other type throws, which is why the caller
            // gates this section by type.
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    id = when {
                        type == ChallengeType.TwentyEightDay || type == ChallengeType.Special.NewYear -> R.string.modules_challenges_feature_preview_workout_section_28day_description
                        type == ChallengeType.Weekly.Outdoor -> R.string.modules_challenges_feature_preview_workout_section_weekly_outdoor_description
                        type == ChallengeType.Weekly.Indoor -> R.string.modules_challenges_feature_preview_common_workout_section_weekly_indoor_description
                        // WorkoutSection doesn't support not workout goal challenges
                        else -> error("WorkoutSection doesn't support not workout goal challenges")
                    }
                ),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = extraTypography<WalkExtraTypography>().title,
            )
            // With a null contentDescription the picture is decorative and carries no spoken
            // label.
            Image(
                painter = painterResource(R.drawable.pic_challenge_preview),
                contentDescription = null,
            )
            Crossfade(
                targetState = isParticipating,
                label = "Workout section button animation",
            ) { participating ->
                if (!participating) {
                    // The button is composed only while not participating; tapping it calls
                    // onParticipateClick, which the content turns into a JoinClick event.
                    Button(
                        onClick = onParticipateClick,
                    ) {
                        Text(
                            text = stringResource(R.string.common_join_capitalize),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the award tied to the challenge type: its icon, a one-line name and a condition line.
 */
@Composable
private fun AwardSection(
    type: ChallengeType,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // The award type is remembered per challenge type, so the conversion runs again only when
        // the type changes.
        val awardType = remember(type) { type.toChallengeAwardType() }
        val context = LocalContext.current
        Text(
            text = stringResource(
                id = R.string.modules_challenges_feature_preview_award_section_title
            ),
            style = extraTypography<WalkExtraTypography>().title,
        )
        // The paddings stack: 12dp on top plus 16dp on every side, and the 78dp height applies
        // inside them, so the row's outer height is 78 + 12 + 16 + 16 = 122dp.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(16.dp)
                .height(78.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted, scaled to 60dp tall.
            Icon(
                painter = painterResource(awardType.getAwardIconRes()),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.height(60.dp),
            )
            Column(
                modifier = Modifier.padding(start = 12.dp),
            ) {
                // This description is built from a Context rather than a resource id, so it sits
                // outside stringResource and is rebuilt only when the award type or the context
                // changes.
                val nameDescription = remember(awardType, context) {
                    awardType.getAwardDescription(context)
                }
                AutoSizeText(
                    text = nameDescription,
                    maxLines = 1,
                    style = extraTypography<WalkExtraTypography>().title,
                )
                ProvideAppContentAlpha {
                    Text(
                        text = stringResource(id = awardType.getAwardConditionRes()),
                    )
                }
            }
        }
    }
}

/**
 * Three fixed benefit rows, the same for every challenge type; nothing here reads the state.
 */
@Composable
private fun BenefitsSection(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(
                id = R.string.modules_challenges_feature_preview_benefits_why_should_you_join
            ),
            style = extraTypography<WalkExtraTypography>().title,
        )
        Column(
            modifier = Modifier.padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            BenefitItem(
                iconRes = R.drawable.ic_group_stat,
                title = stringResource(
                    id = R.string.modules_challenges_feature_preview_benefits_title_challenge
                ),
                text = stringResource(
                    id = R.string.modules_challenges_feature_preview_benefits_description_challenge
                ),
            )
            BenefitItem(
                iconRes = R.drawable.ic_award_20,
                title = stringResource(
                    id = R.string.modules_challenges_feature_preview_benefits_title_award
                ),
                text = stringResource(
                    id = R.string.modules_challenges_feature_preview_benefits_description_award
                ),
            )
            BenefitItem(
                iconRes = R.drawable.ic_group_string_3,
                title = stringResource(
                    id = R.string.modules_challenges_feature_preview_benefits_title_background
                ),
                text = stringResource(
                    id = R.string.modules_challenges_feature_preview_benefits_description_background
                ),
            )
        }
    }
}

/**
 * The body is the type's challengeTitle text under ProvideAppContentAlpha, styled like the other
 * secondary lines, with the section title above it.
 */
@Composable
private fun DetailsSection(
    type: ChallengeType,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(
                id = R.string.modules_challenges_feature_preview_details_section_titile
            ),
            style = extraTypography<WalkExtraTypography>().title,
        )
        ProvideAppContentAlpha {
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = type.challengeTitle(),
            )
        }
    }
}

/**
 * Frames ProgressIndicatorContent in a Surface with the small-shape shadow; MonthCalendar uses the
 * same framing.
 */
@Composable
private fun ProgressIndicator(
    type: ChallengeType,
    info: ChallengePreviewState.Data.ProgressInfo,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.small),
    ) {
        ProgressIndicatorContent(
            progressInfo = info,
            challengeType = type,
        )
    }
}

/**
 * Calendar card: the same shadowed Surface, with 16dp of padding around ChallengeCalendar.
 */
@Composable
private fun MonthCalendar(
    info: ChallengePreviewState.Data.CalendarInfo,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.small),
    ) {
        ChallengeCalendar(
            info = info,
            modifier = Modifier.padding(all = 16.dp),
        )
    }
}

/**
 * One benefit: a 66dp box with the theme's iconBackground color and iconContainer shape, a
 * centered untinted 32dp icon inside it, then a one-line title and a body text 12dp to the right.
 */
@Composable
private fun BenefitItem(
    iconRes: Int,
    title: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(66.dp)
                .background(
                    color = extraColors<WalkExtraColors>().iconBackground,
                    shape = extraShapes<WalkExtraShapes>().iconContainer,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(32.dp)
            )
        }
        Column(
            modifier = Modifier.padding(start = 12.dp),
        ) {
            AutoSizeText(
                text = title,
                maxLines = 1,
                style = extraTypography<WalkExtraTypography>().title,
            )
            ProvideAppContentAlpha {
                Text(
                    text = text,
                )
            }
        }
    }
}

/**
 * Row used for the goal and date lines: a 24dp icon tinted with the theme's iconTint, then a
 * one-line label 12dp to its right.
 */
@Composable
private fun IconTextRow(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = extraColors<WalkExtraColors>().iconTint,
        )
        AutoSizeText(
            modifier = Modifier.padding(start = 12.dp),
            text = text,
            maxLines = 1,
            style = extraTypography<WalkExtraTypography>().label,
        )
    }
}

// The extra theme values must be provided by the app theme with the app's own types.
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> extraTypography(): T {
    MaterialTheme.typography
    // The safe cast turns a missing or differently typed value into null, so the error names the
    // expected class instead of failing with a ClassCastException; reified T allows both the cast
    // and T::class here.
    return LocalExtraTypography.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/**
 * Same lookup for colors: WalkExtraColors supplies iconBackground and iconTint, which BenefitItem
 * and IconTextRow read.
 */
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> extraColors(): T {
    MaterialTheme.colors
    return LocalExtraColors.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/**
 * Same lookup for shapes; in this screen only BenefitItem's icon container reads it.
 */
@Composable
@ReadOnlyComposable
private inline fun <reified T : Any> extraShapes(): T {
    MaterialTheme.shapes
    return LocalExtraShapes.current as? T
        ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}
