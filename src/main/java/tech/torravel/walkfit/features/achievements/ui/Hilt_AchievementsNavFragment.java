/*
 * Hilt base class for the achievements fragment. It wraps the fragment's context in a
 * FragmentContextWrapper, builds the fragment component manager lazily, runs its injection block
 * once on first attach, and swaps in Hilt's view model factory. On attach, initContextWrapper runs
 * first, then generatedComponent, which calls componentManager(); getContext and
 * onGetLayoutInflater then hand out the wrapped context.
 */
package tech.torravel.walkfit.features.achievements.ui;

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

import tech.torravel.fitapps_compose_core.base.ComposeFragment;

@SuppressWarnings("deprecation")
public abstract class Hilt_AchievementsNavFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper and then kept for the fragment's life; it is the context
   * that getContext returns.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, taken when the wrapper is created;
   * getContext reads it to decide whether to return null.
   */
  public boolean contextInitialized;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully constructed manager
   * from another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Private monitor used only by componentManager(), so the lock is not shared with outside code
   * that synchronizes on the fragment.
   */
  public final Object componentLock = new Object();

  /**
   * Makes the first-attach block run only once, whichever onAttach overload the framework calls
   * and however often it is called.
   */
  public boolean injected = false;

  /**
   * Lazily creates the component manager under double-checked locking and returns its component.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a different activity would keep a wrapper bound to the old
    // one; this check throws IllegalStateException in that case, and allows the first attach
    // (wrapper null) or a reattach to the same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      AchievementsNavFragment_GeneratedInjector injector = (AchievementsNavFragment_GeneratedInjector) generatedComponent();
      AchievementsNavFragment fragment = (AchievementsNavFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      AchievementsNavFragment_GeneratedInjector injector = (AchievementsNavFragment_GeneratedInjector) generatedComponent();
      AchievementsNavFragment fragment = (AchievementsNavFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the Hilt context wrapper, so views inflated by this fragment get
    // that wrapper as their context instead of the plain activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Builds the wrapper only once, so repeated attaches and getContext calls reuse the same
    // instance.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // The getContext() method may be called by the super constructor before this contextWrapper is
    // initialized. In this case we can return null as the super method would since contextWrapper
    // represents the base context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    // Runs here as well as in onAttach, because getContext can be called before onAttach has
    // created the wrapper.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so Hilt's fragment factory is tried first and the default
    // factory is passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
