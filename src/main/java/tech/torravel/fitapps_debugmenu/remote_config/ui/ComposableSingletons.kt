/*
 * Holds reusable composable lambdas: button labels typed as RowScope extensions, text-field
 * placeholders with no receiver, and a preview. The preview builds a nested config tree held in
 * remembered Compose state and passes it to RootContent. Keeping these as top-level values lets
 * callers pass them directly as slot content.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The RowScope receiver matches the content slot type of a Material Button, so these labels can be
 * passed as its content.
 */
internal val saveButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Save")
}

/**
 * Shows the same text as deleteItemText but is a separate value, so changing one label leaves the
 * other as it is.
 */
internal val deleteEntryText: @Composable RowScope.() -> Unit = {
    Text(text = "Delete")
}

internal val deleteItemText: @Composable RowScope.() -> Unit = {
    Text(text = "Delete")
}

internal val addButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Add")
}

internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}

/**
 * Has no receiver, which matches the placeholder slot of a Material TextField, unlike the RowScope
 * button labels above.
 */
internal val keyPlaceholder: @Composable () -> Unit = {
    Text(text = "type key")
}

internal val valuePlaceholder: @Composable () -> Unit = {
    Text(text = "type value")
}

// Sample config tree shown in the screen preview
internal val editRemoteConfigScreenPreview: @Composable () -> Unit = {
    val rootModel = remember {
        // remember keeps this tree across recompositions, and the state lists and values make
        // edits recompose. The root holds three entries: a primitive, an object of two primitives,
        // and an array of two primitives plus an object of four. It starts with expanded set to
        // true, and RootContent receives a no-op lambda as its second argument.
        RemoteConfigUiModel.Object(
            entities = mutableStateListOf<Pair<String, RemoteConfigUiModel>>(
                "update_feature_flags_date" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                "test_object" to RemoteConfigUiModel.Object(
                    mutableStateListOf<Pair<String, RemoteConfigUiModel>>(
                        "embedded1" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                        "embedded2" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value"))
                    )
                ),
                "test_arary" to RemoteConfigUiModel.Array(
                    mutableStateListOf<RemoteConfigUiModel>(
                        RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                        RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                        RemoteConfigUiModel.Object(
                            mutableStateListOf<Pair<String, RemoteConfigUiModel>>(
                                "embedded1" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                                "embedded2" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                                "embedded3" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value")),
                                "embedded4" to RemoteConfigUiModel.Primitive(mutableStateOf("simple value"))
                            )
                        )
                    )
                )
            ),
            expanded = mutableStateOf(true)
        )
    }

    RootContent(rootModel, {})
}
