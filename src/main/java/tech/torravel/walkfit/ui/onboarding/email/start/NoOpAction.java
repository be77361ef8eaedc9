/*
 * A shared callback that does nothing and returns Unit; EmailStartFragment passes INSTANCE as the
 * second argument to f_2.a.
 */
package tech.torravel.walkfit.ui.onboarding.email.start;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
