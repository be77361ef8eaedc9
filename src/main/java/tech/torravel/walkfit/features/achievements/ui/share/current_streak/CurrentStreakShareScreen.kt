/*
 * Shows the current-streak share card and wires it to CurrentStreakShareViewModel. User actions
 * become events sent to handleEvent, state flows back through the view model's state, and one-shot
 * effects are collected to navigate up or hand a captured bitmap to ShareUtils. While the screen
 * is in composition, a local broadcast receiver relays ACTION_SHARE broadcasts to the view model.
 * The content composable is stateless and draws the card with the date, the day count and the
 * labels.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import java.time.format.FormatStyle
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.receiver.ShareReceiver
import tech.torravel.fitapps_core_android.utils.ShareUtils
import tech.torravel.walkfit.components_compose.SocialShare
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.formatLocalized
import tech.torravel.walkfit.core_android.R as CoreR
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.core_compose.extensions.fillWithInsets
import tech.torravel.walkfit.features.achievements.R
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEffect
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareState

@Composable
internal fun CurrentStreakShareScreen(
    viewModel: CurrentStreakShareViewModel,
    modifier: Modifier = Modifier,
    controller: NavController = LocalNavController.current
) {
    val context = LocalContext.current
    // Reading state.value below makes this composable recompose on each new state.
    val state = viewModel.state.collectAsState()

    SideKeyEffect(Unit) {
        viewModel.handleEvent(CurrentStreakShareEvent.ScreenLoaded)
    }

    // Forwards share results broadcast locally by ShareReceiver to the view model
    DisposableEffect(Unit) {
        // Keyed on Unit, so the receiver is registered once per entry into composition. The
        // returned disposable unregisters it on exit, so no broadcast reaches this view model
        // after the screen is gone.
        val receiver = CurrentStreakShareReceiver(viewModel)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.registerReceiver(receiver, IntentFilter(ShareReceiver.ACTION_SHARE))
        CurrentStreakShareDisposable(localBroadcastManager, receiver)
    }

    // Runs for as long as the screen is composed and is cancelled with it, so effects are handled
    // only while the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                CurrentStreakShareEffect.CloseDialog -> {
                    controller.navigateUp()
                }

                is CurrentStreakShareEffect.ShareImage -> {
                    // The three share branches differ only in packageName; this one passes none.
                    // Each passes an Intent addressed to ShareReceiver, the class whose
                    // ACTION_SHARE the receiver above listens for.
                    ShareUtils.shareToAppsWith(
                        context = context,
                        screenShot = effect.bitmap,
                        intent = Intent(context, ShareReceiver::class.java)
                    )
                }

                is CurrentStreakShareEffect.ShareImageToInstagram -> {
                    ShareUtils.shareToAppsWith(
                        context = context,
                        screenShot = effect.bitmap,
                        intent = Intent(context, ShareReceiver::class.java),
                        packageName = ThirdPartyApplication.Instagram.key
                    )
                }

                is CurrentStreakShareEffect.ShareImageToFacebook -> {
                    ShareUtils.shareToAppsWith(
                        context = context,
                        screenShot = effect.bitmap,
                        intent = Intent(context, ShareReceiver::class.java),
                        packageName = ThirdPartyApplication.Facebook.key
                    )
                }
            }
        }
    }

    // Back goes through the same CloseClick event as the close button, so both take one path
    // through handleEvent instead of popping the back stack directly.
    BackHandler {
        viewModel.handleEvent(CurrentStreakShareEvent.CloseClick)
    }

    CurrentStreakShareScreenContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless: every input arrives in state, and every user action leaves through onEvent as a
 * CurrentStreakShareEvent.
 */
@Composable
fun CurrentStreakShareScreenContent(
    state: CurrentStreakShareState,
    onEvent: (CurrentStreakShareEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null bitmap from the capture is dropped, so ShareBitmapCreated is sent only with a real
    // bitmap. The three share clicks are debounced and close is not. The Facebook and Instagram
    // callbacks are null when their flags in state are false.
    SocialShare(
        onBitmapCapture = { bitmap -> bitmap?.let { onEvent(CurrentStreakShareEvent.ShareBitmapCreated(it)) } },
        shareClick = debounceAction { onEvent(CurrentStreakShareEvent.ShareToOtherClick) },
        modifier = modifier.fillWithInsets().navigationBarsPadding()
            .fillMaxSize(),
        onTertiaryClick = if (state.showFacebook) debounceAction {
            onEvent(CurrentStreakShareEvent.ShareToFacebookClick)
        } else null,
        onSecondaryClick = if (state.showInstagram) debounceAction {
            onEvent(CurrentStreakShareEvent.ShareToInstagramClick)
        } else null,
        onCloseClick = { onEvent(CurrentStreakShareEvent.CloseClick) },
    ) {
        // With scaleY = 2 and scaleX = 1, the radial gradient is drawn stretched into a vertical
        // ellipse about the box's center.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(scaleX = 1f, scaleY = 2f)
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0xFFFFCC4D),
                            Color(0xFFED4F24)
                        )
                    )
                )
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weighted spacers take all spare height, split 1:2, so SpaceBetween has nothing
            // left to spread. For example, 300dp spare puts 100dp above the date and 200dp between
            // the badge and the flame.
            Spacer(modifier = Modifier.weight(1f))
            // Date
            Text(
                text = remember(key1 = state.achievedDate) {
                    // Keyed on achievedDate, so the date is formatted again only when it changes,
                    // not on every recomposition.
                    state.achievedDate.formatLocalized(FormatStyle.MEDIUM)
                },
                modifier = Modifier
                    .padding(horizontal = 22.dp)
                    .fillMaxWidth(fraction = 1f),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = walkExtraTypography().h2,
            )

            // Subtitle
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 22.dp)
                    .fillMaxWidth(fraction = 1f),
                text = stringResource(id = R.string.current_streak_share_subtitle),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = walkExtraTypography().base1,
            )

            // The badge is 62.5% of the column's width, and the image and the day count are
            // stacked and centered inside it.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(0.625f),
            ) {
                // aspectRatio sets the image's height from its full badge width.
                Image(
                    painter = painterResource(id = R.drawable.img_share_streak),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .aspectRatio(1.0256411f),
                )
                // Sized by its two texts and centered over the image by the Box's
                // contentAlignment.
                Column(verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Duration
                    Text(
                        text = state.streakDuration.toString(),
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        color = MaterialTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = walkExtraTypography().h4,
                    )

                    // Days streak
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.current_streak_days,
                            count = state.streakDuration,
                            state.streakDuration,
                        ),
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        color = MaterialTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = walkExtraTypography().smallBaseBold,
                    )
                }
            }
            // This takes the larger share of the spare height, which pushes the flame and the text
            // under it toward the bottom.
            Spacer(modifier = Modifier.weight(2f))
            Icon(
                painter = painterResource(id = CoreR.drawable.ic_asset_flame),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White,
            )

            // Daily streak
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(fraction = 1f),
                text = stringResource(id = R.string.daily_streak),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = walkExtraTypography().h2,
            )

            // Share subtitle
            Text(
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth(fraction = 1f),
                text = stringResource(id = R.string.current_streak_share_keep_going),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = walkExtraTypography().footer1,
            )
        }
    }
}

@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    // Fails fast with IllegalStateException when the theme's LocalExtraTypography is missing or of
    // another type, so the card's styles never silently fall back. It is @ReadOnlyComposable
    // because it only reads a composition local. Each Text calls it on its own.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
