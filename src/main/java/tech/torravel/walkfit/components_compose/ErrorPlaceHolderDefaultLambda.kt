/*
 * Shows ErrorPlaceHolder with fixed no-connection texts and no onClick argument, unlike
 * errorPlaceHolderLambda.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

val errorPlaceHolderDefaultLambda: @Composable () -> Unit = {
    ErrorPlaceHolder(
        title = "No Internet Connection",
        message = "Oops! Looks like we can't connect to the internet."
    )
}
