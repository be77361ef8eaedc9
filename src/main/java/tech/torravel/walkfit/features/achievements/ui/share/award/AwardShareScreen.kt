/*
 * Shows the share dialog for an earned award and connects it to AwardShareViewModel.
 * AwardShareScreen collects the ViewModel state, sends ScreenLoaded, and keeps a local-broadcast
 * receiver for share events registered while it is composed. It also turns ViewModel effects into
 * back navigation or ShareUtils.shareImage calls. Input flows the other way: buttons, back presses
 * and captured bitmaps all become AwardShareEvent values passed to handleEvent.
 * AwardShareScreenContent holds no state and builds the shareable card inside SocialShare:
 * gradient background, date, award text and icon, and the watermark footer.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import tech.torravel.walkfit.R
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import java.time.format.FormatStyle
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.sideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils
import tech.torravel.walkfit.components_compose.SocialShare
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.formatLocalized
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.core_compose.extensions.fillWithInsets
import tech.torravel.walkfit.domain.awards.extensions.getAwardIconRes
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEffect
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.features.achievements.utils.getAwardTitle
import tech.torravel.walkfit.models.awards.AwardType

@Composable
internal fun AwardShareScreen(
    viewModel: AwardShareViewModel,
    modifier: Modifier = Modifier,
    controller: NavController = LocalNavController.current
) {
    val context = LocalContext.current
    // Collected as Compose state, so every new AwardShareState recomposes the content below.
    val state by viewModel.state.collectAsState()

    sideKeyEffect(Unit) {
        viewModel.handleEvent(AwardShareEvent.ScreenLoaded)
    }

    // Keyed on Unit, so the receiver is registered once when the screen enters composition.
    // Returning the disposable makes Compose unregister it when the screen leaves. Without that,
    // broadcasts would keep reaching the ViewModel after the screen is gone.
    DisposableEffect(Unit) {
        // Only broadcasts with ShareReceiver's action are delivered to this receiver.
        val intentFilter = IntentFilter(ShareReceiver.SHARE_EVENT_ACTION)
        val shareReceiver = AwardShareScreenReceiver(viewModel = viewModel)
        val receiverDisposable = AwardShareReceiverDisposable(
            localBroadcastManager = LocalBroadcastManager.getInstance(context),
            receiver = shareReceiver
        )
        // Registration goes through the manager held by the disposable, so register and unregister
        // always use the same LocalBroadcastManager instance.
        receiverDisposable.localBroadcastManager.registerReceiver(
            shareReceiver,
            intentFilter
        )

        receiverDisposable
    }

    // Runs for as long as the screen stays composed and is cancelled when it leaves. Effects
    // emitted while the screen is not composed are not handled here.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // This is the only place the screen pops itself off the back stack, so every close
                // path has to end in this effect.
                AwardShareEffect.CloseDialog -> {
                    controller.popBackStack()
                }

                is AwardShareEffect.ShareImage -> {
                    // All three share branches pass the same bitmap and ShareReceiver intent. They
                    // differ only in packageName, which is null here and a ThirdPartyApplication
                    // key in the targeted branches.
                    ShareUtils.shareImage(
                        context = context,
                        bitmap = effect.bitmap,
                        receiverIntent = Intent(context, ShareReceiver::class.java),
                        packageName = null
                    )
                }

                is AwardShareEffect.ShareImageToInstagram -> {
                    ShareUtils.shareImage(
                        context = context,
                        bitmap = effect.bitmap,
                        receiverIntent = Intent(context, ShareReceiver::class.java),
                        packageName = ThirdPartyApplication.Instagram.key
                    )
                }

                is AwardShareEffect.ShareImageToFacebook -> {
                    ShareUtils.shareImage(
                        context = context,
                        bitmap = effect.bitmap,
                        receiverIntent = Intent(context, ShareReceiver::class.java),
                        packageName = ThirdPartyApplication.Facebook.key
                    )
                }
            }
        }
    }

    // System back does not pop directly. It is turned into the same CloseClick event as the close
    // button, and the ViewModel decides whether a CloseDialog effect follows.
    BackHandler {
        viewModel.handleEvent(AwardShareEvent.CloseClick)
    }

    AwardShareScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

/**
 * Takes no ViewModel and holds no state. It only reads AwardShareState and reports input through
 * onEvent, so it can be rendered with any state.
 */
@Composable
internal fun AwardShareScreenContent(
    state: AwardShareState,
    onEvent: (AwardShareEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Close, Instagram and Facebook are wrapped in debounceAction. The captured bitmap and the
    // generic share are passed as they are.
    SocialShare(
        modifier = modifier
            .fillWithInsets()
            .navigationBarsPadding()
            .fillMaxSize(),
        onCloseClick = debounceAction { onEvent(AwardShareEvent.CloseClick) },
        onSecondaryClick = if (state.showInstagram) {
            // When showInstagram is false, SocialShare gets null instead of a callback that does
            // nothing.
            debounceAction { onEvent(AwardShareEvent.ShareToInstagramClick) }
        } else {
            null
        },
        onTertiaryClick = if (state.showFacebook) {
            debounceAction { onEvent(AwardShareEvent.ShareToFacebookClick) }
        } else {
            null
        },
        onBitmapCapture = { bitmap -> bitmap?.let { onEvent(AwardShareEvent.ShareBitmapCreated(it)) } },
        shareClick = { onEvent(AwardShareEvent.ShareToOtherClick) },
        shareContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .scale(scaleX = 1f, scaleY = 2f)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                Color(0xFFFFCC4D),
                                Color(0xFFED4F24)
                            )
                        )
                    )
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The free vertical space is split 1:2 between this spacer and the one above the
                // watermark. With 300dp to spare, 100dp goes above the date and 200dp below the
                // award image.
                Spacer(modifier = Modifier.weight(1f))

                // The date is re-formatted only when achievedDate changes, not on every
                // recomposition.
                val date = remember(state.achievedDate) {
                    state.achievedDate.formatLocalized(FormatStyle.MEDIUM)
                }
                Text(
                    modifier = Modifier
                        .padding(horizontal = 22.dp)
                        .fillMaxWidth(),
                    text = date,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )).subtitleLarge,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 22.dp)
                        .fillMaxWidth(),
                    text = when (val type = state.awardType) {
                        // The two goal constants are matched by equality before the broader is
                        // checks, and each gets its own fixed string.
                        AwardType.StepsAwardType.Goal.GOAL_200 -> stringResource(
                            R.string.completed_200_steps
                        )

                        AwardType.StepsAwardType.Goal.GOAL_300 -> stringResource(
                            R.string.completed_300_steps
                        )

                        is AwardType.StepsAwardType.Amount -> stringResource(
                            R.string.completed_more_than_s_consecutive_steps,
                            remember(type.stepsAmount) {
                                // The step count is formatted once per stepsAmount value and
                                // inserted into the string.
                                StepsProperty.formatSteps(type.stepsAmount)
                            }
                        )

                        is AwardType.StreakAwardType -> stringResource(
                            R.string.how_many_consecutive_weekly_workouts_you_had
                        )

                        is AwardType.WorkoutAwardType -> when (type) {
                            // The first completed workout gets its own message. Every other
                            // workout award puts its completesAmount into the shared format
                            // string.
                            AwardType.WorkoutAwardType.COMPLETE_1 -> stringResource(
                                R.string.successfully_completed_your_first_workout_with_wapa
                            )

                            else -> stringResource(
                                R.string.congrats_you_successfully_completed_s_workouts_with_wapa,
                                type.completesAmount
                            )
                        }

                        is AwardType.ChallengeAwardType -> stringResource(
                            R.string.congrats_you_successfully_completed_s,
                            type.getAwardTitle()
                        )
                    },
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )).titleMedium,
                )

                // The width is 0.58125 of the column, and the height comes from the width/height
                // ratio. In a 320dp column the icon is 186dp wide and about 205dp tall.
                Image(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(fraction = 0.58125f)
                        .aspectRatio(ratio = 0.9067524f),
                    painter = painterResource(id = state.awardType.getAwardIconRes()),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.weight(2f))

                // Color.Unspecified turns off tinting, so the watermark keeps the drawable's own
                // colors.
                Icon(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(id = R.drawable.ic_watermark),
                    tint = Color.Unspecified,
                    contentDescription = null
                )

                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.walkfit),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )).subtitleLarge
                )

                // The 20dp bottom padding keeps this last line clear of the card's lower edge.
                Text(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.download_app_from_store),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of " + WalkExtraTypography::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )).captionLarge
                )
            }
        }
    )
}
