/*
 * Empty final class with no members; only the Dagger metadata annotations carry any information.
 */
package tech.torravel.walkfit.features.achievements.ui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementsDetailsViewModel_Factory {
}
