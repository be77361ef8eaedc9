/*
 * The Factory<OpenSettingsViewModel> type that Dagger pairs with OpenSettingsViewModel; it holds
 * no fields or providers, only its get method.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenSettingsViewModel_Factory implements Factory<OpenSettingsViewModel> {
    @Override
    public final OpenSettingsViewModel get() {
        throw null;
    }
}
