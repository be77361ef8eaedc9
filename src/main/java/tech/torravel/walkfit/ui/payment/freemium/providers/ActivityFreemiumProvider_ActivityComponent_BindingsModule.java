package tech.torravel.walkfit.ui.payment.freemium.providers;

import dagger.hilt.InstallIn;

/**
 * Declares no bindings itself; its annotations are all it carries.
 */
@dagger.Module
@InstallIn
public interface ActivityFreemiumProvider_ActivityComponent_BindingsModule {
}
