/*
 * A LinearLayout base that builds one ViewComponentManager for itself on first request and then
 * returns that manager's component, so the view's dependencies can be reached through the
 * GeneratedComponentManagerHolder interface.
 */
package tech.torravel.walkfit.ui.workout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkoutGpsSettingsView extends LinearLayout implements GeneratedComponentManagerHolder {

    /**
     * Null until componentManager() first runs; every later call reuses this same manager
     * instead of building a new one.
     */
    public ViewComponentManager componentManager;

    public boolean injected;

    // Creates the component manager on first use
    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_WorkoutGpsSettingsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WorkoutGpsSettingsView_GeneratedInjector) this.generatedComponent()).injectWorkoutGpsSettingsView(UnsafeCasts.<WorkoutGpsSettingsView>unsafeCast(this));
        }
    }
}
