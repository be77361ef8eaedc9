package tech.torravel.walkfit.features.workout_plan.ui.program;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
   topLevelClass = WorkoutProgramViewModel.class
)
public final class WorkoutProgramViewModel_HiltModules {

   /**
    * Installed in ViewModelComponent, so its bindings live for one view model's lifetime.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   /**
    * Installed in SingletonComponent, so anything it provides lives for the whole application.
    */
   @Module
   @InstallIn({SingletonComponent.class})
   public static final class KeyModule {
   }
}
