// Stand-in for androidx.mediarouter:mediarouter (not served): MediaRouter, which the served Cast
// framework takes at the start of its CastContext, and the route and callback types its classes
// name. No media routes are discovered here: a Cast device is found through Google Play services,
// which this host does not have.
package androidx.mediarouter.media

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture

class MediaRouter private constructor() {

    /** A media route; none is ever listed here. */
    class RouteInfo private constructor()

    /** What a route discovery reports; no route is discovered here. */
    abstract class Callback {
        open fun onRouteAdded(router: MediaRouter, route: RouteInfo) = Unit
        open fun onRouteChanged(router: MediaRouter, route: RouteInfo) = Unit
        open fun onRouteRemoved(router: MediaRouter, route: RouteInfo) = Unit
        open fun onRouteSelected(router: MediaRouter, route: RouteInfo, reason: Int) = Unit
    }

    /** Asked before a session moves to another route; no route is ever selected here. */
    interface OnPrepareTransferListener {
        fun onPrepareTransfer(fromRoute: RouteInfo, toRoute: RouteInfo): ListenableFuture<Void>?
    }

    /** Kept as the framework sets them; with no route, nothing reads them. */
    var routerParams: MediaRouterParams? = null

    private var onPrepareTransferListener: OnPrepareTransferListener? = null

    fun setOnPrepareTransferListener(listener: OnPrepareTransferListener?) {
        onPrepareTransferListener = listener
    }

    companion object {
        private val instance = MediaRouter()

        @JvmStatic
        fun getInstance(context: Context): MediaRouter = instance
    }
}
