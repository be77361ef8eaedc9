/*
 * Invokes the optional completion callback, doing nothing when it is null.
 */
package tech.torravel.walkfit.ui.personal_plan.items

private suspend fun notifyFinished(onFinished: (() -> Unit)?) {
    onFinished?.invoke()
}
