/*
 * A vertical LinearLayout that shows an icon above a title, both read from the
 * CompleteFeedbackOptionView styleable, and acts as one selectable feedback option. The
 * constructor inflates its layout into itself and checks that both child views exist before
 * building the binding. It then applies padding, full-width layout params, centring and a selector
 * background. setSelected keeps the icon at 30% opacity while unselected and makes it fully opaque
 * when selected.
 */
package tech.torravel.walkfit.ui.complete.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import m.g0.o.b.x0.m.p1.c_2;

import tech.torravel.walkfit.Styleables;
import tech.torravel.walkfit.databinding.ViewCompleteFeedbackOptionBinding;

public final class CompleteFeedbackOptionView extends LinearLayout {
    public final ViewCompleteFeedbackOptionBinding binding;

    public CompleteFeedbackOptionView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CompleteFeedbackOptionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * The bits of defaultsMask choose defaults. Bit 2 replaces attributeSet with null and bit 4
     * sets defStyleAttr to 0, which is why the one-argument form passes 6 and the two-argument
     * form passes 4.
     */
    public CompleteFeedbackOptionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CompleteFeedbackOptionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_complete_feedback_option, this);
        // missingId records which view is being looked up, so the exception below names the first
        // one that was not found.
        int missingId = R.id.img_icon;
        AppCompatImageView imgIcon = (AppCompatImageView) findViewById(R.id.img_icon);
        if (imgIcon != null) {
            missingId = R.id.txt_title;
            TextView txtTitle = (TextView) findViewById(R.id.txt_title);
            if (txtTitle != null) {
                this.binding = new ViewCompleteFeedbackOptionBinding(this, imgIcon, txtTitle);
                // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
                LayoutParams params = new LayoutParams(-1, -2);
                int horizontalPadding = c_2.n0(context, R.dimen.space_16);
                int verticalPadding = c_2.n0(context, R.dimen.space_8);
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                setLayoutParams(params);
                // Orientation 1 is vertical, and gravity 17 (center) becomes horizontal centring
                // here, so the icon stacks above the centred title.
                setOrientation(1);
                setHorizontalGravity(17);
                setBackgroundResource(R.drawable.selector_feedback_option);
                ImageView imgIcon2 = this.binding.imgIcon;
                // The icon starts dimmed to match the unselected state, and setSelected changes it
                // later.
                imgIcon2.setAlpha(0.3f);
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.CompleteFeedbackOptionView, defStyleAttr, 0);
                // Index 1 holds the title, index 0 the icon
                TextView txtTitle2 = this.binding.txtTitle;
                txtTitle2.setText(obtainStyledAttributes.getString(1));
                this.binding.imgIcon.setImageDrawable(obtainStyledAttributes.getDrawable(0));
                obtainStyledAttributes.recycle();
                return;
            }
        }
        // Reached only when findViewById returned null, which means the inflated layout lacks that
        // id.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        ImageView imgIcon = this.binding.imgIcon;
        imgIcon.setAlpha(selected ? 1.0f : 0.3f);
    }
}
