/*
 * Drives a YesNoSelector from remembered local state that starts as null. A remembered lambda
 * writes each value the selector reports back into that state, which recomposes the selector with
 * the new value.
 */
package tech.torravel.walkfit.ui.onboarding.creating.d

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ObCreatingDScreenPagerLambda: @Composable () -> Unit = @Composable {
    val selected = remember { mutableStateOf<Boolean?>(null) }
    YesNoSelector(
        selected.value,
        remember { { value: Boolean? -> selected.value = value } },
        Modifier
            .padding(top = 16.dp),
    )
}
