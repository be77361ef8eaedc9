/*
 * Creates threads that all share one name, with the daemon flag fixed at construction.
 */
package app.util

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(
    @JvmField val name: String,
    @JvmField val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        return Thread(runnable, name).apply { isDaemon = daemon }
    }
}
