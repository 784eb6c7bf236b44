/*
 * Exposes the views of the subscription screen layout as typed fields and holds the
 * SubscriptionFragment that the concrete subclass uses as the target of its click handlers.
 * Callers get an instance in one of two ways: inflate builds a new view tree from
 * R.layout.fragment_subscription, and bind attaches to a tree already inflated from that layout.
 * Until setFragment is called with a non-null fragment, the subclass has no target to build
 * listeners for.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.SubscriptionFragment;
import com.eldavia.fontmaker.utils.LoaderView;

/**
 * Abstract so that the layout-specific subclass supplies setFragment and the binding pass, while
 * this class only stores the view references and the fragment.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView conditions;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialCardView freeTrial;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final MaterialCardView reasons;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView title;

  /**
   * The fragment that click handlers call back into. It stays null until setFragment runs, and
   * getFragment returns it as stored.
   */
  @Bindable
  protected SubscriptionFragment mFragment;

  /**
   * Receives views the subclass has already located and keeps them in final fields, so each field
   * points at the same view for the life of the binding. The argument order must match the
   * subclass's call.
   */
  public FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, TextView conditions, MaterialButton continueButton,
      MaterialCardView freeTrial, LoaderView loader, MaterialCardView reasons, TextView reminder,
      TextView restore, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.conditions = conditions;
    this.continueButton = continueButton;
    this.freeTrial = freeTrial;
    this.loader = loader;
    this.reasons = reasons;
    this.reminder = reminder;
    this.restore = restore;
    this.title = title;
  }

  public abstract void setFragment(@Nullable SubscriptionFragment fragment);

  @Nullable
  public SubscriptionFragment getFragment() {
    return mFragment;
  }

  /**
   * Passes the default binding component on. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and false through the other overload.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_subscription. The result is cast to this type.
   */
  public static FragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
  }
}
