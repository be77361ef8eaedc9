/*
 * A function object that returns the throwable it receives, unchanged.
 */
package tech.torravel.walkfit.core.extensions

private class AnyKtRunCatchingWithLog1 : (Throwable) -> Throwable {
    override fun invoke(throwable: Throwable): Throwable {
        return throwable
    }
}
