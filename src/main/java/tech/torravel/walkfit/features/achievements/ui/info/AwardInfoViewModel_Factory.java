/*
 * Empty marker class carrying Dagger's generation, qualifier and scope metadata annotations for
 * AwardInfoViewModel; it declares no members.
 */
package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AwardInfoViewModel_Factory {
}
