package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.mutableStateOf

class ListItemCallback(
    private val content: RemoteConfigUiModel.Array
) : Function2<String, Any?, Unit> {

    // A model removes that item from the array; a string is added as a new primitive item.
    override fun invoke(key: String, item: Any?) = with(content) {
        // The key is ignored; an item that is neither a model nor a string throws.
        when (item) {
            is RemoteConfigUiModel -> items.remove(item)
            else -> items.add(RemoteConfigUiModel.Primitive(mutableStateOf(item as String)))
        }
        // Discards the Boolean from remove/add to match the Unit return.
        Unit
    }
}
