package tech.torravel.fitapps_compose_core.utils

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** A ComposeView showing [content], disposed with the view's window (for views built in code). */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent(content)
    }

/** Saves a MutableState's value (which must fit in a Bundle) and restores it into a new state. */
fun mutableStateSaver(): Saver<MutableState<Any?>, Any> =
    Saver(save = { it.value }, restore = { mutableStateOf(it) })

@Composable
fun rememberMutableStateSaver(): Saver<MutableState<Any?>, Any> = remember { mutableStateSaver() }

/** Every Int converts to Double exactly, e.g. 7 becomes 7.0; [name] names the value for callers. */
fun checkedIntToDouble(value: Int, name: String): Double = value.toDouble()

@JvmName("checkedToDouble")
fun Int.checkedIntToDouble(name: String): Double = toDouble()

fun toDoubleValue(value: Int, name: String): Double = value.toDouble()

/** Text colour of a selected option: the primary colour. */
@Composable
@ReadOnlyComposable
fun selectedTextColor(): Color = MaterialTheme.colors.primary

/** Text colour of an option that is not selected: the content colour on surfaces. */
@Composable
@ReadOnlyComposable
fun unselectedTextColor(): Color = MaterialTheme.colors.onSurface

@Composable
@ReadOnlyComposable
fun selectedColor(): Color = MaterialTheme.colors.primary

@Composable
@ReadOnlyComposable
fun unselectedSurfaceColor(): Color = MaterialTheme.colors.surface
