/*
 * Hilt base class for MainActivity. The constructor registers a context-available listener, and
 * that listener injects the activity once through the activity component that componentManager()
 * creates lazily. When the application is a Hilt component holder, onCreate takes the saved-state
 * holder from that manager, and onDestroy clears it. View models come from a factory that wraps
 * the default one.
 */
package tech.torravel.walkfit.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tech.torravel.walkfit.components.base.BaseWalkFitActivity;

public abstract class Hilt_MainActivity<VB extends ViewBinding> extends BaseWalkFitActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock. Being volatile lets the unlocked null check in
   * componentManager() see a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    // The cast runs here during construction, so any subclass other than MainActivity fails with
    // ClassCastException before the listener is added.
    addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a Hilt application the holder stays null, which is why onDestroy checks it before
    // calling clear().
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

}
