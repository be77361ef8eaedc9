package tech.torravel.walkfit.ui.bottom_navigation

import kotlin.coroutines.Continuation

/**
 * Continuation whose resumed value is held in result, typed Any?.
 */
interface ResultContinuationState : Continuation<Any?> {
    var result: Any?

    // Stores the resumed result; the continuation itself cannot proceed.
    operator fun invoke(result: Any?) {
        this.result = result
        throw NullPointerException()
    }
}
