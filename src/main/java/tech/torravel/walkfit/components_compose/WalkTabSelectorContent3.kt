/*
 * Shows a two-tab WalkTabSelector with 8 dp padding. Its labels pass unchanged through the
 * identity text builder from WalkTabSelectorLambda3Label, so the tabs read "Tab 1" and "Tab 2".
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun WalkTabSelectorContent3() {
    // Preview only: the selection stays on "Tab 1" because onTabClick does nothing.
    WalkTabSelector(
        items = persistentListOf("Tab 1", "Tab 2"),
        selectedTab = "Tab 1",
        onTabClick = {},
        textBuilder = WalkTabSelectorLambda3Label.instance,
        modifier = Modifier.padding(8.dp),
    )
}
