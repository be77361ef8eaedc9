/*
 * Holds the suspended state of HomeViewModel.trackDayLoad between resumptions. The fields keep its
 * working values and label, and invokeSuspend records the resume result, sets label's sign bit and
 * re-enters trackDayLoad with this object.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TrackDayLoadContinuation(
    private val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var model: HomeViewModel? = null
    var date: LocalDate? = null
    var startTime = 0L
    var label = 0
    var result: Result<Any?>? = null
        private set

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return HomeViewModel.trackDayLoad(viewModel, this)
    }
}
