/*
 * Wraps a rating callback as a no-argument function, usable as a click handler.
 */
package tech.torravel.walkfit.components_compose

class RatingChangeInvoker(
    private val onRatingChange: (Int) -> Unit,
    private val rating: Int,
    private val kind: Int,
) : Function0<Unit> {

    override operator fun invoke() {
        // Kind 0 passes rating unchanged; any other kind adds one, so rating 3 with kind 1 reports
        // 4.
        if (kind == 0) {
            onRatingChange(rating)
        } else {
            onRatingChange(rating + 1)
        }
    }
}
