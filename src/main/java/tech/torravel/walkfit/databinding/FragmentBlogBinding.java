/*
 * Exposes the blog screen's views: an included app bar wrapped in its own binding, a
 * premium-unlock view and its background, a progress bar, and a WebView inside a FrameLayout
 * container. bind searches for each child in order, keeps all six, and throws a
 * NullPointerException naming the first one it cannot find. The inflate overloads create the
 * LinearLayout root and pass it to bind.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.walkfit.weightloss.steptracker.pedometer.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tech.torravel.walkfit.components.databinding.ViewAppbarBinding;
import tech.torravel.walkfit.ui.widgets.FreemiumUnlockPremiumView;

public final class FragmentBlogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewAppbarBinding appBar;
    /**
     * FreemiumUnlockPremiumView is a custom widget. The view under R.id.freemium must be of that
     * type, or the cast in bind throws.
     */
    public final FreemiumUnlockPremiumView freemium;
    /**
     * This is plain View with no cast in bind, so any widget may carry the freemium_background id.
     */
    public final View freemiumBackground;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final FrameLayout webViewContainer;

    public FragmentBlogBinding(LinearLayout rootView, ViewAppbarBinding appBar, FreemiumUnlockPremiumView freemium, View freemiumBackground, ProgressBar progressBar, WebView webView, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.freemium = freemium;
        this.freemiumBackground = freemiumBackground;
        this.progressBar = progressBar;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * id is set before every lookup, so a null result leaves the right name for the throw. If
     * app_bar through progress_bar are found but web_view is not, the message names web_view and
     * web_view_container is never searched. ViewAppbarBinding.bind runs on the app bar before any
     * other child is looked up.
     */
    public static FragmentBlogBinding bind(View rootView) {
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            ViewAppbarBinding appBar2 = ViewAppbarBinding.bind(appBar);
            id = R.id.freemium;
            FreemiumUnlockPremiumView freemium = (FreemiumUnlockPremiumView) ViewBindings.findChildViewById(rootView, R.id.freemium);
            if (freemium != null) {
                id = R.id.freemium_background;
                View freemiumBackground = ViewBindings.findChildViewById(rootView, R.id.freemium_background);
                if (freemiumBackground != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.web_view;
                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                        if (webView != null) {
                            id = R.id.web_view_container;
                            FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.web_view_container);
                            if (webViewContainer != null) {
                                // The root is cast to LinearLayout here, after all six children
                                // were found. A different root type fails with ClassCastException
                                // at this step.
                                return new FragmentBlogBinding((LinearLayout) rootView, appBar2, freemium, freemiumBackground, progressBar, webView, webViewContainer);
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentBlogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBlogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach is off. The root is then added manually,
        // so bind works on the blog root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
