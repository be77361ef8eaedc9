package tech.torravel.walkfit.domain_impl.notifications.receiver

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.walkfit.domain_impl.notifications.handler.SilentPushHandler

/**
 * Receives the push messages broadcast to the app and hands their data to [SilentPushHandler],
 * which acts on silent pushes only.
 */
@AndroidEntryPoint
class CustomPushReceiver : Hilt_CustomPushReceiver() {

    @Inject
    lateinit var silentPushHandler: SilentPushHandler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val data = intent.extras ?: return
        silentPushHandler.handleSilentPush(data)
    }
}
