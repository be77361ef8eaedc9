/*
 * Holds the fully qualified name string that serves as the lazy class key for KeyModule's map
 * entry, with a @KeepFieldType field referencing the AwardInfoViewModel type beside it.
 */
package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AwardInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static AwardInfoViewModel keepFieldType;

    public static String lazyClassKeyName = "tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel";
}
