/*
 * Onboarding step that offers three gender options as rows, supplied to the base option fragment
 * through getItems and createItemView. The chosen gender is kept only in the OnboardingState of
 * the shared OnboardingViewModel. getSelectedItem reads it from there, setSelectedItem writes a
 * changed value back, and getAnswerMap reports its key under "gender".
 */
package tech.torravel.walkfit.ui.onboarding.gender;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.walkfit.weightloss.steptracker.pedometer.R;

import core.app.common.ui.widget.selection.choice.single.GenderCallback;
import tech.torravel.fitapps_base.utils.DpUtils;
import core.app.main.data.model.onboarding.OnboardingState;
import tech.torravel.walkfit.common.models.user.enums.Gender;
import tech.torravel.walkfit.ui.onboarding.OnboardingViewModel;
import core.app.main.ui.onboarding.OptionItemView;
import core.app.main.ui.onboarding.base.BaseOptionFragment;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import m.x.g0;
import m.x.m_2;

public final class GenderFragment extends BaseOptionFragment implements GenderCallback.Callback {
    public final int titleRes = R.string.gender_title;
    /**
     * Fixed display order of the options: male, female, other.
     */
    public final List<Gender> genders = m_2.d(new Gender[]{Gender.MALE, Gender.FEMALE, Gender.OTHER});

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public List<Gender> getItems() {
        return genders;
    }

    @Override
    public Map<String, Object> getAnswerMap() {
        String str;
        Gender gender;
        OnboardingState a2 = (OnboardingState) getViewModel().getStateLiveData().d();
        if (a2 != null && (gender = a2.gender) != null) {
            str = gender.key;
        } else {
            str = null;
        }
        Map<String, Object> map = g0.b(new Pair<>("gender", str));
        return map;
    }

    @Override
    public View createItemView(Object obj) {
        Gender gender = (Gender) obj;
        Intrinsics.checkNotNullParameter(gender, "item");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        OptionItemView optionItemView = new OptionItemView(requireContext, null, 0, 6, null);
        optionItemView.setTitleTextSize(R.dimen.text_20);
        optionItemView.setTitleTint(R.color.selector_primary_text_to_color_on_primary);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        Intrinsics.checkNotNullExpressionValue(typeface, "Typeface.DEFAULT_BOLD");
        optionItemView.setTitleTextStyle(typeface);
        optionItemView.setImgRightIcon(gender.iconRes);
        optionItemView.setTitleTextRes(gender.titleRes);
        optionItemView.setImgRightSize(DpUtils.dpToPx(32));
        return optionItemView;
    }

    @Override
    public Object getSelectedItem() {
        OnboardingState a2 = (OnboardingState) getViewModel().getStateLiveData().d();
        if (a2 != null) {
            return a2.gender;
        }
        return null;
    }

    @Override
    public void setSelectedItem(Object obj) {
        Gender gender = (Gender) obj;
        Intrinsics.checkNotNullParameter(gender, "item");
        OnboardingViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(gender, "gender");
        OnboardingState current = viewModel.state.d();
        // Only publish a new state when the selected gender actually changes
        if (gender != (current != null ? current.gender : null)) {
            MutableLiveData<OnboardingState> state = viewModel.state;
            OnboardingState value = state.d();
            // When the live data holds no state, null is passed on instead of a copy, so no state
            // that carries the new gender is built.
            state.l(value != null
                    ? OnboardingState.copy(value, null, null, gender, null, null, null, null, null, null, null, null, null, null,
                    null, null, 20475) : null);
        }
    }
}
