/*
 * Deferred lookup of a BodyTypeProvider for ObTargetBodyTypeFragment: the constructor only
 * captures the component, qualifier and parameter supplier in fields, and nothing is resolved
 * until invoke runs. The fragment wraps it in a lazy delegate, so invoke runs on the first read of
 * that delegate, not when the fragment is constructed.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.target;

import android.content.ComponentCallbacks;

import com.app.main.ui.onboarding.bodytype.data.provider.base.BodyTypeProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import m.g0.o.b.x0.m.p1.c_2;

/* Resolves the body type provider from the dependency container. */
public final class ObTargetBodyTypeFragment$ProviderLambda extends Lambda implements Function0<BodyTypeProvider> {
    public final /* synthetic */ ComponentCallbacks $this_getService;
    public final /* synthetic */ Function0 $this_inject;
    /**
     * ObTargetBodyTypeFragment is the one shown caller, and it passes null here.
     */
    public final /* synthetic */ s.a.c.n.a $this_service;

    public ObTargetBodyTypeFragment$ProviderLambda(ComponentCallbacks componentCallbacks, s.a.c.n.a qualifier, Function0 function0) {
        super(0);
        this.$this_getService = componentCallbacks;
        this.$this_service = qualifier;
        this.$this_inject = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final BodyTypeProvider invoke() {
        ComponentCallbacks componentCallbacks = this.$this_getService;
        // The lookup chain starts from c_2.q0 on the captured component; BodyTypeProvider.class,
        // the qualifier and the parameter supplier are passed into c unchanged.
        return c_2.q0(componentCallbacks).a.d().c(m.b0.c.w.a(BodyTypeProvider.class), this.$this_service, this.$this_inject);
    }
}
