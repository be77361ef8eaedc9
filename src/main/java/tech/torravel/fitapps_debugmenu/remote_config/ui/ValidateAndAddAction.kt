/*
 * Checks the key and value held in two Compose states. If the required fields are filled, it hands
 * both to onAdd; otherwise it shows a toast naming the empty fields. In both cases it then calls
 * onDismiss.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_core_android.extention.showToast

@Suppress("KotlinConstantConditions")
class ValidateAndAddAction(
    private val requireKey: Boolean,
    private val requireValue: Boolean,
    private val onAdd: (String?, String?) -> Unit,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val keyState: MutableState<String?>,
    private val valueState: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {

        // A field counts as complete when it is not required, or when its value is neither null
        // nor blank. For example, a required key of "  " fails.
        val isKeyComplete = if (!requireKey) true else !keyState.value.isNullOrBlank()
        val isValueComplete = if (!requireValue) true else !valueState.value.isNullOrBlank()

        if (isKeyComplete && isValueComplete) {

            onAdd(keyState.value, valueState.value)

        } else {

            val builder = StringBuilder()

            builder.append("Error: ")
            if (!isKeyComplete) builder.append("key")
            if (!isValueComplete) {
                // If both fields are empty, the toast reads "Error: key and value must not be
                // empty".
                if (!isKeyComplete) builder.append(" and ")
                builder.append("value")
            }

            showToast(context, "$builder must not be empty")
        }
        // This runs after either branch, so a failed check also closes the dialog.
        onDismiss()
    }
}
