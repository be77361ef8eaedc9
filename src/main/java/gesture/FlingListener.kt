package gesture

/**
 * Receives the scroll steps of a fling and its end.
 */
interface FlingListener {
    fun onScroll(dy: Float)

    fun onScrollFinished()
}
