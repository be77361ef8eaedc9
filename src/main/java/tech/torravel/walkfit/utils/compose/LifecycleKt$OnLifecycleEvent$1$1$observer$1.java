/*
 * Forwards lifecycle events to a callback held in a holder.
 */
package tech.torravel.walkfit.utils.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import i0.e3_2;

import ic.p_2;

import wb.y_2;

final class LifecycleKt$OnLifecycleEvent$1$1$observer$1 implements LifecycleEventObserver {

    public final e3_2<p_2<LifecycleOwner, Lifecycle.Event, y_2>> callback;

    public LifecycleKt$OnLifecycleEvent$1$1$observer$1(e3_2<? extends p_2<? super LifecycleOwner, ? super Lifecycle.Event, y_2>> callbackState) {
        this.callback = (e3_2<p_2<LifecycleOwner, Lifecycle.Event, y_2>>) (e3_2) callbackState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // getValue() is read on each event, so the callback current at that moment receives the
        // owner and event.
        this.callback.getValue().invoke(source, event);
    }
}
