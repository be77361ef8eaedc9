package tech.torravel.walkfit.ui.main.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

/**
 * Base for MainSplashFragment. It wraps the fragment's context and resolves its Hilt component on
 * first attach.
 */
public abstract class Hilt_MainSplashFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext() call; after that the same wrapper is reused.
   */
  public ContextWrapper contextWrapper;
  public boolean usesContextFix;
  /**
   * Volatile so the double-checked creation in generatedComponent() never exposes a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Shared by both attach paths, so the component is resolved at most once even if both run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Builds at most one manager per fragment. The inner check stops two racing threads from each
    // creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Only the first call builds the wrapper, so usesContextFix is read from super.getContext() just once and
   * keeps that value.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because the wrapper is still null. Re-attaching to the same activity
    // passes; a different activity throws.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point has no members to inject; only the component is resolved.
      MainSplashFragment_GeneratedInjector injector = (MainSplashFragment_GeneratedInjector) generatedComponent();
      // Only touches the injector, so a null component fails here with NullPointerException. A
      // component of the wrong type already failed at the cast.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point has no members to inject; only the component is resolved.
      MainSplashFragment_GeneratedInjector injector = (MainSplashFragment_GeneratedInjector) generatedComponent();
      injector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // Example: super.getContext() null and usesContextFix false gives null. Super.r() null and
    // usesContextFix true still gives the wrapper.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so the superclass default is still passed on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new context wrapper instead of reusing the cached one, so
    // inflated views still resolve through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
