/*
 * Builds a single-choice onboarding screen asking how many hours the user sleeps. getOptions feeds
 * four fixed ranges to the base selector, createItemView turns each into a centred, bold
 * OptionView, and getSelectedOption reads the sleep option from the sign-up view model's user
 * profile. onOptionSelected stores a pick through updateSleepOption, and getAnalyticsParams
 * reports the stored value under "sleep".
 */
package tech.torravel.walkfit.ui.onboarding.sleep;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.startup.StartupException;

import com.walkfit.weightloss.steptracker.pedometer.R;

import er.SleepOption;

import g4.MapHelper;

import g7.ListUtils;

import java.util.List;
import java.util.Map;

import tech.torravel.walkfit.databinding.FragmentObBaseSelectorOldBinding;

import vj.OptionSelector;

import kotlin.Pair;

import xt.OptionView;

import zu.SleepFragmentBase;

import kotlin.jvm.internal.Intrinsics;

public final class SleepFragment extends SleepFragmentBase implements OptionSelector.Listener {

    /**
     * Ranges run from shortest to longest and are shown in this order; the list is built once per
     * fragment instance.
     */
    public final List<SleepOption> options = ListUtils.of(new SleepOption[]{
            SleepOption.FEWER_THAN_5,
            SleepOption.BETWEEN_5_6,
            SleepOption.BETWEEN_7_8,
            SleepOption.OVER_8
    });

    @Override
    public final int getTitleRes() {
        return R.string.sleep_title;
    }

    @Override
    public final Map<String, Object> getAnalyticsParams() {
        // Null when nothing is chosen yet, in which case "sleep" maps to null; otherwise the
        // option's key is sent.
        SleepOption selectedOption = getViewModel().getUserProfile().sleepOption;
        String optionValue = selectedOption != null ? selectedOption.getKey() : null;
        return MapHelper.mapOf(new Pair("sleep", optionValue));
    }

    @Override
    public final List<SleepOption> getOptions() {
        return options;
    }

    @Override
    public final View createItemView(Context context, Object item) {
        SleepOption option = (SleepOption) item;
        Intrinsics.checkNotNullParameter(option, "item");
        OptionView view = new OptionView(context);
        int titleTextRes;
        // Each listed range maps to its own label string; an unlisted constant falls to default
        // and throws.
        switch (option) {
            case FEWER_THAN_5:
                titleTextRes = R.string.sleep_fewer_than_5;
                break;
            case BETWEEN_5_6:
                titleTextRes = R.string.sleep_between_5_6;
                break;
            case BETWEEN_7_8:
                titleTextRes = R.string.sleep_between_7_8;
                break;
            case OVER_8:
                titleTextRes = R.string.sleep_over_8;
                break;
            default:
                throw new StartupException();
        }
        view.setTitleTextRes(titleTextRes);

        view.setTextGravity(Gravity.CENTER);
        kotlinx.coroutines.a_2.S(R.dimen.space_16, view);
        view.setLarge(true);
        view.setTitleTextSize(R.dimen.text_20);
        view.setTitleTint(R.color.selector_primary_text_color_to_color_on_primary);
        // Keeps the family of the view's current title typeface and switches only its style to
        // bold.
        Typeface titleTypeface = Typeface.create(view.getTitleTextStyle(), Typeface.BOLD);
        Intrinsics.checkNotNullExpressionValue(titleTypeface, "create(titleTextStyle, Typeface.BOLD)");
        view.setTitleTextStyle(titleTypeface);
        view.setTitleLetterSpacing(0.03f);
        return view;
    }

    @Override
    public final Object getSelectedOption() {
        return getViewModel().getUserProfile().sleepOption;
    }

    @Override
    public final void onOptionSelected(Object item) {
        SleepOption newOption = (SleepOption) item;
        getViewModel().updateSleepOption(newOption);
    }

    /**
     * Only the title is capped at three lines here, not the description; checkNotNull throws if
     * the binding is not set once super.onViewCreated returns.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentObBaseSelectorOldBinding binding = (FragmentObBaseSelectorOldBinding) this.binding;
        Intrinsics.checkNotNull(binding);

        binding.tvTitle.setMaxLines(3);
    }
}
