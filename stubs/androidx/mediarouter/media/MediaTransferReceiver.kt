// Stand-in for androidx.mediarouter:mediarouter (not served): the receiver of media transfers,
// which the served Cast framework looks up by class. No transfer reaches it here.
package androidx.mediarouter.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MediaTransferReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
