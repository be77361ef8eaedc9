/*
 * Renders one settings row: a title, the label of the current choice with a drop-down list of
 * choices, and a caption underneath. Tapping the row flips a locally remembered expanded flag that
 * opens or closes the menu. Picking an entry closes the menu and hands the raw item string to
 * onItemSelect, while every shown label comes from getTitle. The row keeps no selection of its
 * own, so the caller must pass a new selected value for the shown label to change.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_compose_core.extensions.clickableItem
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.HighContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * selected is not checked against items; its label is shown through getTitle either way.
 */
@Composable
fun SettingDropDown(
    items: PersistentSet<String>,
    selected: String,
    getTitle: (String) -> String,
    onItemSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Held with remember, so the open state survives recomposition but resets when the row
        // leaves composition or the configuration changes.
        val expanded = remember { mutableStateOf(false) }
        // The click toggles the flag rather than setting it, so tapping the row while the menu is
        // open closes it.
        Row(
            modifier = Modifier.clickableItem(onClick = { expanded.value = !expanded.value }),
        ) {
            // weight(1f) gives the title only the width the value label leaves, so a long title is
            // cut with an ellipsis instead of pushing the value off the row.
            Text(
                text = "Test title",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = walkExtraTypography().bodyLarge,
            )
            // The Box anchors the menu to the value label, so the offset below is measured from
            // it.
            Box {
                Text(
                    text = getTitle(selected),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = walkExtraTypography().subtitleLarge,
                )
                // The menu opens 8dp to the left of the value label and 44dp above it; an outside
                // tap or back press sets the flag false.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    offset = DpOffset(x = (-8).dp, y = (-44).dp),
                ) {
                    // Closing comes before the callback; choosing the already selected item still
                    // calls onItemSelect, and an empty set opens an empty menu.
                    items.forEach { item ->
                        DropdownMenuItem(
                            onClick = {
                                expanded.value = false
                                onItemSelect.invoke(item)
                            },
                            contentPadding = PaddingValues(horizontal = 8.dp),
                            content = {
                                HighContentAlphaProvider {
                                    Text(
                                        text = getTitle(item),
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = walkExtraTypography().subtitleLarge,
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
        // No maxLines is set here, so the caption wraps over as many lines as it needs.
        MediumContentAlphaProvider {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "Test description",
                overflow = TextOverflow.Ellipsis,
                style = walkExtraTypography().captionLarge,
            )
        }
    }
}

// The provided extra typography must be the app's own WalkExtraTypography.
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
