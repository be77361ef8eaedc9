/*
 * Builds a two-argument callback bound to one Object node. The case index fixed at construction
 * decides whether invoke adds a new child under key p1 or removes the children that have that key.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

// Adds a primitive, array or object entry under the given key, or removes the entry with that key.
internal class ContentEntryAction(
    private val content: RemoteConfigUiModel.Object,
    private val caseIndex: Int,
) : Function2<String, Any?, Unit> {
    override fun invoke(p1: String, p2: Any?) {
        // Adding never checks for an existing key, so the same key can appear twice. Any index of
        // 3 or more, or below 0, removes every pair with that key.
        when (caseIndex) {
            // Only this branch reads p2, which must be a String. The others ignore it.
            0 -> content.entities.add(
                p1 to RemoteConfigUiModel.Primitive(
                    mutableStateOf(p2 as String)
                )
            )

            1 -> content.entities.add(
                p1 to RemoteConfigUiModel.Array(
                    SnapshotStateList()
                )
            )

            2 -> content.entities.add(
                p1 to RemoteConfigUiModel.Object(
                    SnapshotStateList<Pair<String, RemoteConfigUiModel>>()
                )
            )

            else -> content.entities.removeAll { it.first == p1 }
        }
    }
}
