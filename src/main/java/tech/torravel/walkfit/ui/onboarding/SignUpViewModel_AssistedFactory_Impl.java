/*
 * Implements SignUpViewModel.AssistedFactory, whose create method takes a MutableUser, a
 * TestaniaFlow and a SavedStateHandle passed in by the caller at creation time.
 */
package tech.torravel.walkfit.ui.onboarding;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.models.testania.TestaniaFlow;
import tech.torravel.walkfit.models.user.MutableUser;

@DaggerGenerated
public final class SignUpViewModel_AssistedFactory_Impl implements SignUpViewModel.AssistedFactory {
    @Override // tech.torravel.walkfit.ui.onboarding.SignUpViewModel.AssistedFactory
    public final SignUpViewModel create(MutableUser user, TestaniaFlow testaniaFlow, SavedStateHandle savedStateHandle) {
        throw null;
    }
}
