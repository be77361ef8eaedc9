/*
 * Dagger Factory for LogOutInteractorImpl whose qualifier metadata lists the Hilt
 * ApplicationContext qualifier; the class holds no fields, and get() is its only member.
 */
package tech.torravel.walkfit.domain.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LogOutInteractorImpl_Factory implements Factory<LogOutInteractorImpl> {

    @Override
    public LogOutInteractorImpl get() {
        throw null;
    }
}
