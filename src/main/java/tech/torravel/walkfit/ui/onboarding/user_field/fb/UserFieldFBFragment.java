/*
 * Supplies the presenter for a sign-up user-field screen. getPresenter returns the value of the
 * presenter field, which ComponentFactory.invoke builds from the injected factoryFB provider, the
 * fragment's screen type and its SignUpViewModel. factoryFB therefore has to be assigned before
 * invoke runs.
 */
package tech.torravel.walkfit.ui.onboarding.user_field.fb;

import tech.torravel.walkfit.ui.onboarding.user_field.BaseUserFieldFragment;
import c.a.a.b.b.x.g.c.UserFieldPresenter;
import c.a.a.b.b.x.g.c.UserFieldPresenterFactory;
import c.a.a.b.b.x.g.c.c.UserFieldFBPresenter;
import c.a.p.b.ScreenType;

import i.h;

import java.util.Objects;

import tech.torravel.walkfit.ui.onboarding.SignUpViewModel;

public class UserFieldFBFragment extends BaseUserFieldFragment {
    /**
     * Provider of presenter factories, assigned from outside the class; when it is still null at
     * invoke time, invoke ends in a throw instead of returning a presenter.
     */
    public u.a.a<UserFieldPresenterFactory> factoryFB;
    public final h presenter = i.i_2.b(new ComponentFactory());

    @Override
    public UserFieldPresenter getPresenter() {
        return (UserFieldPresenter) this.presenter.getValue();
    }

    public final class ComponentFactory extends i.d0.c.k implements i.d0.b.a<UserFieldPresenter> {
        public ComponentFactory() {
            super(0);
        }

        @Override // i.d0.b.a
        public UserFieldPresenter invoke() {
            u.a.a<UserFieldPresenterFactory> factoryProvider = UserFieldFBFragment.this.factoryFB;
            if (factoryProvider != null) {
                UserFieldPresenterFactory factory = factoryProvider.get();
                ScreenType type = UserFieldFBFragment.this.getScreenType();
                SignUpViewModel viewModel = UserFieldFBFragment.this.getSignUpViewModel();
                Objects.requireNonNull(factory);
                i.d0.c.j.g(type, "type");
                i.d0.c.j.g(viewModel, "viewModel");
                // Only ordinal 0 of ScreenType yields a presenter, a UserFieldFBPresenter built
                // from the factory's resource provider, analytics tracker and user interactor;
                // every other type throws IllegalStateException with the type in its message.
                switch (type.ordinal()) {
                    case 0:
                        return new UserFieldFBPresenter(factory.resourceProvider, viewModel, factory.analyticsTracker, factory.userInteractor);
                    default:
                        throw new IllegalStateException(("Wrong screen \"" + type + "\"").toString());
                }
            } else {
                i.d0.c.j.n("factoryFB");
                throw null;
            }
        }
    }
}
