/*
 * Wraps the item_guide layout, a LinearLayout holding a title, a preview image, a download image
 * and a circular progress view. inflate creates the views and bind resolves four child IDs in
 * order. bind throws naming the first absent ID; otherwise it returns an instance holding all four
 * plus the root. Field names differ from the IDs: img_download becomes downloadImage, img_preview
 * becomes previewImage, progress becomes progressView, and txt_title becomes titleText.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.ui.widgets.progress.arc.CircleProgressView;

public final class ItemGuideBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView downloadImage;

  public final AppCompatImageView previewImage;

  public final CircleProgressView progressView;

  public final TextView titleText;

  /**
   * Stores the arguments as given, without null checks. bind passes them in this order: download
   * image, preview image, progress view, title.
   */
  public ItemGuideBinding(LinearLayout rootView,
      AppCompatImageView downloadImage, AppCompatImageView previewImage,
      CircleProgressView progressView, TextView titleText) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.previewImage = previewImage;
    this.progressView = progressView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, parent contributes only layout parameters and the returned view is the layout
    // root. bind depends on that when casting it to LinearLayout.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGuideBinding bind(View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks to the throw with id still set. Because checks run top to bottom,
    // img_download is reported before any later missing ID.
    missingId: {
      id = R.id.img_download;
      AppCompatImageView imgDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_download);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_preview);
      if (imgPreview == null) {
        break missingId;
      }

      // The ID is the short "progress", the same one item_month_day uses. Lookups are scoped to
      // rootView's children, so the shared name does not clash between the two layouts.
      id = R.id.progress;
      CircleProgressView progress = (CircleProgressView) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // A root element other than LinearLayout makes this cast throw ClassCastException.
      return new ItemGuideBinding((LinearLayout) rootView, imgDownload, imgPreview, progress,
          txtTitle);
    }
    // The stored ID becomes a "package:id/entry" name; a missing title, for example, ends in
    // ":id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
