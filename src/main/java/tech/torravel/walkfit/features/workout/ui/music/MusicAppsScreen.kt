/*
 * Shows a picker that lists apps in a two-column grid and launches the one the user taps.
 * MusicAppsScreen reads the view model's state to draw the list. It also collects the view model's
 * one-off effects: Close calls the caller's close callback, and OpenApp finds a launch intent for
 * a package name and starts it. MusicAppsScreenContent only draws the state it is given and sends
 * each tap to handleEvent as an ItemClick event. The view model decides what a tap leads to, and
 * it answers through an effect rather than through the content.
 */
package tech.torravel.walkfit.features.workout.ui.music

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsEffect
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsEvent
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsState

/**
 * By default the view model comes from hiltViewModel(), so it belongs to the current
 * ViewModelStoreOwner rather than to this composable. Callers can pass their own instance, for
 * example in tests.
 */
@Composable
internal fun MusicAppsScreen(
    close: () -> Unit,
    modifier: Modifier = Modifier,
    model: MusicAppsViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    val context = LocalContext.current
    // The key is the constant Unit, so the effect collection starts once when the screen enters
    // composition. It is cancelled when the screen leaves composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                MusicAppsEffect.Close -> {
                    close()
                }

                is MusicAppsEffect.OpenApp -> {
                    // A null launch intent goes through requireNotNullValue. Any exception from
                    // resolving or starting the intent is logged, not rethrown, and no Close
                    // follows, so a failed launch leaves the picker showing.
                    try {
                        val intent = context.packageManager
                            .getLaunchIntentForPackage(effect.packageName)
                            .requireNotNullValue()
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        GlobalExceptionLogger.log(e)
                    }
                }
            }
        }
    }
    MusicAppsScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless: everything it draws comes from state, and every user action leaves through onEvent.
 */
@Composable
private fun MusicAppsScreenContent(
    state: MusicAppsState,
    onEvent: (MusicAppsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The medium shape is copied with both bottom corners set to zero, so only the top corners are
    // rounded.
    WhiteThemeSurface(
        modifier = modifier,
        shape = { MaterialTheme.shapes.medium.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize) },
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The theme's extra typography must be a WalkExtraTypography; any other type, or none,
            // makes error() throw during composition.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = stringResource(R.string.pick_the_app),
                style = typography.titleLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp),
            )
            // The bottom padding adds bottomInsetPadding() to a fixed 32dp so the last row is not
            // hidden under the inset. With two fixed columns, five apps fill three rows and the
            // last row holds one item.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 28.dp,
                    end = 16.dp,
                    bottom = bottomInsetPadding() + 32.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each cell's click goes through rememberDebounceAction. The event carries
                // item.app, not the shown name or icon, so the view model works from the app
                // value.
                items(items = state.items) { item ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = rememberDebounceAction { onEvent(MusicAppsEvent.ItemClick(item.app)) },
                            )
                    ) {
                        // The bitmap is rebuilt only when the item's drawable changes
                        val bitmap = remember(item.icon) { item.icon.toBitmap().asImageBitmap() }
                        // The icon has no content description because the app name is shown as
                        // text right below it.
                        Image(
                            bitmap = bitmap,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                        )
                        // The same typography lookup as for the title, done again in each grid
                        // cell, so the same theme rule holds here.
                        val itemTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        Text(
                            text = item.name,
                            style = itemTypography.bodyLarge,
                            modifier = Modifier.padding(top = 12.dp)
                        )
                    }
                }
            }
        }
    }
}
