/*
 * Renders the bottom sheet that explains one award, or several at once, and turns the view model's
 * one-shot effects into navigation. AwardInfoScreen takes the NavController from the composition
 * and hands navigation lambdas to AwardInfoScreenInternal. That function collects state and
 * effects from AwardInfoViewModel and reports ScreenLoaded. AwardInfoScreenContent then picks a
 * layout for the current AwardInfoState: the locked sheet, the unlocked sheet (optionally with a
 * streak row and Lottie animations), the multiple-awards sheet, or nothing. Every button only
 * sends an AwardInfoEvent back to the view model, so screen changes always go through an effect.
 */
package tech.torravel.walkfit.features.achievements.ui.info

import tech.torravel.walkfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.domain.awards.extensions.getAwardLockedIconRes
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEffect
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEvent
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoState
import tech.torravel.walkfit.features.achievements.utils.getAwardTitle
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType

import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale
import java.time.LocalDate

/**
 * Entry point: wires view-model effects to navigation. Sharing and opening achievements both
 * replace this award sheet on the back stack.
 */
@Composable
fun AwardInfoScreen(
    viewModel: AwardInfoViewModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // The controller comes from the LocalNavController composition local, so a host must provide
    // it above this screen. Both navigation lambdas below capture this one instance.
    val navController = LocalNavController.current
    AwardInfoScreenInternal(
        modifier = modifier,
        model = viewModel,
        navController = navController,
        onClose = onClose,
        onOpenAwards = {
            navController.navigate(R.id.action_global_awards_screen, null, androidx.navigation.navOptions {
                // Pops the back stack up to and including this sheet, so Back from the
                // achievements screen does not return here.
                popUpTo(R.id.awardInfoBottomSheet) { inclusive = true }
            })
        },
        onOpenShare = { awardType, achievedDate, source ->
            val args = bundleOf("award_type" to awardType, "achieved_date" to achievedDate, "source" to source)
            navController.navigate(R.id.action_achievements_to_share, args, androidx.navigation.navOptions { popUpTo(R.id.awardInfoBottomSheet) { inclusive = true } })
        }
    )
}

/**
 * Connects the view model to the stateless content. State flows down through collectAsState, and
 * events flow up through handleEvent. Navigation-type results come back as effects and go to the
 * caller's lambdas.
 */
@Composable
private fun AwardInfoScreenInternal(
    onOpenShare: (type: AwardType, achievedDate: LocalDate, source: String) -> Unit,
    onOpenAwards: () -> Unit,
    onClose: () -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier,
    model: AwardInfoViewModel,
) {
    // Each new value emitted by the view model's state triggers recomposition of the content
    // below, so this is the only place the screen reads state.
    val state by model.state.collectAsState()

    // Keyed on Unit, so one collector runs for as long as this composable stays in composition and
    // is not restarted on recomposition. Leaving the screen cancels it.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                // Close is delegated to the caller's onClose, which defaults to doing nothing when
                // AwardInfoScreen is called without it.
                AwardInfoEffect.Close -> onClose()
                AwardInfoEffect.OpenAwards -> onOpenAwards()
                is AwardInfoEffect.OpenShare -> {
                    // The share destination receives these three values as the award_type,
                    // achieved_date and source bundle arguments built in AwardInfoScreen.
                    onOpenShare(effect.type, effect.achievedDate, effect.source)
                }
            }
        }
    }

    // Sends ScreenLoaded through SideKeyEffect keyed on Unit. Any data the view model loads in
    // response arrives through the state collected above, not through this call.
    SideKeyEffect(Unit) {
        model.handleEvent(AwardInfoEvent.ScreenLoaded)
    }

    AwardInfoScreenContent(
        modifier = modifier,
        state = state,
        onEvent = model::handleEvent,
    )
}

/**
 * Stateless switch from the current state to a layout, which keeps it usable from the preview
 * without a view model.
 */
@Composable
private fun AwardInfoScreenContent(
    state: AwardInfoState?,
    onEvent: (AwardInfoEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Initial draws nothing. Only the multiple-awards branch receives the caller's modifier.
    // Secondary buttons are wrapped in debounce, while Share in the unlocked branches is passed as
    // a plain lambda.
    when (state) {
        is AwardInfoState.LockedAward -> LockedAwardScreenContent(
            award = state,
            onClick = debounce { onEvent(AwardInfoEvent.GotItClick) },
        )

        is AwardInfoState.UnlockedAward -> UnlockedAwardScreenContent(
            type = state.awardType,
            showConfetti = state.showConfetti,
            title = if (state.awardType is AwardType.ChallengeAwardType) {
                // Challenge awards get a different line of text here. In
                // UnlockedAwardScreenContent this title is shown as the smaller text under the
                // heading.
                stringResource(id = R.string.title_attention_here)
            } else {
                stringResource(id = R.string.label_award_unlocked)
            },
            onPrimary = { onEvent(AwardInfoEvent.ShareClick) },
            onSecondary = debounce { onEvent(AwardInfoEvent.ViewAwardsClick) },
            confettiPath = state.awardAnimation?.confettiAnimationPath,
            animationPath = state.awardAnimation?.awardAnimationPath,
        )

        is AwardInfoState.UnlockedStreakAward -> UnlockedAwardScreenContent(
            type = state.awardType,
            showConfetti = state.showConfetti,
            title = stringResource(id = R.string.label_streak_award_unlocked),
            onPrimary = { onEvent(AwardInfoEvent.ShareClick) },
            onSecondary = debounce { onEvent(AwardInfoEvent.ViewAwardsClick) },
            content = {
                StreakAwardLastDays(
                    list = state.lastDates,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                )
            },
            confettiPath = state.awardAnimation?.confettiAnimationPath,
            animationPath = state.awardAnimation?.awardAnimationPath,
        )

        // Nothing is composed until the view model moves past Initial, so the sheet is empty at
        // first.
        AwardInfoState.Initial -> Unit

        // Here the primary button sends ViewAwardsClick and the secondary one sends NotNowClick.
        // The labels are set inside MultipleAwardsScreenContent.
        AwardInfoState.UnlockedMultipleAwards -> MultipleAwardsScreenContent(
            onPrimary = { onEvent(AwardInfoEvent.ViewAwardsClick) },
            onSecondary = debounce { onEvent(AwardInfoEvent.NotNowClick) },
            modifier = modifier,
        )

        // A null state ends in an exception rather than an empty sheet.
        null -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Locked sheet: a heading, a text describing what earns the award, the locked icon, and a single
 * button that sends GotItClick.
 */
@Composable
private fun LockedAwardScreenContent(
    award: AwardInfoState.LockedAward,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
            .safeDrawingPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.title_not_yet_but_soon),
            style = walkExtraTypography().titleMedium,
            textAlign = TextAlign.Center,
        )

        // From here on, `award` means the AwardType and hides the state parameter. Both the
        // message below and the locked icon at the image use this type.
        val award = award.awardType
        val text = when (award) {
            is AwardType.StreakAwardType -> {
                // A one-day streak uses its own message. Any other duration is formatted into the
                // general message, so a duration of 5 fills in 5.
                if (award.duration == 1) {
                    stringResource(id = R.string.msg_streak_award_single)
                } else {
                    stringResource(id = R.string.msg_streak_award, award.duration)
                }
            }

            is AwardType.StepsAwardType.Goal -> when (award) {

                AwardType.StepsAwardType.Goal.GOAL_200 -> {
                    stringResource(id = R.string.msg_steps_award_200)
                }

                AwardType.StepsAwardType.Goal.GOAL_300 -> {
                    stringResource(id = R.string.msg_steps_award_300)
                }
            }

            is AwardType.StepsAwardType.Amount -> {
                // The value is passed as stepsThousands, so the resource receives the count in
                // thousands and not raw steps.
                stringResource(id = R.string.msg_total_step_award, award.stepsThousands)
            }

            is AwardType.WorkoutAwardType -> {
                // count picks the plural form for the locale, and the same number is passed again
                // as the format argument. For 1 the "one" form is used; for 10 the "other" form in
                // English.
                pluralStringResource(
                    id = R.plurals.msg_award_workouts_completed,
                    count = award.completesAmount,
                    award.completesAmount,
                )
            }

            is AwardType.ChallengeAwardType -> when (award) {
                AwardType.ChallengeAwardType.Additional.NewYear -> {
                    stringResource(id = R.string.msg_completed_new_year_challenge_title)
                }

                AwardType.ChallengeAwardType.Additional.Intro -> {
                    stringResource(id = R.string.msg_completed_intro_challenge_title)
                }

                AwardType.ChallengeAwardType.Additional.TwentyEightDay -> {
                    stringResource(id = R.string.msg_completed_28day_challenge_title)
                }

                AwardType.ChallengeAwardType.Weekly.Indoor -> {
                    stringResource(id = R.string.msg_athletic_walker)
                }

                AwardType.ChallengeAwardType.Weekly.Outdoor -> {
                    stringResource(id = R.string.msg_brisk_steps)
                }

                is AwardType.ChallengeAwardType.Monthly -> {
                    // Maps the award to its ChallengeType only to read the monthly goal. This
                    // branch is reached only for Monthly awards, so the cast to
                    // ChallengeType.Monthly holds. remember(award) skips the mapping on
                    // recomposition unless the award changes.
                    val goal = remember(award) {
                        // The cast widens the smart-cast Monthly back to ChallengeAwardType, so
                        // the when must list every challenge award to be exhaustive. Only the
                        // Monthly rows can match here.
                        val type = when (award as AwardType.ChallengeAwardType) {
                            AwardType.ChallengeAwardType.Additional.Intro -> {
                                ChallengeType.Intro
                            }

                            AwardType.ChallengeAwardType.Additional.NewYear -> {
                                ChallengeType.Special.NewYear
                            }

                            AwardType.ChallengeAwardType.Additional.TwentyEightDay -> {
                                ChallengeType.TwentyEightDay
                            }

                            AwardType.ChallengeAwardType.Monthly.JANUARY -> {
                                ChallengeType.Monthly.JANUARY
                            }

                            AwardType.ChallengeAwardType.Monthly.FEBRUARY -> {
                                ChallengeType.Monthly.FEBRUARY
                            }

                            AwardType.ChallengeAwardType.Monthly.MARCH -> {
                                ChallengeType.Monthly.MARCH
                            }

                            AwardType.ChallengeAwardType.Monthly.APRIL -> {
                                ChallengeType.Monthly.APRIL
                            }

                            AwardType.ChallengeAwardType.Monthly.MAY -> {
                                ChallengeType.Monthly.MAY
                            }

                            AwardType.ChallengeAwardType.Monthly.JUNE -> {
                                ChallengeType.Monthly.JUNE
                            }

                            AwardType.ChallengeAwardType.Monthly.JULY -> {
                                ChallengeType.Monthly.JULY
                            }

                            AwardType.ChallengeAwardType.Monthly.AUGUST -> {
                                ChallengeType.Monthly.AUGUST
                            }

                            AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> {
                                ChallengeType.Monthly.SEPTEMBER
                            }

                            AwardType.ChallengeAwardType.Monthly.OCTOBER -> {
                                ChallengeType.Monthly.OCTOBER
                            }

                            AwardType.ChallengeAwardType.Monthly.NOVEMBER -> {
                                ChallengeType.Monthly.NOVEMBER
                            }

                            AwardType.ChallengeAwardType.Monthly.DECEMBER -> {
                                ChallengeType.Monthly.DECEMBER
                            }

                            AwardType.ChallengeAwardType.Weekly.Indoor -> {
                                ChallengeType.Weekly.Indoor
                            }

                            AwardType.ChallengeAwardType.Weekly.Outdoor -> {
                                ChallengeType.Weekly.Outdoor
                            }
                        }
                        type as ChallengeType.Monthly

                        type.goal
                    }

                    // Steps are shown in thousands using integer division. For example, a goal of
                    // 10000 steps over 30 days gives "10" and "30", and 7500 steps truncates to
                    // "7".
                    stringResource(
                        id = R.string.msg_monthly_challenge_reward_short,
                        (goal.steps / 1000).toString(),
                        goal.days.toString()
                    )
                }
            }
        }
        // Lowers the content alpha for the descriptive text only, so it reads as secondary to the
        // heading.
        MediumContentAlphaProvider {
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = text,
                style = walkExtraTypography().bodyLarge,
                textAlign = TextAlign.Center
            )
        }

        // Uses the same width fraction and aspect ratio as the static unlocked image, so the
        // locked and unlocked badges take the same space.
        Image(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(fraction = .56707317f)
                .aspectRatio(ratio = .9067524f)
                .align(alignment = Alignment.CenterHorizontally),
            painter = painterResource(id = award.getAwardLockedIconRes()),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )

        // The only action on the locked sheet. onClick is already debounced by
        // AwardInfoScreenContent.
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            onClick = onClick,
            text = stringResource(id = R.string.btn_complete_a_task),
        )
    }
}

/**
 * Summary sheet for several awards unlocked at once. It shows a fixed star-group image instead of
 * per-award icons, and both actions come from the caller.
 */
@Composable
private fun MultipleAwardsScreenContent(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .safeDrawingPadding()
            .fillMaxWidth(),
    ) {
        Text(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.congratulations_you_ve_received_several_awards),
            textAlign = TextAlign.Center,
            style = walkExtraTypography().titleMedium,
        )
        // This text has no modifier or alignment of its own, so it sits at the column's start edge
        // rather than centred like the heading.
        MediumContentAlphaProvider {
            Text(
                text = stringResource(id = R.string.unlocked),
                style = walkExtraTypography().bodyLarge,
            )
        }
        Image(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_star_group),
            contentDescription = null,
        )
        // The primary action is styled as a filled button, and the second button uses the
        // transparent colour set below it.
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onPrimary,
            text = stringResource(id = R.string.btn_share_awards),
        )
        InnerWalkButton(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            colors = WalkButtonColors.transparentButtonColors(),
            onClick = onSecondary,
            text = stringResource(id = R.string.keep_walking),
        )
    }
}


/**
 * Unlocked sheet shared by the single-award and streak-award states. A Box layers optional
 * confetti behind a column of texts, an optional content slot, the award art and two buttons. The
 * art is a static icon when animationPath is null and a Lottie animation otherwise.
 */
@Composable
private fun UnlockedAwardScreenContent(
    type: AwardType,
    showConfetti: Boolean,
    title: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    confettiPath: String?,
    animationPath: String?,
) {
    // Min intrinsic height makes the Box as tall as its content. That lets the confetti's 0.75
    // height fraction be measured against the column. The caller's modifier goes to the inner
    // Column, not to this Box.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
    ) {
        val imageCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

        // No path means no composition. The null result later selects the static icon branch.
        val awardAnimate = if (animationPath == null) {
            null
        } else {
            rememberLottieComposition(spec = LottieCompositionSpec.File(animationPath))
        }

        // The confetti file is only loaded when confetti is requested and a path exists. Otherwise
        // confettiAnimate stays null and nothing is drawn for it.
        val confettiAnimate = if (showConfetti && confettiPath != null) {
            rememberLottieComposition(spec = LottieCompositionSpec.File(confettiPath))
        } else {
            null
        }

        if (showConfetti && confettiAnimate != null) {
            // Drawn before the Column, so it sits beneath the texts and buttons. It plays only
            // once its own composition and any award composition have loaded, so both animations
            // start together.
            LottieAnimation(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(fraction = .75f)
                    .align(alignment = Alignment.Center),
                composition = confettiAnimate.value,
                contentScale = ContentScale.FillHeight,
                isPlaying = confettiAnimate.isSuccess && (awardAnimate == null || awardAnimate.isSuccess)
            )
        }

        // Side padding of 16dp and top padding of 32dp match the locked sheet, then safe-drawing
        // insets are added.
        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                .safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For challenge awards, the award's title is formatted into the heading. All other
            // awards share one generic subtitle.
            Text(
                text = if (type is AwardType.ChallengeAwardType) {
                    stringResource(id = R.string.first_reward_in_challenge, type.getAwardTitle())
                } else {
                    stringResource(id = R.string.sub_title_award_unlocked)
                },
                style = walkExtraTypography().titleMedium,
                textAlign = TextAlign.Center
            )
            MediumContentAlphaProvider {
                Text(
                    modifier = Modifier.padding(top = 12.dp),
                    text = title,
                    style = walkExtraTypography().bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
            // Optional slot for extra rows such as the streak days. It runs with this Column as
            // receiver, so ColumnScope modifiers work inside it, and it is placed between the
            // texts and the art.
            content?.invoke(this)
            if (awardAnimate == null) {
                // Static icon branch, used only when no award animation path was given.
                val painter = painterResource(id = type.getAwardIconRes())
                var imageModifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(fraction = .56707317f)
                    .aspectRatio(ratio = .9067524f)
                    .align(alignment = Alignment.CenterHorizontally)
                if (showConfetti) {
                    imageModifier = imageModifier.then(
                        Modifier.onGloballyPositioned { imageCoordinates.value = it }
                    )
                }
                Image(
                    modifier = imageModifier,
                    painter = painter,
                    contentDescription = null,
                )
            } else {
                // The aspect ratio gives a 1.6:1 box across the padded width; for example, 320dp
                // wide gives 200dp tall. wrapContentSize then lets the animation be centred inside
                // that box. Playback waits for the confetti composition too, when there is one.
                LottieAnimation(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .aspectRatio(ratio = 1.6f)
                        .wrapContentSize()
                        .align(alignment = Alignment.CenterHorizontally),
                    composition = awardAnimate.value,
                    contentScale = ContentScale.Fit,
                    isPlaying = awardAnimate.isSuccess && (confettiAnimate == null || confettiAnimate.isSuccess)
                )
            }
            // Sends the primary action, which is ShareClick in both unlocked states.
            InnerWalkButton(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                onClick = onPrimary,
                text = stringResource(id = R.string.share),
            )
            // Sends the secondary action, which AwardInfoScreenContent maps to ViewAwardsClick.
            InnerWalkButton(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                colors = WalkButtonColors.transparentButtonColors(),
                onClick = onSecondary,
                text = stringResource(id = R.string.go_to_achievements)
            )
        }
    }
}

/**
 * Row of the streak's dates, each shown as a circle with its short weekday name underneath.
 */
@Composable
private fun StreakAwardLastDays(
    list: PersistentList<ImmutableHolder<LocalDate>>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {

        // A spacer is added before every item except the first, so n dates get n - 1 spacers.
        list.forEachIndexed { index, day ->
            if (index != 0) {
                // With fewer than 7 dates, each spacer is at most 20dp (its weighted share without
                // filling) and the row is centred. With 7 or more, the spacers split all leftover
                // width equally.
                if (list.size < 7) {
                    Spacer(modifier = Modifier.weight(1f, false).width(20.dp))
                } else Spacer(modifier = Modifier.weight(1f))
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                Surface(
                    shape = CircleShape,
                    color = MaterialTheme.colors.surface,
                ) {

                }
                MediumContentAlphaProvider {
                    // Cached per date. The locale is rebuilt from the default language alone, so
                    // the region is dropped; in English, Monday shows as "Mon".
                    val dayName = remember(day) {
                        day.value.dayOfWeek
                            .getDisplayName(JavaTextStyle.SHORT, Locale(Locale.getDefault().language))
                    }
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = dayName,
                        style = walkExtraTypography().captionLarge,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the Initial state, which composes nothing because that branch returns Unit.
 */
@Preview
@Composable
private fun AwardInfoScreenContentPreview() {
    AwardInfoScreenContent(
        state = AwardInfoState.Initial,
        onEvent = {},
    )
}

// The theme must provide WalkExtraTypography through LocalExtraTypography.
@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}
