/*
 * Ties the binding to PedometerService to a fragment's lifecycle. On create it binds the given
 * ServiceConnection. On destroy it unbinds that connection, clears the service and isBound fields
 * of the shared ServiceBindingHolder, and removes itself from the fragment's lifecycle. The holder
 * and the connection come from the caller and are kept for both events.
 */
package tech.torravel.walkfit.ui.pedometer;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.walkfit.main.ui.pedometer.ServiceBindingHolder;

public final class PedometerServiceBinder$createLifecycleObserver$1 implements LifecycleObserver {
    public final ServiceConnection $connection;
    public final Fragment $fragment;
    public final ServiceBindingHolder $this_createLifecycleObserver;

    public PedometerServiceBinder$createLifecycleObserver$1(ServiceBindingHolder serviceBindingHolder, Fragment fragment, ServiceConnection serviceConnection) {
        this.$this_createLifecycleObserver = serviceBindingHolder;
        this.$fragment = fragment;
        this.$connection = serviceConnection;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private final void onCreate() {
        Context context = this.$fragment.requireContext();
        // BIND_IMPORTANT is passed without BIND_AUTO_CREATE, so this binding alone does not create
        // the service; the connection is made only once the service is running.
        context.bindService(new Intent(context, PedometerService.class), this.$connection, Context.BIND_IMPORTANT);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        // The connection passed here must be the same one bound in onCreate; requireContext throws
        // if the fragment is no longer attached at this point.
        this.$fragment.requireContext().unbindService(this.$connection);
        ServiceBindingHolder serviceBindingHolder = this.$this_createLifecycleObserver;
        serviceBindingHolder.service = null;
        serviceBindingHolder.isBound = false;
        // Removing itself leaves the lifecycle with no reference to the connection or the holder
        // after destroy.
        this.$fragment.getLifecycle().removeObserver(this);
    }
}
