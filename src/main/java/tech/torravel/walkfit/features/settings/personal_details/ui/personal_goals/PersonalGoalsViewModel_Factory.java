/*
 * Declares an empty factory class for PersonalGoalsViewModel that carries only scope and qualifier
 * metadata annotations.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersonalGoalsViewModel_Factory {
}
