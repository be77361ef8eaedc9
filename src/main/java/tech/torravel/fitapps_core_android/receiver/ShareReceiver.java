package tech.torravel.fitapps_core_android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * BroadcastReceiver that forwards the received share result as a local "share_result" broadcast.
 */
public final class ShareReceiver extends BroadcastReceiver {
    /** The action of the local broadcast that carries a share result. */
    public static final String ACTION_SHARE = "share_result";
    public static final String SHARE_EVENT_ACTION = ACTION_SHARE;

    static {
        new Companion();
    }

    @java.lang.Override()
    public void onReceive(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.content.Intent intent) {
        // Only the extras are copied, so the forwarded intent keeps the fixed "share_result"
        // action whatever action the incoming broadcast had.
        Intent shareIntent = new Intent("share_result");
        shareIntent.putExtras(intent);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(shareIntent);
    }
    
    public ShareReceiver() {
        super();
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
