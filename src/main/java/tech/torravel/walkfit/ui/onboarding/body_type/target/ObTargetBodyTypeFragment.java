/*
 * Target body type screen that keeps all of ObTargetBodyTypeGFragment's behaviour but swaps in its
 * own provider. Its ViewModelParams carry ObTargetBodyTypeFragment$FalseLambda.INSTANCE where the
 * parent passes null.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.target;

import com.app.main.di.InjectParameters;
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType;
import com.app.main.ui.onboarding.ViewModelParams;
import com.app.main.ui.onboarding.bodytype.data.provider.base.BodyTypeProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import tech.torravel.walkfit.ui.onboarding.body_type.target.g.ObTargetBodyTypeGFragment;

public final class ObTargetBodyTypeFragment extends ObTargetBodyTypeGFragment {

    /**
     * Mode NONE adds no locking, so the first read must not race across threads; the provider
     * lambda runs once, on that first getValue.
     */
    public final Lazy service2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ObTargetBodyTypeFragment$ProviderLambda(this, null, new InjectParameters(new ViewModelParams(this, ObTargetBodyTypeFragment$FalseLambda.INSTANCE), null)));

    @Override // tech.torravel.walkfit.ui.onboarding.body_type.target.g.ObTargetBodyTypeGFragment
    public BodyTypeProvider<TargetBodyType> getBodyTypeProvider() {
        // getItems and createItemView in the parent call this override, so within these methods
        // the parent's own bodyTypeProvider lazy is never read.
        return (BodyTypeProvider) this.service2.getValue();
    }
}
