package tech.torravel.walkfit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

/**
 * The views of view_propetry_progress that ProgressPropertyView finds itself after inflating the
 * layout into itself (it builds this holder, so there is no inflate or bind here).
 */
public final class PropertyProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgPropertyIcon;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView txtUnits;

  @NonNull
  public final TextView txtValue;

  public PropertyProgressBinding(@NonNull View rootView, @NonNull AppCompatImageView imgPropertyIcon,
      @NonNull CircleProgressView progress, @NonNull TextView txtUnits, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgPropertyIcon = imgPropertyIcon;
    this.progress = progress;
    this.txtUnits = txtUnits;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
