/*
 * Exposes an image view and a WebView from R.layout.fragment_web_view as typed fields, and holds
 * the WebViewFragment that the subclass uses as the target of the image view's click. inflate
 * builds a new view tree and bind attaches to an existing tree from the same layout. The fragment
 * is supplied afterwards through setView.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.WebViewFragment;

/**
 * Abstract so that a subclass supplies setView and the binding pass, while this class keeps the
 * two view references.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView webview;

  /**
   * The fragment the click handler calls. It is null until setView runs, and getView returns it
   * unchanged.
   */
  @Bindable
  protected WebViewFragment mView;

  /**
   * Both views are stored in final fields, so they stay fixed for the binding's lifetime.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webview = webview;
  }

  public abstract void setView(@Nullable WebViewFragment view);

  @Nullable
  public WebViewFragment getView() {
    return mView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  /**
   * The view must come from fragment_web_view. The result is cast to this type.
   */
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
