/*
 * Dagger Factory for EmailInputViewModel, whose get method is the Provider-style way the graph
 * obtains an instance.
 */
package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmailInputViewModel_Factory implements Factory<EmailInputViewModel> {
    @Override
    public final EmailInputViewModel get() {
        throw null;
    }
}
