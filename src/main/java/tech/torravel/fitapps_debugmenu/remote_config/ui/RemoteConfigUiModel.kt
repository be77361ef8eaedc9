/*
 * Describes the editable config tree. Objects keep ordered key-node pairs, arrays keep ordered
 * nodes, and leaves hold their value as mutable text. Snapshot lists and states make edits
 * observable, and containers start collapsed.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

@Stable
sealed class RemoteConfigUiModel {
    @Stable
    data class Object(
        val entities: SnapshotStateList<Pair<String, RemoteConfigUiModel>>,
        val expanded: MutableState<Boolean> = mutableStateOf(false)
    ): RemoteConfigUiModel()
    @Stable
    data class Array(
        val items: SnapshotStateList<RemoteConfigUiModel>,
        val expanded: MutableState<Boolean> = mutableStateOf(false),
    ): RemoteConfigUiModel()
    @Stable
    data class Primitive(val state: MutableState<String>): RemoteConfigUiModel()
}
