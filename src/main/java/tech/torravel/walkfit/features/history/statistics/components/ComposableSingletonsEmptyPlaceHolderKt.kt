/*
 * Stores one composable lambda that shows EmptyPlaceHolder with 16 dp of padding on every side
 * inside the full available width.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val emptyPlaceHolderLambda: @Composable (() -> Unit) = {
    EmptyPlaceHolder(Modifier.padding(16.dp).fillMaxWidth())
}
