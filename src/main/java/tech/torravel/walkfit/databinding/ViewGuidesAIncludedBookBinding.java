/*
 * Binds the view_guides_a_included_book views, which are inflated straight into a caller's parent,
 * and exposes their image and title views. inflate adds the views to parent and then runs bind on
 * parent, so parent itself becomes the root.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewGuidesAIncludedBookBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatImageView imgBook;

  public final AppCompatTextView tvBookTitle;

  public ViewGuidesAIncludedBookBinding(View rootView, AppCompatImageView imgBook,
      AppCompatTextView tvBookTitle) {
    this.rootView = rootView;
    this.imgBook = imgBook;
    this.tvBookTitle = tvBookTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewGuidesAIncludedBookBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception after the block names the view that was
      // absent. A view with the right id but another class fails the cast instead.
      id = R.id.img_book;
      AppCompatImageView imgBook = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      AppCompatTextView tvBookTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      return new ViewGuidesAIncludedBookBinding(rootView, imgBook, tvBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewGuidesAIncludedBookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The views must go into an existing container, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_guides_a_included_book, parent);
    return bind(parent);
  }
}
