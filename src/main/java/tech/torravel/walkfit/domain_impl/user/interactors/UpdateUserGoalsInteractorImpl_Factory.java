/*
 * Dagger Factory that the graph calls through get() for UpdateUserGoalsInteractorImpl. Its
 * QualifierMetadata lists ApplicationContext, so one of the implementation's dependencies is the
 * application Context under Hilt's qualifier, not an Activity context.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UpdateUserGoalsInteractorImpl_Factory implements Factory<UpdateUserGoalsInteractorImpl> {
  @Override
  public UpdateUserGoalsInteractorImpl get() {
    throw null;
  }
}
