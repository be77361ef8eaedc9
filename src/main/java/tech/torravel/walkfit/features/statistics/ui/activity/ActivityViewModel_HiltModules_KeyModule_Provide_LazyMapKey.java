package tech.torravel.walkfit.features.statistics.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Compile-time constant, so users inline 0 and must be recompiled if it changes.
     */
    public static final int lazyMapKey = 0;
}
