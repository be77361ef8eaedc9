package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RecoveringViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * A compile-time constant that dependents inline, so changing it requires recompiling them.
     */
    public static final int lazyKey = 0;
}
