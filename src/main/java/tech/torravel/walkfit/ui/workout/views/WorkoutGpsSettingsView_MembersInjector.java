/*
 * Members injector for WorkoutGpsSettingsView whose injectMembers has an empty body, so calling it
 * leaves every field of the passed view unchanged.
 */
package tech.torravel.walkfit.ui.workout.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class WorkoutGpsSettingsView_MembersInjector implements MembersInjector<WorkoutGpsSettingsView> {
    @Override
    public final void injectMembers(WorkoutGpsSettingsView workoutGpsSettingsView) {
    }
}
