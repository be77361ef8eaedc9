/*
 * Base class for AwardsIntroScreenBottomSheet that wires the sheet into Hilt. On the first
 * onAttach it wraps the host context, lazily builds the fragment component through
 * generatedComponent(), and injects the sheet once. Layout inflation, getContext() and the default
 * view model factory all go through Hilt wrappers, so views and view models created later can
 * reach the same component.
 */
package tech.torravel.walkfit.features.achievements.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment;

public abstract class Hilt_AwardsIntroScreenBottomSheet extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context and this fragment; it is created once by ensureContextWrapper() and
   * returned from getContext().
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Guards injection: both onAttach overloads can run for one attach, and without this flag
   * inject() would run twice.
   */
  public boolean componentInjected = false;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is made; when true, getContext() returns the
   * wrapper even if the superclass context is null.
   */
  public boolean disableGetContextFix;

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A retained sheet reattached to a different activity fails here, because its wrapper and
    // component still point at the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      AwardsIntroScreenBottomSheet_GeneratedInjector injector = (AwardsIntroScreenBottomSheet_GeneratedInjector) generatedComponent();
      // Fails fast if this instance is not the concrete sheet type
      AwardsIntroScreenBottomSheet sheet = (AwardsIntroScreenBottomSheet) this;
      injector.injectAwardsIntroScreenBottomSheet(sheet);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      AwardsIntroScreenBottomSheet_GeneratedInjector injector = (AwardsIntroScreenBottomSheet_GeneratedInjector) generatedComponent();
      // Fails fast if this instance is not the concrete sheet type
      AwardsIntroScreenBottomSheet sheet = (AwardsIntroScreenBottomSheet) this;
      injector.injectAwardsIntroScreenBottomSheet(sheet);
    }
  }

  /**
   * Clones the inflater over a FragmentContextWrapper, so views inflated for the sheet see a
   * context that can reach this fragment's component.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
    // under the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory builds Hilt view models such as AwardsIntroScreenViewModel and hands
    // other requests to the superclass factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach, the superclass context is null; unless the fix is disabled,
    // this returns null instead of a wrapper around a stale context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }
}
