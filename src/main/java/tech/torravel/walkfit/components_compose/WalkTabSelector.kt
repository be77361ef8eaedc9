/*
 * Draws a horizontal tab selector for any list of items and marks the chosen one with a filled
 * indicator. Each label switches between two text styles. The caller owns the selection: a click
 * only reports the item through onTabClick, and the highlight moves only when a new selectedTab is
 * passed in. One index, worked out from items and selectedTab, places the indicator and decides
 * which tab is styled as selected. Shapes, colours and typography come from the extra theme locals
 * and must be the walk app's types, or asExtra throws.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Extra theme values are provided untyped; cast to the app's concrete type or fail if none was provided.
private inline fun <reified T : Any> Any?.asExtra(): T =
    this as? T ?: error("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/**
 * Items are matched with equals through indexOf, so T needs meaningful equality. The default text
 * styles are read from the extra typography each time the function is called without them.
 */
@Composable
fun <T> WalkTabSelector(
    items: PersistentList<T>,
    selectedTab: T,
    onTabClick: (T) -> Unit,
    textBuilder: @Composable (T) -> String,
    modifier: Modifier = Modifier,
    selectedTextStyle: TextStyle = LocalExtraTypography.current.asExtra<WalkExtraTypography>().buttonSmall,
    unselectedTextStyle: TextStyle = LocalExtraTypography.current.asExtra<WalkExtraTypography>().bodyMedium,
    itemContent: @Composable RowScope.(T) -> Unit = {},
) {
    // Keyed on both inputs, so the lookup runs again only when the list or the selection changes.
    val selectedTabIndex: Int = remember(items, selectedTab) {
        // indexOf gives -1 for an item not in the list, and coercing it to 0 highlights the first
        // tab instead; for items [A, B, C] and selectedTab D the index becomes 0.
        items.indexOf(selectedTab).coerceAtLeast(minimumValue = 0)
    }
    // The indicator is an empty Surface moved to the selected tab's position and inset by 2dp, so
    // it sits inside the row's clipped shape.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.clip(LocalExtraShapes.current.asExtra<WalkExtraShapes>().petite),
        backgroundColor = LocalExtraColors.current.asExtra<WalkExtraColors>().tabRowBackground,
        indicator = { tabPositions ->
            Surface(
                modifier = Modifier
                    .tabIndicatorOffset(currentTabPosition = tabPositions[selectedTabIndex])
                    .padding(all = 2.dp)
                    .fillMaxSize(),
                shape = LocalExtraShapes.current.asExtra<WalkExtraShapes>().tiny,
                color = MaterialTheme.colors.primary,
                elevation = Dimens.Elevation.pressedElevation,
            ) { /* empty content */ }
        },
    ) {
        // Each tab crossfades between its selected and unselected look, and the raised zIndex
        // draws the labels above the indicator Surface.
        items.forEachIndexed { index, item ->

            Crossfade(
                targetState = selectedTabIndex == index,
                label = "WalkTabSelector",
                modifier = Modifier.zIndex(zIndex = 2f),
            ) { isSelected ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 2.dp)
                        .clip(LocalExtraShapes.current.asExtra<WalkExtraShapes>().tiny)
                        .clickable { onTabClick(item) },
                    contentAlignment = Alignment.Center,
                ) {
                    // Centres the label and any extra item content together inside the clickable
                    // box.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The style follows isSelected from the Crossfade, so the old and new
                        // styles fade into each other. textBuilder is composable, so labels can
                        // come from composition-time sources.
                        Text(
                            text = textBuilder(item),
                            modifier = Modifier.padding(all = 6.dp),
                            style = if (isSelected) selectedTextStyle else unselectedTextStyle,
                            textAlign = TextAlign.Center,
                        )

                        // This is empty by default. It runs in RowScope after the label, so
                        // callers can add content beside the text.
                        itemContent(item)
                    }
                }
            }
        }
    }
}
