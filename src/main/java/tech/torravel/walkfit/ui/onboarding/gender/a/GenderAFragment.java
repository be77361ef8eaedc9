/*
 * Shows a single-choice gender screen with three options, each drawn as a large row with a bold
 * title and an icon on the right. Choosing a row stores the gender in the shared view model, and
 * getSelectedItem reads it back from the same user data. That stored value also supplies the
 * gender key in the event parameters.
 */
package tech.torravel.walkfit.ui.onboarding.gender.a;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.startup.StartupException;

import g7.v_2;

import java.util.List;
import java.util.Map;

import selector.BaseSelectorFragment;

import selectorview.SelectorView;

import tech.torravel.walkfit.common.models.user.enums.Gender;

import utils.DimensionUtils;

import tech.torravel.walkfit.features.nps.ui.NpsViewModel;

import wb.k_2;

public final class GenderAFragment extends BaseSelectorFragment implements SelectorView.Delegate {
    public final int titleRes = com.walkfit.weightloss.steptracker.pedometer.R.string.gender_title;
    /**
     * Fixed order of the three rows, as returned by getItems.
     */
    public final List<Gender> genders = v_2.B(Gender.MALE, Gender.FEMALE, Gender.OTHER);

    @Override
    public Map<String, Object> getEventParams() {
        String k;
        // The gender stays null until a choice is made, in which case the "gender" parameter maps
        // to null rather than being left out.
        Gender v = getViewModel().getUserData().gender;
        if (v != null) {
            k = v.getKey();
        } else
            k = null;
        return g4.a_2.p(new k_2<>("gender", (Object) k));
    }

    @Override
    public View createItemView(Context ctx, Object item) {
        NpsViewModel view = new NpsViewModel(ctx);
        view.setLarge(true);
        view.setTitleTextSize(com.walkfit.weightloss.steptracker.pedometer.R.dimen.text_20);
        view.setTitleTint(com.walkfit.weightloss.steptracker.pedometer.R.color.selector_color_on_surface_to_color_on_primary);
        view.setTitleTextStyle(Typeface.DEFAULT_BOLD);
        int iconTitle;
        // Picks the icon and then the title in two separate switches over the same item, so a new
        // Gender constant needs a case in both or it throws StartupException; a null item throws
        // NullPointerException.
        switch ((Gender) item) {
            case MALE:
                iconTitle = com.walkfit.weightloss.steptracker.pedometer.R.drawable.ic_male;
                break;

            case FEMALE:
                iconTitle = com.walkfit.weightloss.steptracker.pedometer.R.drawable.ic_female;
                break;

            case OTHER:
                iconTitle = com.walkfit.weightloss.steptracker.pedometer.R.drawable.ic_non_binary;
                break;

            default:
                throw new StartupException();
        }
        view.setImgRightIcon(iconTitle);

        int titleObj;
        switch ((Gender) item) {
            case MALE:
                titleObj = com.walkfit.weightloss.steptracker.pedometer.R.string.gender_male;
                break;

            case FEMALE:
                titleObj = com.walkfit.weightloss.steptracker.pedometer.R.string.gender_female;
                break;

            case OTHER:
                titleObj = com.walkfit.weightloss.steptracker.pedometer.R.string.gender_non_binary;
                break;

            default:
                throw new StartupException();
        }
        view.setTitleTextRes(titleObj);
        // Fixes the right icon at 32 dp, converted to pixels for the current screen density.
        view.setImgRightSize(DimensionUtils.dpToPx(32));
        return view;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public List<Gender> getItems() {
        return this.genders;
    }

    @Override
    public Object getSelectedItem() {
        return getViewModel().getUserData().gender;
    }

    @Override
    public void onItemSelected(Object item) {
        // The cast assumes the item came from getItems; getSelectedItem then returns this same
        // value on the next read.
        getViewModel().setGender((Gender) item);
    }
}
