/*
 * Onboarding option screen for choosing a target body type, built on BaseOptionFragment's hooks.
 * The choices and each choice's icon and title come from a lazily injected BodyTypeProvider, while
 * the chosen value lives in the OnboardingViewModel state. getItems and createItemView both go
 * through getBodyTypeProvider, and getSelectedItem, setSelectedItem and getTrackingParams all read
 * the same bodyType field of that state. setSelectedItem writes through the view model's
 * mutableState, which is the state the other two methods read back through getState.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.target.g;

import android.content.Context;
import android.view.View;

import com.app.main.di.InjectParameters;
import com.app.main.domain.model.profile.body.CurrentBodyType;
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType;
import com.app.main.domain.model.state.OnboardingState;
import tech.torravel.walkfit.ui.onboarding.OnboardingViewModel;
import com.app.main.ui.onboarding.ViewModelParams;
import com.app.main.ui.onboarding.bodytype.BodyTypeView;
import com.app.main.ui.onboarding.bodytype.data.provider.base.BodyTypeProvider;
import com.app.main.ui.onboarding.option.BaseOptionFragment;
import com.app.main.ui.onboarding.option.OptionInfo;
import com.app.widgets.options.list.view.adapter.callbacks.GenderCallback;
import com.walkfit.weightloss.steptracker.pedometer.R;

import i.q.v;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import m.b0.c.j_2;
import m.x.h0;

public class ObTargetBodyTypeGFragment extends BaseOptionFragment implements GenderCallback.Listener {

    public final int titleRes = R.string.target_body_type_title;

    /**
     * The lookup is deferred until the first getBodyTypeProvider call. Mode NONE means no
     * synchronization, and the ViewModelParams second argument here is null, unlike in the
     * subclass.
     */
    public final Lazy bodyTypeProvider = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ObTargetBodyTypeGFragment$ProviderLambda(this, null, new InjectParameters(new ViewModelParams(this, null), null)));

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    /**
     * An override replaces the provider for both getItems and createItemView, since neither
     * touches the field directly.
     */
    public BodyTypeProvider<TargetBodyType> getBodyTypeProvider() {
        return (BodyTypeProvider) this.bodyTypeProvider.getValue();
    }

    @Override
    public List<TargetBodyType> getItems() {
        return getBodyTypeProvider().getBodyTypes();
    }

    @Override
    public Object getSelectedItem() {
        TargetBodyType bodyType;
        // When the state is absent, the method reports no selection by returning null.
        OnboardingState onboardingState = (OnboardingState) getViewModel().getState().d();
        if (onboardingState == null) {
            bodyType = null;
        } else {
            bodyType = onboardingState.bodyType;
        }
        return bodyType;
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        String targetKey;
        String currentKey;
        String targetSuffix = null;
        TargetBodyType targetBody;
        CurrentBodyType currentBody;
        OnboardingState onboardingState = (OnboardingState) getViewModel().getState().d();
        // The array holds two entries: target_body carries the target key or null, and
        // current_target_type carries the current and target keys joined by a hyphen.
        Pair[] pairArr = new Pair[2];
        if (onboardingState == null || (targetBody = onboardingState.bodyType) == null) {
            targetKey = null;
        } else {
            targetKey = targetBody.getKey();
        }
        pairArr[0] = new Pair<>("target_body", targetKey);
        StringBuilder sb = new StringBuilder();
        if (onboardingState == null || (currentBody = onboardingState.currentBody) == null) {
            currentKey = null;
        } else {
            currentKey = currentBody.getKey();
        }
        // StringBuilder.append writes the text "null" for a null String. So with no current body
        // and a target key "x" the result is "null-x", and with no state at all it is "null-null".
        sb.append(currentKey);
        sb.append('-');
        // The target key is read again instead of reusing targetKey; both reads see the same state
        // object, so the two values agree.
        if (onboardingState != null) {
            TargetBodyType target = onboardingState.bodyType;
            if (target != null) {
                targetSuffix = target.getKey();
            }
        }
        sb.append(targetSuffix);
        pairArr[1] = new Pair<>("current_target_type", sb.toString());
        return h0.d(pairArr);
    }

    @Override
    public void setSelectedItem(Object obj) {
        TargetBodyType bodyType = (TargetBodyType) obj;
        j_2.f(bodyType, "item");
        OnboardingViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        j_2.f(bodyType, "bodyType");
        OnboardingState current = viewModel.mutableState.d();
        // The state is written only inside this branch, which j_2.b guards using the new and the
        // stored body type. A missing state counts as a stored value of null.
        if (!j_2.b(bodyType, current == null ? null : current.bodyType)) {
            v<OnboardingState> liveData = viewModel.mutableState;
            // When the state is null, l is given null and no new state is built.
            OnboardingState value = liveData.d();
            // Copies the state with only the target body type replaced
            liveData.l(value == null ? null : OnboardingState.copyDefault(value, null, null, null, null, null, null, null, null, null, null, null, null, bodyType, null, null, 28671));
        }
    }

    @Override
    public View createItemView(Object obj) {
        TargetBodyType bodyType = (TargetBodyType) obj;
        j_2.f(bodyType, "item");
        Context context = requireContext();
        j_2.e(context, "requireContext()");
        BodyTypeView itemView = new BodyTypeView(context, null, 0, 6, null);
        // Icon and title resource IDs are looked up per item from the same provider that listed
        // the items.
        OptionInfo info = getBodyTypeProvider().getOptionInfo(bodyType);
        itemView.setIcon(info.iconRes);
        itemView.setTitle(info.titleRes);
        return itemView;
    }
}
