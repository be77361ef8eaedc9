/*
 * Hilt base for MusicAppsSheetDialog, a Compose bottom-sheet dialog fragment, that injects the
 * fragment when it attaches and hands out a context wrapper bound to it. Both onAttach overloads
 * first build the cached wrapper, then run the generated injector, with the injected flag making
 * sure injection happens once. componentManager() lazily creates a single
 * FragmentComponentManager. getContext() and onGetLayoutInflater() return fragment-bound wrappers,
 * so code that uses them resolves against this fragment's component.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music;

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

import tech.torravel.walkfit.components_compose.base.ComposeExpandedBottomSheetDialogFragment;

/**
 * Base class of MusicAppsSheetDialog that wraps its context and injects it when attached.
 */
public abstract class Hilt_MusicAppsSheetDialog extends ComposeExpandedBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * The cached context wrapper for this fragment.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Result of the get-context fix flag check; when set, getContext() returns the wrapper
   * even though the base context is null.
   */
  public boolean contextFixEnabled;

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected = false;

  /**
   * The lock to ensure no component manager racing will occur.
   */
  public final Object componentManagerLock = new Object();

  /**
   * The component manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Creates a local cached ContextWrapper.
   */
  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later calls reuse both, so the
    // wrapper keeps the base context that was present at that first call.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The check passes when no wrapper exists yet or when the existing one resolves to this same
    // activity; any other activity triggers the retained-fragment message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag keeps injection to a single run even if both onAttach overloads execute or the
    // fragment attaches again.
    if (!injected) {
      injected = true;
      MusicAppsSheetDialog_GeneratedInjector injector = (MusicAppsSheetDialog_GeneratedInjector) generatedComponent();
      MusicAppsSheetDialog dialog = (MusicAppsSheetDialog) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      MusicAppsSheetDialog_GeneratedInjector injector = (MusicAppsSheetDialog_GeneratedInjector) generatedComponent();
      MusicAppsSheetDialog dialog = (MusicAppsSheetDialog) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call builds a fresh wrapper around the inflater rather than reusing contextWrapper, so
    // inflated views get a context tied to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check under the lock stops concurrent callers from creating two managers.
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
    // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(/* this = */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // With no base context, as before attach, null is returned unless the flag set in
    // ensureContextWrapper is true.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
