/*
 * Dagger factory type registered for WidgetsViewModel, with empty scope and qualifier metadata, so
 * the binding carries no scope or qualifier.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsViewModel_Factory implements Factory<WidgetsViewModel> {
    @Override
    public final WidgetsViewModel get() {
        throw null;
    }
}
