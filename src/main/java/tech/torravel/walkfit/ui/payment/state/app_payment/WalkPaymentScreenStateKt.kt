/*
 * Composable factory that builds a MutableWalkPaymentScreenState from what the composition
 * provides: the context, a coroutine scope, a nested payment screen state, an analytics tracker,
 * and a logger and event params generator taken from a Hilt entry point. The state is built once
 * and kept until screen, tracker or extraParams change. Other inputs stay as they were when the
 * state was built. Each call also composes the state's back handler, so the handler stays active
 * only while this call stays in the composition.
 */
package tech.torravel.walkfit.ui.payment.state.app_payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import kotlinx.collections.immutable.PersistentMap
import tech.torravel.walkfit.common.models.user.AppUserFields
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.ui.payment.state.payment.rememberPaymentScreenState
import tech.torravel.walkfit.utils.compose.rememberTestaniaFlowAnalyticsTracker

@Composable
fun rememberMutableWalkPaymentScreenState(
    abTestName: String?,
    screen: ScreenData,
    fields: AppUserFields?,
    isSubscriptionActive: Boolean,
    extraParams: PersistentMap<String, Any?>? = null
): MutableWalkPaymentScreenState {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val paymentScreenState = rememberPaymentScreenState()
    val analyticsTracker = rememberTestaniaFlowAnalyticsTracker(abTestName = abTestName)
    // The entry point lookup runs on every recomposition, but the remember block below keeps the
    // logger from the first one.
    val loggerEntryPoint = EntryPoints.get(LocalContext.current.applicationContext, ToolsEntryPoint::class.java)
    val logger = remember {
        loggerEntryPoint.provideAppErrorLogger()
    }
    // This fetches the same entry point interface again, and its generator is likewise kept from
    // the first composition.
    val retenoEntryPoint = EntryPoints.get(LocalContext.current.applicationContext, ToolsEntryPoint::class.java)
    val retenoEventParamsGenerator = remember {
        retenoEntryPoint.provideRetenoEventParamsGenerator()
    }
    // The holder lets the kept state read the latest flag even though fields is not a key. Null
    // fields gives false.
    val isMale = rememberUpdatedState(fields?.isMale == true)

    // A change to fields or isSubscriptionActive alone keeps the old instance with the values it
    // was built with. isMaleFlowState is the exception, because it reads through the updated
    // holder.
    val state = remember(screen, analyticsTracker, extraParams) {
        MutableWalkPaymentScreenState(
            errorLogger = logger,
            analyticsTracker = analyticsTracker,
            retenoEventParamsGenerator = retenoEventParamsGenerator,
            paymentScreenState = paymentScreenState,
            context = context,
            coroutineScope = coroutineScope,
            screen = screen,
            isMaleFlowState = isMale,
            extraParams = extraParams,
            abTestName = abTestName,
            user = fields,
            flowFlag = isSubscriptionActive,
        )
    }
    // This runs on every recomposition, so the back handler stays tied to this call site for as
    // long as it is composed.
    state.composeBackHandler()
    return state
}
