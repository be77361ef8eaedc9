package tech.torravel.walkfit.features.settings.widgets.ui.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WidgetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Compile-time constant, so users inline 0 and must be recompiled if it changes.
     */
    public static final int lazyMapKey = 0;
}
