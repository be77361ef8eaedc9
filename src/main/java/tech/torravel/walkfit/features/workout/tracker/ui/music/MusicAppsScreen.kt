/*
 * Shows a sheet that lists music apps in a two-column grid and opens the one the user picks.
 * MusicAppsScreen reads the view model's state and its one-shot effects. It passes the state and
 * the view model's event handler to MusicAppsScreenContent, which only draws and reports taps as
 * ItemClick events. Effects from the view model either close the screen through onClose or start a
 * package's launch activity. The preview builds a state from every MusicApp entry, using one
 * bundled drawable for every icon.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_material2.provider.IndicationProvider
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.orThrow
import tech.torravel.walkfit.core.utils.mapToPersistentList
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppItem
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppsEffect
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppsEvent
import tech.torravel.walkfit.features.workout.tracker.ui.music.model.MusicAppsState
import tech.torravel.walkfit.models.other.MusicApp
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
internal fun MusicAppsScreen(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MusicAppsViewModel = hiltViewModel(),
) {
    // collectAsState turns the view model's state into Compose state, so each new MusicAppsState
    // recomposes the content below.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Keying the effect on Unit starts one collector when the screen enters composition and keeps
    // it until the screen leaves. Recomposition does not restart it, so each effect is handled
    // once.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                MusicAppsEffect.Close -> onClose()
                is MusicAppsEffect.OpenApp -> {
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity. orThrow is applied to that nullable result before startActivity is
                    // called.
                    try {
                        context.packageManager.getLaunchIntentForPackage(effect.packageName)
                            .orThrow()
                            .let { context.startActivity(it) }
                    } catch (ex: Exception) {
                        // An exception from the lookup or the launch is only logged, so the screen
                        // stays open and shows no error to the user.
                        GlobalExceptionLogger.log(ex)
                    }
                }
            }
        }
    }
    // The content gets a method reference rather than the view model, so it can be drawn with any
    // state and handler, as the preview does.
    MusicAppsScreenContent(
        modifier = modifier,
        state = state,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
internal fun MusicAppsScreenContent(
    state: MusicAppsState,
    onEvent: (MusicAppsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Copying the theme's medium shape with zero bottom corners rounds only the top edge of the
    // surface.
    ThemedSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            )
        },
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val title = stringResource(R.string.music_apps_title)
            // The cast throws through error during composition if the theme does not provide
            // WalkExtraTypography, so this screen needs that typography in scope.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp),
                text = title,
                style = titleTypography.d,
                textAlign = TextAlign.Center,
            )
            // With Fixed(2) columns and an 8.dp gap, each cell is half of the width left after
            // 16.dp on each side and the gap. The bottom padding is bottomInsetPadding() plus a
            // fixed 32.dp.
            LazyVerticalGrid(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    top = 28.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = bottomInsetPadding() + 32.dp,
                ),
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Compose requires unique item keys, so two items that share the same app.key
                // throw an exception when the grid is laid out.
                items(state.items, key = { it.app.key }) { item ->
                    IndicationProvider(false) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = debounceAction {
                                        // The event carries the MusicApp, not the display item, so
                                        // the view model decides what a tap does.
                                        onEvent(MusicAppsEvent.ItemClick(item.app))
                                    }
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Keying remember on the drawable means it is converted to a bitmap
                            // once per icon instead of on every recomposition.
                            val imageBitmap = remember(item.icon) { item.icon.toBitmap().asImageBitmap() }
                            Image(
                                modifier = Modifier.size(48.dp),
                                bitmap = imageBitmap,
                                contentDescription = null,
                            )
                            // Each cell repeats the typography lookup, so a cell that is composed
                            // without WalkExtraTypography fails in the same way as the title.
                            val nameTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            Text(
                                modifier = Modifier.padding(top = 12.dp),
                                text = item.name,
                                style = nameTypography.l,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
internal fun MusicAppsScreenContentPreview() {
    val context = LocalContext.current
    MusicAppsScreenContent(
        state = MusicAppsState(
            items = MusicApp.entries.mapToPersistentList {
                // The preview uses each entry's key as the label and the same drawable for every
                // item, so no installed apps are needed.
                MusicAppItem(
                    app = it,
                    icon = AppCompatResources.getDrawable(context, R.drawable.ic_app_icon_40).orThrow(),
                    name = it.key,
                )
            },
        ),
        onEvent = {},
    )
}
