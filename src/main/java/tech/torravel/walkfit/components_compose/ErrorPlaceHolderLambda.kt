/*
 * Shows the same no-connection ErrorPlaceHolder, but passes an empty onClick, so clicks do
 * nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

val errorPlaceHolderLambda: @Composable () -> Unit = {
    ErrorPlaceHolder(
        title = "No Internet Connection",
        message = "Oops! Looks like we can't connect to the internet.",
        onClick = {}
    )
}
