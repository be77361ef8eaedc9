package tech.torravel.walkfit;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


/**
 * Base for App: onCreate casts this to App, so any other subclass throws ClassCastException on its
 * first onCreate.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier builds the singleton component on demand; ApplicationComponentManager keeps the
   * result, so later generatedComponent() calls return that same instance.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
          public final Object get() {
            // The builder gives every module it was not handed a default instance; the application
            // context module wraps this Application.
            return DaggerApp_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                .build();
          }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Delegates to the manager, so every caller shares the one component the supplier built.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes the injection block run at most once, even if onCreate is entered again.
    if (!injected) {
      // Set before the casts, so if they throw, the flag stays true and a later onCreate does not
      // retry.
      injected = true;
      // The entry point declares no injection method, so only the component and application types are checked.
      App_GeneratedInjector injector = (App_GeneratedInjector) this.generatedComponent();
      App app = (App) this;
    }
    // Runs after injection, so App code that follows its own super.onCreate() call can already use
    // the component.
    super.onCreate();
  }

  /**
   * Set only by onCreate in this class; Android calls Application.onCreate on the main thread.
   */
  public boolean injected = false;
}
