package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RecoveringViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * A compile-time constant, so users inline the value and must be recompiled if it changes.
     */
    public static final int lazyKey = 0;
}
