package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
class EditRemoteConfigDialogContent(
    private val title: String,
    private val isEditing: Boolean,
    private val isNew: Boolean,
    private val onDismiss: () -> Unit,
    private val onAdd: (key: String?, value: String?) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : Function2<Composer, Int, Any> {

    /**
     * The changed argument is ignored. The dialog is always called with the stored changedFlags,
     * with bit 0 set to force the call.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        EditRemoteConfigDialog(
            title,
            isEditing,
            isNew,
            onDismiss,
            onAdd,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
        return Unit
    }
}
