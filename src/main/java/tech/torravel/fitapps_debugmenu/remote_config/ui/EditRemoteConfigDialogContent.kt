/*
 * Captures the arguments of AddElementDialog and replays that call when invoked from composition,
 * passing each one through unchanged and in constructor order.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
class EditRemoteConfigDialogContent(
    private val title: String,
    private val isEditing: Boolean,
    private val isNew: Boolean,
    private val onDismiss: () -> Unit,
    private val onAdd: (key: String?, value: String?) -> Unit,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        AddElementDialog(
            title,
            isEditing,
            isNew,
            onDismiss,
            onAdd,
            modifier,
        )
    }
}
