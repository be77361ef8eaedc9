/*
 * Wraps a callback in rememberUpdatedState, so a long-lived effect that reads the returned State
 * calls the latest lambda passed in on recomposition.
 */
package tech.torravel.walkfit.shared.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

@Composable
public fun <T> rememberActionState(action: (T.() -> Unit)): State<T.() -> Unit> =
    rememberUpdatedState(action)

@Composable
public fun rememberLambdaState(action: (() -> Unit)): State<() -> Unit> =
    rememberUpdatedState(action)
