package tech.torravel.walkfit.features.workout.ui.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment

/**
 * The sheet's visibility, held in a remembered state: it starts shown, and setting it to false
 * dismisses the dialog.
 */
@Composable
internal fun DialogFragment.rememberSheetVisibilityState(): MutableState<Boolean> {
    val visible = remember { mutableStateOf(true) }
    LaunchedEffect(visible.value) {
        if (!visible.value) dismissAllowingStateLoss()
    }
    return visible
}
