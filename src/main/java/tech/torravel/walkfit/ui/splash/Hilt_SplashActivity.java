/*
 * Base for SplashActivity that adds Hilt to an AppCompatActivity. The constructor registers the
 * injecting listener, and a lazily created ActivityComponentManager serves both
 * generatedComponent() and componentManager(). The default ViewModel factory is wrapped by Hilt's
 * activity factory, and onCreate and onDestroy manage the saved-state holder's extras.
 */
package tech.torravel.walkfit.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the lock-free first check in getActivityComponentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Shared with Hilt_SplashActivity$1, which sets it on the first context callback.
   */
  public boolean injected = false;

  public Hilt_SplashActivity() {
    addOnContextAvailableListener(new Hilt_SplashActivity$1((SplashActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return getActivityComponentManager();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked: only the first caller, or first callers racing each other, enter the lock,
    // and the inner check lets just one of them create the manager.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Skipped when the application is not a GeneratedComponentManager, which leaves
    // savedStateHandleHolder null for onDestroy's check.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // When savedStateHandleHolder.isInvalid() is true, its a field takes the default creation extras
      // until onDestroy.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Final here, so SplashActivity cannot override onDestroy. The holder is cleared after the
   * superclass's onDestroy has run.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
