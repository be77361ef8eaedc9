package tech.torravel.walkfit.ui.payment.freemium.providers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Declares no bindings itself; its annotations are all it carries.
 */
@dagger.Module
@InstallIn(ActivityComponent.class)
public interface ActivityFreemiumProvider_ActivityComponent_BindingsModule {
}
