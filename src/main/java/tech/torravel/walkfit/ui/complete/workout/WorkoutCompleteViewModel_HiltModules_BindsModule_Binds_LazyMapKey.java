package tech.torravel.walkfit.ui.complete.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the constant KEY for the BindsModule map entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class WorkoutCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey
{
  public static final int KEY = 0;
}
