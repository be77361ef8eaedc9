package tech.torravel.walkfit.features.reminder.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    /**
     * Compile-time constant, so callers inline it; changing it needs them recompiled.
     */
    public static final int key = 0;
}
