/*
 * Wraps a nullable no-argument callback with a position index so it can be passed wherever a plain
 * () -> Unit is expected. Calling invoke() runs the callback, and the index decides only whether a
 * missing callback is tolerated.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.components

class CallbackInvoker(
    val index: Int,
    val callback: (() -> Unit)?,
) : Function0<Unit> {
    override operator fun invoke() {
        when (index) {
            // For this index and every other except 5 and 6, a null callback throws
            // NullPointerException.
            0 -> callback!!.invoke()
            1 -> callback!!.invoke()
            2 -> callback!!.invoke()
            3 -> callback!!.invoke()
            4 -> callback!!.invoke()
            // These two callbacks are optional
            5 -> callback?.invoke()
            6 -> callback?.invoke()
            7 -> callback!!.invoke()
            8 -> callback!!.invoke()
            9 -> callback!!.invoke()
            10 -> callback!!.invoke()
            11 -> callback!!.invoke()
            12 -> callback!!.invoke()
            13 -> callback!!.invoke()
            14 -> callback!!.invoke()
            15 -> callback!!.invoke()
            16 -> callback!!.invoke()
            else -> callback!!.invoke()
        }
    }
}
