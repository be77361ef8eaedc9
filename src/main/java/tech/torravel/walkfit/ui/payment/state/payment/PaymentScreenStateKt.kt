/*
 * Creates the default payment screen state inside composition. A Hilt entry point on the
 * application context supplies the WalkBillingViewModel factory, and the view model is obtained
 * with it. The view model, a composition coroutine scope and the context are then remembered
 * together in a MutablePaymentScreenState.
 */
package tech.torravel.walkfit.ui.payment.state.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel

@Composable
fun rememberPaymentScreenState(): PaymentScreenState {
    val context = LocalContext.current
    val entryPoint = EntryPoints.get(
        context.applicationContext,
        ViewModelFactoryEntryPoint::class.java
    )
    val viewModelFactory = remember { entryPoint.getWalkBillingViewModelFactory() }

    val billingViewModel = viewModel<WalkBillingViewModel>(factory = viewModelFactory)
    val coroutineScope = rememberCoroutineScope()

    // Unkeyed remember keeps the first view model, scope and context for as long as this call
    // stays in composition.
    return remember {
        MutablePaymentScreenState(
            billingViewModel,
            coroutineScope,
            context
        )
    }
}
