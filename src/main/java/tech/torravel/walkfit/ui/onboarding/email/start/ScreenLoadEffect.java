/*
 * A suspend lambda that logs "ob_email_start__screen__load" with no parameters through the tracker
 * it holds. EmailStartFragment hands it to w0_2.c with Unit.a as the first argument. create makes
 * a fresh instance with the same tracker and the given continuation. invoke builds that instance
 * and runs invokeSuspend on it at once. invokeSuspend has no suspension point, so one call logs
 * the event once and returns Unit.
 */
package tech.torravel.walkfit.ui.onboarding.email.start;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ed.w_2;

import kotlin.jvm.functions.Function2;

import tech.torravel.fitapps_analytics.AnalyticsTracker;

import kotlin.Unit;

@DebugMetadata(c = "tech.torravel.walkfit.ui.onboarding.email.start.EmailStartFragment$ScreenContent$2", f = "EmailStartFragment.kt", l = {}, m = "invokeSuspend")
public final class ScreenLoadEffect extends SuspendLambda implements Function2 {
    public final AnalyticsTracker $tracker;

    public ScreenLoadEffect(AnalyticsTracker analyticsTracker, Continuation<? super ScreenLoadEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$tracker = analyticsTracker;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenLoadEffect(this.$tracker, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenLoadEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.C(obj);
        // Passing null sends the event with no extra parameters, unlike the button clicks, which
        // add an "action" pair.
        this.$tracker.logEvent("ob_email_start__screen__load", null);
        return Unit.a;
    }
}
