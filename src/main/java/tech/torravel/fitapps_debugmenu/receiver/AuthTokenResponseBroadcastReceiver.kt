/*
 * Handles a token broadcast. When the action matches and the token extra is present, it starts a
 * Remote Config fetch-and-activate. Once that task completes, it invokes IdFunction1 with the
 * token and the finished task.
 */
package tech.torravel.fitapps_debugmenu.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import debugmenu.actions.IdFunction1

internal class AuthTokenResponseBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val fetchFlags = 0

        private const val ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE =
            "tech.torravel.fitapps_debugmenu_auth.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE"
        private const val EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN =
            "tech.torravel.fitapps_debugmenu_auth.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN"
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE) {
            return
        }

        // A missing token extra ends handling without starting a fetch.
        val apiToken = intent.getStringExtra(EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN) ?: return
        // runCatching discards exceptions thrown while starting the fetch or attaching the
        // listener; a failed task still reaches the listener.
        runCatching {
            val task: Task<*> = Firebase.remoteConfig.fetchAndActivate()
            task.addOnCompleteListener { IdFunction1(apiToken, 6).invoke(it) }
        }
    }
}
