/*
 * Builds a debug-menu element that shows feature keys as checkbox rows under a select-all switch,
 * backed by a Compose state list seeded from the initial selection. Each tap edits that list,
 * which triggers recomposition, and a side effect then passes a copy of the whole list to
 * selectedElementChanged. Scripted access goes through readData and performAction: the first
 * reports the initial selection as text, and the second checks keys against allElements and
 * forwards them straight to the callback.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScope
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.fitapps_compose_core.utils.createComposeView
import tech.torravel.fitapps_debugmenu.sections.base.elements.SectionElement
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import tech.torravel.walkfit.models.user.enums.UserFeature

class UserFeaturesSectionElement(
    val allElements: ArrayList<String>,
    val selectedElements: List<String>,
    val selectedElementChanged: (List<String>) -> Unit,
) : SectionElement {
    val key: String = "user_features"
    override val id: String = "user_features"

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        return createComposeView(context) {
            WhiteTheme {
                // remember keeps the list across recompositions, and it is seeded from
                // selectedElements only on the first composition.
                val selected = remember { selectedElements.toMutableStateList() }

                // Reports the current selection after every composition
                SideEffect {
                    // toList hands the callback a plain copy rather than the live state list.
                    selectedElementChanged(selected.toList())
                }

                // Select-all works on every UserFeature key, while the rows below come from
                // allElements.
                val allFeatures = remember { UserFeature.entries.map { it.key } }

                Column {
                    val allSelected = selected.containsAll(allFeatures)
                    selectAllRow(
                        allSelected = allSelected,
                        onSelect = { isSelected ->
                            if (isSelected) {
                                // addAll appends keys even when they are already present, so
                                // entries can repeat; row removal below deletes every copy.
                                selected.addAll(allFeatures)
                            } else {
                                selected.removeAll(allFeatures)
                            }
                        }
                    )
                    allElements.forEach { el ->
                        featureRow(
                            text = el,
                            checked = selected.contains(el),
                            onSelect = { isSelected ->
                                if (isSelected) {
                                    selected.add(el)
                                } else {
                                    // Predicate removal drops all copies, so a duplicate left by
                                    // select-all cannot keep the box checked.
                                    selected.removeAll { it == el }
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

    override suspend fun readData(params: Array<String>): Any? {
        // Joins the constructor list with ", ", so ["a", "b"] gives "a, b". Taps made on screen
        // are not reflected here.
        return selectedElements.joinToString()
    }

    override fun performAction(vararg args: String) {
        // Collects every unknown key, so args x and y with only y in allElements throws, naming x.
        val notFound = args.filter { !allElements.contains(it) }
        if (notFound.isNotEmpty()) {
            throw IllegalArgumentException("[$notFound] - is not allowed. Allowed: $allElements")
        }
        // This call does not update the Compose selection list.
        selectedElementChanged(args.toList())
    }

    /**
     * The row is controlled: checked comes from the caller, and both a row tap and the checkbox
     * send the inverted state to onSelect.
     */
    @Composable
    fun featureRow(
        text: String,
        checked: Boolean,
        onSelect: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier
                .clickable(
                    onClick = { onSelect.invoke(!checked) }
                )
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text)
            Checkbox(
                checked = checked,
                onCheckedChange = onSelect,
                modifier = Modifier
                    .size(24.dp)
            )
        }
    }

    @Composable
    fun selectAllRow(
        allSelected: Boolean,
        onSelect: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Follows the same pattern as featureRow, with a switch showing whether every feature key
        // is selected.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onSelect.invoke(!allSelected) }
                )
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "Select All")
            Switch(
                checked = allSelected,
                onCheckedChange = onSelect,
            )
        }
    }
}
