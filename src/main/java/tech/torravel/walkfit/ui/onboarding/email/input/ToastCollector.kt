/*
 * Shows the email-sent-success toast for every Unit emitted into this collector, after checking
 * that the collecting coroutine has not been cancelled.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import android.content.Context
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.R

internal class ToastCollector(private val context: Context): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        currentCoroutineContext().ensureActive()

        ToastUtils.show(context, R.string.email_send_success)
    }

}
