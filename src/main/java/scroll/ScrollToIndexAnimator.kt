package scroll

import android.animation.Animator
import android.util.Range

/**
 * The running scroll-to-index animation of a picker and the index range it was last clamped to.
 */
class ScrollToIndexAnimator {

    var animator: Animator? = null

    var indexRange: Range<Int>? = null
}
