/*
 * Lazy class key holder for KeyModule.provide: the NpsViewModel class name string keys its map
 * entry without loading the class.
 */
package tech.torravel.walkfit.features.nps.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NpsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static NpsViewModel keepFieldType;

    public static String lazyClassKeyName = "tech.torravel.walkfit.features.nps.ui.NpsViewModel";
}
