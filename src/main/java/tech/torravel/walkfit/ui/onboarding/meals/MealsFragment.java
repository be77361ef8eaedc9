/*
 * Builds a single-choice onboarding screen about how the user feels after meals. The base selector
 * takes the list from getOptions, asks createItemView for one OptionView per entry, and highlights
 * whatever getSelectedOption returns, which is the meal option stored in the sign-up view model's
 * user profile. A pick arrives in onOptionSelected and is written back through updateMealOption,
 * and getAnalyticsParams reports that same stored value.
 */
package tech.torravel.walkfit.ui.onboarding.meals;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.startup.StartupException;

import com.walkfit.weightloss.steptracker.pedometer.R;

import er.MealOption;

import g4.MapHelper;

import g7.ListUtils;

import java.util.List;
import java.util.Map;

import tech.torravel.walkfit.databinding.FragmentObBaseSelectorOldBinding;

import vj.OptionSelector;

import vu.MealsFragmentBase;

import kotlin.Pair;

import xt.OptionView;

import kotlin.jvm.internal.Intrinsics;

public final class MealsFragment extends MealsFragmentBase implements OptionSelector.Listener {

    public final int titleRes;

    public final int descriptionRes;

    /**
     * Display order follows this list, so FEEL_NORMAL shows before FEELING_ENERGIZED even though
     * the switch in createItemView lists them the other way round.
     */
    public final List<MealOption> options;

    public MealsFragment() {
        titleRes = R.string.meals_title;
        descriptionRes = R.string.meals_description;
        options = ListUtils.of(new MealOption[]{
                MealOption.GET_SLEEPY,
                MealOption.TIRED_AFTER_EAT,
                MealOption.FEEL_NORMAL,
                MealOption.FEELING_ENERGIZED
        });
    }

    @Override
    public final int getTitleRes() {
        return titleRes;
    }

    @Override
    public final Integer getDescriptionRes() {
        return descriptionRes;
    }

    @Override
    public final boolean isMultiSelectable() {
        return false;
    }

    /**
     * Reads the stored option at call time; with nothing chosen the "meals" entry maps to null
     * rather than being left out, and a chosen GET_SLEEPY maps to that option's key.
     */
    @Override
    public final Map<String, Object> getAnalyticsParams() {
        MealOption selectedOption = getViewModel().getUserProfile().mealOption;
        String optionValue = selectedOption != null ? selectedOption.getKey() : null;
        return MapHelper.mapOf(new Pair("meals", optionValue));
    }

    @Override
    public final List<MealOption> getOptions() {
        return options;
    }

    @Override
    public final View createItemView(Context context, Object item) {
        MealOption option = (MealOption) item;
        Intrinsics.checkNotNullParameter(option, "item");
        OptionView view = new OptionView(context);
        int titleTextRes;
        // Every option in the list has a case here; any other constant reaches default and throws.
        switch (option) {
            case GET_SLEEPY:
                titleTextRes = R.string.meals_get_sleepy;
                break;
            case TIRED_AFTER_EAT:
                titleTextRes = R.string.meals_tired_after_eat;
                break;
            case FEELING_ENERGIZED:
                titleTextRes = R.string.meals_feeling_energized;
                break;
            case FEEL_NORMAL:
                titleTextRes = R.string.meals_feel_normal;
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
        // The bold face is derived from the view's current title typeface, so its family is kept
        // and only the style changes.
        Typeface titleTypeface = Typeface.create(view.getTitleTextStyle(), Typeface.BOLD);
        Intrinsics.checkNotNullExpressionValue(titleTypeface, "create(titleTextStyle, Typeface.BOLD)");
        view.setTitleTextStyle(titleTypeface);
        view.setTitleLetterSpacing(0.03f);
        return view;
    }

    @Override
    public final Object getSelectedOption() {
        return getViewModel().getUserProfile().mealOption;
    }

    @Override
    public final void onOptionSelected(Object item) {
        MealOption newOption = (MealOption) item;
        getViewModel().updateMealOption(newOption);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The binding is read only after super.onViewCreated, and checkNotNull throws if it is
        // still null; title and description are then each capped at three lines.
        FragmentObBaseSelectorOldBinding binding = (FragmentObBaseSelectorOldBinding) this.binding;
        Intrinsics.checkNotNull(binding);

        binding.tvTitle.setMaxLines(3);

        FragmentObBaseSelectorOldBinding binding1 = (FragmentObBaseSelectorOldBinding) this.binding;
        Intrinsics.checkNotNull(binding1);

        binding1.tvDescription.setMaxLines(3);
    }
}
