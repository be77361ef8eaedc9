/*
 * Counterpart lambda rendering guidesBooksBundleInfo with isOneTimePayment set to true.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.runtime.Composable

internal val guidesBooksBundleInfoTruePreview: @Composable () -> Unit = {
    guidesBooksBundleInfo(isOneTimePayment = true)
}
