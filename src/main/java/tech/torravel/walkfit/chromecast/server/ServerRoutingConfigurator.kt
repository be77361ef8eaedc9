package tech.torravel.walkfit.chromecast.server

import io.ktor.server.application.Application
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import io.ktor.server.routing.routing

// Installs the embedded server's routing: every path is handled as a video file request
class ServerRoutingConfigurator(
    private val server: WorkoutVideoCastServer,
) : (Application) -> Unit {

    /**
     * Being an (Application) -> Unit, this object can be passed where a server module is expected.
     */
    override fun invoke(app: Application) {
        app.routing { serverRoutes() }
    }

    /**
     * The tail wildcard binds the whole remaining path, slashes included, to filePath; only GET is
     * routed.
     */
    private fun Routing.serverRoutes() {
        get("/{filePath...}") { with(server) { serveVideoFile() } }
    }
}
