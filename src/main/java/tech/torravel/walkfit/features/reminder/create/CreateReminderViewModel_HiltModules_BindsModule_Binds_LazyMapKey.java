package tech.torravel.walkfit.features.reminder.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CreateReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    /**
     * Compile-time constant, so callers inline it; changing it needs them recompiled.
     */
    public static final int key = 0;
}
