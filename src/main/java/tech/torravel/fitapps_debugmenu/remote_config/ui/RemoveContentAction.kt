package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.MutableState

/**
 * Cases 0 to 2 remove content for a key; otherwise the selected element
 * type is passed on and the dropdown is hidden.
 */
public class RemoveContentAction(
    private val caseIndex: Int,
    private val key: Any,
    private val model: Any,
    private val callback: Function<*>,
) : () -> Unit {
    public override operator fun invoke() {
        when (caseIndex) {
            // Cases 0, 1 and 2 behave the same way. key must be a String and model a
            // RemoteConfigUiModel, or the cast throws.
            0, 1, 2 ->
                (callback as (key: String, model: RemoteConfigUiModel) -> Unit)
                    .invoke(key as String, model as RemoteConfigUiModel)
            else -> {
                (callback as (Any?) -> Unit).invoke(key)
                (model as MutableState<Boolean>).value = false
            }
        }
    }
}
