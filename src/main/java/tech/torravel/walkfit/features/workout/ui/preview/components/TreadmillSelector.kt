/*
 * Renders a segmented switch between workout types, built on a Material TabRow whose indicator is
 * a raised primary-coloured surface drawn beneath the tab labels. The selection is owned by the
 * caller: a tap only reports the tapped type through the listener, and the highlight moves once
 * the caller passes that type back as selectedType. Shapes, colours and typography come from
 * composition locals and must be the walk-specific subclasses, or composition throws.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import tech.torravel.walkfit.R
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
import androidx.compose.material.TabRowDefaults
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
import kotlinx.collections.immutable.toPersistentSet
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData

/**
 * Stateless: the highlighted tab, label style and lower crossfade all derive from selectedType
 * alone.
 */
@Composable
internal fun TreadmillSelector(
    selectedType: WorkoutTreadmillData.Type,
    onTreadmillChangedListener: (WorkoutTreadmillData.Type) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Built once and never rebuilt, since remember has no keys. indexOf below and forEachIndexed
    // in the tabs both walk this same set, so selectedIndex and the tab order always agree.
    val types = remember { WorkoutTreadmillData.Type.entries.toPersistentSet() }
    // Recomputed only when selectedType changes. Every enum entry is in the set, so the result
    // lies in 0 until the entry count; for example, a type that is second in declaration order
    // gives 1.
    val selectedIndex = remember(selectedType) { types.indexOf(selectedType) }
    // A theme providing any other ExtraShapes implementation fails the cast, and error() throws
    // during composition with a message naming the expected class.
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = shapes.tiny)
                .shadow(elevation = AppBarDefaults.TopAppBarElevation, clip = false),
            backgroundColor = colors.background,
            selectedTabIndex = selectedIndex,
            indicator = { tabPositions ->
                Surface(
                    shape = shapes.tiny,
                    modifier = with(TabRowDefaults) {
                        // The indicator moves to the selected tab's slot and is inset by 2dp, the
                        // same inset as each tab's Box, so the highlight lines up with the
                        // clickable area.
                        Modifier
                            .zIndex(1f) // above the TabRow
                            .tabIndicatorOffset(currentTabPosition = tabPositions[selectedIndex])
                            .padding(2.dp)
                            .fillMaxSize()
                    },
                    color = MaterialTheme.colors.primary,
                    elevation = Dimens.Elevation.small
                ) {}
            },
            divider = {},
            tabs = {
                types.forEachIndexed { index, type ->
                    Crossfade(
                        targetState = selectedIndex == index,
                        modifier = Modifier.zIndex(2f), // above the indicator
                    ) { isSelected ->
                        val typography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                        // The when is used as an expression over the enum, so it must be
                        // exhaustive: adding a Type entry will not compile until it gets a label
                        // here.
                        val label = when (type) {
                            WorkoutTreadmillData.Type.Outdoor ->
                                stringResource(id = R.string.preview_workout_type_walk)

                            WorkoutTreadmillData.Type.Treadmill ->
                                stringResource(id = R.string.preview_workout_type_treadmill)
                        }
                        // Padding comes before clip, so the click ripple takes the indicator's
                        // tiny shape. Tapping the tab that is already selected still calls the
                        // listener with its type.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(2.dp)
                                .clip(shape = shapes.tiny)
                                .clickable(
                                    onClick = { onTreadmillChangedListener(type) }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Only the style changes with selection. The surrounding Crossfade
                            // fades between the subtitleLarge and bodyLarge versions whenever
                            // selectedIndex moves to or from this tab.
                            Text(
                                modifier = Modifier.padding(6.dp),
                                text = label,
                                style = if (isSelected) typography.subtitleLarge else typography.bodyLarge,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            },
        )
        // Keyed on the isTreadmill flag rather than the whole type, so it animates only when that
        // flag flips.
        Crossfade(targetState = selectedType.isTreadmill) { treadmillMode ->
        }
    }
}
