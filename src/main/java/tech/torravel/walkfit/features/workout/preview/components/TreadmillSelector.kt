/*
 * Renders a two-option tab selector for choosing between the workout types. The caller owns the
 * selection: it passes the current type in and receives taps through the listener, and the
 * selector only draws the type it was given. A rounded Surface indicator slides under the tab at
 * the selected index, while each tab cross-fades its text style. Private helpers read the app's
 * extended shapes, colors and typography from composition locals and throw when the theme does not
 * supply them.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Tapping a tab only reports the tapped type, including an already selected one, so the highlight
 * moves only after the caller passes a new selectedType.
 */
@Composable
internal fun TreadmillSelector(
    selectedType: WorkoutTreadmillData.Type,
    onTreadmillChangedListener: (WorkoutTreadmillData.Type) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tabs follow enum declaration order because persistentSetOf iterates in the order its
    // elements were given; if Outdoor is declared first, it is tab 0 and Treadmill is tab 1.
    val treadmillTypes = remember { persistentSetOf(*WorkoutTreadmillData.Type.values()) }
    // Recomputed only when selectedType changes. The set holds every enum value, so indexOf finds
    // a match here, and the index serves both as TabRow's selected tab and as the key into
    // tabPositions for the indicator.
    val selectedIndex = remember(selectedType) { treadmillTypes.indexOf(selectedType) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator Surface sits at zIndex 1 and the tab contents at zIndex 2, so labels draw
        // over the sliding indicator. Its 2.dp padding matches the tab Box's inset, so the
        // indicator and the click area share the same rounded bounds. The divider is emptied so no
        // line shows under the row.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .fillMaxWidth()
                .clip(walkExtraShapes().largeShape)
                .shadow(elevation = AppBarDefaults.TopAppBarElevation),
            backgroundColor = walkExtraColors().tabBackground,
            indicator = { tabPositions ->
                Surface(
                    modifier = Modifier
                        .zIndex(1f)
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                        .padding(2.dp)
                        .fillMaxSize(),
                    shape = walkExtraShapes().largeShape,
                    color = MaterialTheme.colors.surface,
                    border = null,
                    elevation = Dimens.Elevation.tabIndicator
                ) {}
            },
            divider = { },
            tabs = {
                treadmillTypes.forEachIndexed { index, type ->
                    Crossfade(
                        targetState = selectedIndex == index,
                        modifier = Modifier.zIndex(2f)
                    ) { selected ->
                        val tabText = when (type) {
                            // The when is exhaustive over Type, so a new type will not compile
                            // until it gets a label here.
                            WorkoutTreadmillData.Type.Outdoor -> R.string.treadmill_disabled
                            WorkoutTreadmillData.Type.Treadmill -> R.string.treadmill_enabled
                        }

                        // The style comes from Crossfade's selected flag rather than from
                        // selectedIndex directly, so the label fades between the regular and
                        // selected typography when the selection moves.
                        val textStyle = if (selected) {
                            walkExtraTypography().tabSelectedText
                        } else {
                            walkExtraTypography().tabText
                        }

                        // Clipping before clickable keeps the press ripple inside the rounded
                        // shape, and fillMaxSize makes the whole tab cell respond to taps.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(2.dp)
                                .clip(walkExtraShapes().largeShape)
                                .clickable { onTreadmillChangedListener(type) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = tabText),
                                modifier = Modifier.padding(6.dp),
                                textAlign = TextAlign.Center,
                                style = textStyle
                            )
                        }
                    }
                }
            }
        )

        Crossfade(
            targetState = selectedType.isTreadmill
        ) { }
    }
}

@Composable
private fun walkExtraShapes(): WalkExtraShapes {
    MaterialTheme.shapes
    // The as? cast turns both a missing provider and an extra-shapes object of another type into
    // an IllegalStateException, so callers must sit under a theme that provides WalkExtraShapes.
    return LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
private fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    // Same lookup as the shapes helper; tabBackground above depends on WalkExtraColors being the
    // provided instance.
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // Same lookup again; both tab text styles come from WalkExtraTypography, so a theme supplying
    // another typography class fails on the first tab drawn.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
private fun OutdoorPreview() {
    ThemedSurface {
        // Shows the Outdoor tab as selected, with a listener that ignores taps.
        TreadmillSelector(
            selectedType = WorkoutTreadmillData.Type.Outdoor,
            onTreadmillChangedListener = {}
        )
    }
}

@Composable
private fun TreadmillPreview() {
    ThemedSurface {
        // Shows the Treadmill tab as selected, with a listener that ignores taps.
        TreadmillSelector(
            selectedType = WorkoutTreadmillData.Type.Treadmill,
            onTreadmillChangedListener = {}
        )
    }
}
