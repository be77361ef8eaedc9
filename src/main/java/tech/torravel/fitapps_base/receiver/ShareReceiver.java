package tech.torravel.fitapps_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import i.s.a.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Set;

/**
 * BroadcastReceiver that forwards the received share result as a local "share_result" broadcast.
 */
public final class ShareReceiver extends BroadcastReceiver {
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
        // Local dispatch: match the registered filters and queue the delivery
        synchronized (manager.b) {
            String action = shareIntent.getAction();
            String type = shareIntent.resolveTypeIfNeeded(manager.a.getContentResolver());
            Uri data = shareIntent.getData();
            String scheme = shareIntent.getScheme();
            Set<String> categories = shareIntent.getCategories();
            // Verbose resolution logging below runs only when the caller set
            // FLAG_DEBUG_LOG_RESOLUTION on the intent.
            boolean debug = (shareIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + shareIntent);
            }
            ArrayList entries = manager.c.get(shareIntent.getAction());
            // With no entry for this action nothing is queued and the broadcast is dropped.
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<LocalBroadcastManager.c_2> receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    LocalBroadcastManager.c_2 record = (LocalBroadcastManager.c_2) entries.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.a);
                    }
                    // Records already flagged are skipped, so the same record is collected at most
                    // once in this pass.
                    if (record.c) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = record.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(record);
                            record.c = true;
                        } else if (debug) {
                            Log.v("LocalBroadcastManager",
                                    "  Filter did not match: " + (match != -4
                                    ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                    : "action" : "category"));
                        }
                    }
                }
                if (receivers != null) {
                    for (int i = 0; i < receivers.size(); i++) {
                        // Flags are cleared before queuing so the same records can match again on
                        // the next broadcast.
                        receivers.get(i).c = false;
                    }
                    manager.d.add(new LocalBroadcastManager.b_2(shareIntent, receivers));
                    // Message 1 is sent only when none is pending, so broadcasts arriving before
                    // it is handled do not stack extra messages.
                    if (!manager.e.hasMessages(1)) {
                        manager.e.sendEmptyMessage(1);
                    }
                }
            }
        }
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
