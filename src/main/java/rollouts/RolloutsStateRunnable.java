/*
 * Wraps one rollouts-state delivery as a Runnable: the constructor captures the subscriber, state
 * and mode, and run() later passes the captured state to the subscriber's onRolloutsStateChanged
 * on whichever thread executes it.
 */
package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * A runnable that passes the given {@link RolloutsState} to
 * {@link RolloutsStateSubscriber#onRolloutsStateChanged(RolloutsState)}.
 */
public final class RolloutsStateRunnable implements Runnable {
  public final RolloutsStateSubscriber subscriber;
  public final RolloutsState state;
  public final int mode;

  public RolloutsStateRunnable(
      RolloutsStateSubscriber subscriber, RolloutsState state, int mode) {
    this.mode = mode;
    this.subscriber = subscriber;
    this.state = state;
  }

  @Override
  public void run() {
    // Every mode value ends in the same subscriber call, so mode does not change what the
    // subscriber receives.
    switch (mode) {
      case 0:
        subscriber.onRolloutsStateChanged(state);
        break;
      default:
        subscriber.onRolloutsStateChanged(state);
        break;
    }
  }
}
