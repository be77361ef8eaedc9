/*
 * Runs a local HTTP server on the phone's Wi-Fi IPv4 address so a cast receiver can fetch workout
 * video files, and builds URLs that point at it. start() first shuts down any earlier server, then
 * looks up the active network's address and launches Netty on port 8080 only when a Wi-Fi IPv4
 * address is found. Otherwise the server stays null. createCastVideoFileUrl reads the host and
 * port from the running engine, so it only works after a successful start(). Requests under
 * assets/ go to serveVideoFile, which checks the path, gets the file from the files manager and
 * sends back either one byte range or the whole file.
 */
package tech.torravel.walkfit.chromecast.server

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.defaultForFile
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.http.content.LocalFileContent
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.request.header
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.utils.io.writeFully
import java.io.FileInputStream
import java.net.Inet4Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager

class WorkoutVideoCastServer(
    private val context: Context,
    private val chromeCastVideoFileProvider: WorkoutVideoFilesManager
) {

    /**
     * Null before start(), after stop(), or when no Wi-Fi IPv4 address was found. start(), stop()
     * and createCastVideoFileUrl all read or replace it.
     */
    private var server: EmbeddedServer<NettyApplicationEngine, NettyApplicationEngine.Configuration>? = null

    /**
     * filePath is added to the URL unchanged. The only route accepts paths that begin with
     * assets/, so filePath must carry that prefix to be served.
     */
    suspend fun createCastVideoFileUrl(filePath: String): String {
        val connector = server?.engine?.resolvedConnectors()?.firstOrNull()
            ?: throw IllegalStateException("No server started or no ip address")
        return "http://${connector.host}:${connector.port}/${filePath}"
    }

    suspend fun start() {
        // Stopping first keeps a second start() from leaving an older server bound to port 8080.
        stop()
        // Используем hostAddress для телефона, который подключен к Chromecast
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives a value only when the active network uses Wi-Fi transport, and then takes the
        // first IPv4 link address. Any other transport, or no IPv4 address, gives null.
        val hostAddress = connectivityManager
            .activeNetwork
            ?.let { network ->
                connectivityManager
                    .getNetworkCapabilities(network)
                    ?.takeIf { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                    ?.let { connectivityManager.getLinkProperties(network) }
                    ?.linkAddresses
                    ?.firstOrNull { it.address is Inet4Address }
                    ?.address
                    ?.hostAddress
            }
        // With no address the server stays null, and createCastVideoFileUrl then throws
        // IllegalStateException.
        server = if (hostAddress == null) {
            null
        } else {
            embeddedServer(
                factory = Netty,
                port = 8080,
                host = hostAddress,
                module = {
                    routing {
                        get("assets/{filePath...}") {
                            serveVideoFile()
                        }
                    }
                },
            ).also { server ->
                server.start()
            }
        }
    }

    suspend fun stop() {
        withContext(Dispatchers.IO) {
            // Both arguments are zero, so there is no grace period and no timeout. The call runs
            // on the IO dispatcher because it blocks.
            server?.stop(0L, 0L)
            server = null
        }
    }

    suspend fun RoutingContext.serveVideoFile() {
        val pathSegments = call.parameters.getAll("filePath").orEmpty()
        // Each segment is checked before the join, so a segment such as ".." never reaches the
        // files manager. Such requests get a 404.
        if (pathSegments.any { !isPlainPathSegment(it) }) {
            call.response.status(HttpStatusCode.NotFound)
            call.respond("File not found")
            return
        }
        val workoutFilePath = pathSegments.joinToString("/")
        val file = chromeCastVideoFileProvider.getVideoFile(workoutFilePath)

        if (file == null || !file.exists()) {
            call.response.status(HttpStatusCode.NotFound)
            call.respond("File not found")
            return
        }

        val fileSize = file.length()

        // Hashes the path, modification time and size, so the tag changes when the file is
        // rewritten or resized.
        val etag = Integer.toHexString((file.absolutePath + file.lastModified() + file.length()).hashCode())

        val rangeHeader = call.request.header(HttpHeaders.Range)

        if (rangeHeader != null && rangeHeader.startsWith("bytes=")) {
            // For fileSize 2000: "bytes=100-" gives start 100 and end 1999. "bytes=-500" is a
            // suffix range and gives start 1500 and end 1999.
            val ranges = rangeHeader.substringAfter("bytes=").split("-")
            val suffixLength = if (ranges.getOrNull(0).isNullOrEmpty()) ranges.getOrNull(1)?.toLongOrNull() else null
            val start = if (suffixLength != null) maxOf(0L, fileSize - suffixLength) else ranges.getOrNull(0)?.toLongOrNull() ?: 0L
            // An end past the file is clamped to the last byte, fileSize - 1.
            val end = if (suffixLength != null) fileSize - 1 else minOf(ranges.getOrNull(1)?.toLongOrNull() ?: (fileSize - 1), fileSize - 1)
            val contentLength = end - start + 1

            call.response.header(HttpHeaders.ContentRange, "bytes $start-$end/$fileSize")
            call.response.header(HttpHeaders.ETag, etag)

            val stream = ChannelWriterContent(
                body = {
                    FileInputStream(file).use { input ->
                        input.skip(start)
                        val buffer = ByteArray(8192)
                        var remaining = contentLength
                        while (remaining > 0) {
                            // Reads at most 8192 bytes each pass and stops early if the file ends
                            // before contentLength bytes are sent.
                            val read = input.read(buffer, 0, minOf(buffer.size, remaining.toInt()))
                            if (read == -1) break
                            writeFully(buffer, 0, read)
                            remaining -= read
                        }
                    }
                },
                status = HttpStatusCode.PartialContent,
                contentType = ContentType.defaultForFile(file)
            )
            call.respond(stream)

        } else {
            call.response.header(HttpHeaders.ETag, etag)
            // With no bytes= Range header, the whole file is sent through LocalFileContent.
            call.respond(LocalFileContent(file))
        }
    }

    /**
     * Accepts only a non-empty name that is not "." or "..", and that holds no slash, backslash or
     * NUL character.
     */
    private fun isPlainPathSegment(segment: String): Boolean {
        return segment.isNotEmpty() &&
            segment != "." &&
            segment != ".." &&
            !segment.contains('/') &&
            !segment.contains('\\') &&
            !segment.contains('\u0000')
    }

}
