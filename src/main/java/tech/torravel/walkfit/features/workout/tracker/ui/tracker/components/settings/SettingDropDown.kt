/*
 * Renders a settings row with a title, the currently selected value and a description, and lets
 * the user pick another value from a dropdown anchored at that value. Tapping the row opens the
 * menu through a remembered local flag. Choosing an item passes it to the caller's callback and
 * closes the menu, while dismissing only closes it. The caller owns selectedItem and must
 * recompose with the new value for the shown text to change. Text styles come from the theme's
 * extra typography, so the row must be composed inside a theme that provides it.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_core.extensions.clickableArea
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// The extra typography provided by the theme; fails when the theme doesn't provide a WalkExtraTypography.
private val walkExtraTypography: WalkExtraTypography
    /**
     * The getter only reads a composition local and emits no UI, which is what allows it to be
     * read-only.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Generic over the item type. getTitle turns an item into its label and is used for both the
 * selected value and every menu entry. Entries follow the set's iteration order, and an empty set
 * gives an empty menu.
 */
@Composable
internal fun <T> SettingDropDown(
    title: String,
    description: String,
    items: PersistentSet<T>,
    selectedItem: T,
    getTitle: (T) -> String,
    onItemSelected: (item: T) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The flag survives recomposition but belongs to this call site, and it resets to closed
        // if the row leaves the composition.
        var isDropDownShown by remember { mutableStateOf(false) }
        // The whole row, title included, is the click target, so a tap anywhere on it opens the
        // menu.
        Row(
            modifier = Modifier.clickableArea { isDropDownShown = true }
        ) {
            // weight(1f) gives the title the leftover width, so the value keeps its natural size
            // and a long title is ellipsized first.
            Text(
                text = title,
                style = walkExtraTypography.titleStyle,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The value text and the menu share this Box, so the menu is positioned relative to
            // the value.
            Box(
                content = {
                    Text(
                        text = getTitle(selectedItem),
                        style = walkExtraTypography.valueStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    DropdownMenu(
                        expanded = isDropDownShown,
                        onDismissRequest = { isDropDownShown = false },
                        offset = DpOffset(x = (-8).dp, y = (-44).dp),
                        content = {
                            for (item in items) {
                                // The callback runs before the menu closes, and picking the
                                // already selected item still reports it.
                                DropdownMenuItem(
                                    contentPadding = PaddingValues(horizontal = 8.dp),
                                    onClick = {
                                        onItemSelected(item)
                                        isDropDownShown = false
                                    },
                                    content = {
                                        AppContentAlpha {
                                            Text(
                                                text = getTitle(item),
                                                style = walkExtraTypography.valueStyle,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                            )
                                        }
                                    },
                                )
                            }
                        },
                    )
                },
            )
        }
        // With no maxLines the description wraps, and the ellipsis only takes effect if the parent
        // limits its height.
        AppContentAlpha {
            Text(
                text = description,
                style = walkExtraTypography.descriptionStyle,
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
@Preview
private fun SettingTogglePreview() {
    // The preview uses two string items whose label is the item itself, with the first one
    // selected.
    ThemedSurface {
        SettingDropDown(
            title = "Vibration",
            description = "Vibration is a short-term way to alert",
            items = persistentSetOf(
                "test",
                "test1",
            ),
            getTitle = { item -> item },
            selectedItem = "test",
            onItemSelected = {},
        )
    }
}
