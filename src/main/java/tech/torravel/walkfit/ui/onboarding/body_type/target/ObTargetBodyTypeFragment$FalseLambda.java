/*
 * Zero-argument Kotlin function object that returns Boolean.FALSE; ObTargetBodyTypeFragment passes
 * its shared INSTANCE as the second ViewModelParams argument when building injection parameters.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.target;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Always yields false. */
public final class ObTargetBodyTypeFragment$FalseLambda extends Lambda implements Function0<Boolean> {
    public static final ObTargetBodyTypeFragment$FalseLambda INSTANCE = new ObTargetBodyTypeFragment$FalseLambda();

    public ObTargetBodyTypeFragment$FalseLambda() {
        // The arity 0 given to Lambda matches Function0's empty parameter list.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
