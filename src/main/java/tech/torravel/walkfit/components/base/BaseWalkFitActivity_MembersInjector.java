package tech.torravel.walkfit.components.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for BaseWalkFitActivity, generic over any ViewBinding type VB.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseWalkFitActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseWalkFitActivity<VB>> {
}
