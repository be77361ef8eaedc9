/*
 * Implements the assisted factory interface of PersonalGoalsViewModel, whose create method
 * receives the user's goal item order as an ArrayList.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals;

import dagger.internal.DaggerGenerated;

import java.util.ArrayList;

@DaggerGenerated
public final class PersonalGoalsViewModel_AssistedFactory_Impl implements PersonalGoalsViewModel.AssistedFactory {
  @Override
  public final PersonalGoalsViewModel create(ArrayList usersGoalItemsOrder) {
    throw null;
  }
}
