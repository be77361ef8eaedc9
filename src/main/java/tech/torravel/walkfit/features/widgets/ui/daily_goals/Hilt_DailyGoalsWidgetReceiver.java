/*
 * Base receiver for the daily goals Glance widget that fills in the subclass's dependencies before
 * any broadcast is handled. onReceive runs the injector from the singleton component a single time
 * and passes each intent on to GlanceAppWidgetReceiver.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_DailyGoalsWidgetReceiver extends GlanceAppWidgetReceiver {
    /**
     * Volatile, so a thread that skips the lock still sees the true value written inside it.
     */
    public volatile boolean isInjected;

    /**
     * Private per-instance monitor, so the injection lock does not contend with anything else
     * synchronizing on the receiver.
     */
    public final Object lock;

    public Hilt_DailyGoalsWidgetReceiver() {
        this.isInjected = false;
        this.lock = new Object();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Inject once, on the first broadcast, guarded by double-checked locking.
        if (!this.isInjected) {
            synchronized (this.lock) {
                if (!this.isInjected) {
                    Hilt_DailyGoalsWidgetReceiver receiver = this;
                    ((DailyGoalsWidgetReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDailyGoalsWidgetReceiver((DailyGoalsWidgetReceiver) receiver);
                    // Set only after injection returns; if the injector throws, it stays false and
                    // the next broadcast tries again.
                    this.isInjected = true;
                }
            }
        }
        super.onReceive(context, intent);
    }
}
