/*
 * Feeds navigation changes into a coroutine channel: once registered on a NavController, each
 * destination it reports is sent into the producer scope given at construction. The controller and
 * the arguments bundle are ignored.
 */
package tech.torravel.walkfit.ui.main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Sends every destination the navigation controller moves to into the given producer scope.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final ProducerScope<NavDestination> producerScope;

    public DestinationChangedListener(ProducerScope<NavDestination> producerScope) {
        this.producerScope = producerScope;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController controller, NavDestination navDestination, Bundle bundle) {
        // trySendBlocking waits on the calling thread while the channel is full instead of
        // suspending. Its result is discarded, so after the channel closes the destination is
        // dropped without an error.
        ChannelsKt.trySendBlocking(this.producerScope, navDestination);
    }
}
