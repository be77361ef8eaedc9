/*
 * Composable lambda rendering guidesBooksBundleInfo with isOneTimePayment set to false.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.runtime.Composable

internal val guidesBooksBundleInfoFalsePreview: @Composable () -> Unit = {
    guidesBooksBundleInfo(isOneTimePayment = false)
}
