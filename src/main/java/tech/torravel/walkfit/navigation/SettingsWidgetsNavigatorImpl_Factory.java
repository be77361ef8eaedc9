/*
 * Dagger factory that a generated component calls through get() when a
 * SettingsWidgetsNavigatorImpl is requested.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SettingsWidgetsNavigatorImpl_Factory implements Factory<SettingsWidgetsNavigatorImpl> {
    @Override
    public SettingsWidgetsNavigatorImpl get() {
        throw null;
    }
}
