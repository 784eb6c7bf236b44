/*
 * Declares the data-binding class for the in-app notification layout: it exposes the two
 * notification containers and the bindable view model, and leaves setViewModel to a concrete
 * subclass. The static inflate and bind methods without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand
 * R.layout.view_in_app_notification to ViewDataBinding, which builds the concrete binding.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel;

public abstract class ViewInAppNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout foregroundNotification;

  @NonNull
  public final LinearLayout previousNotification;

  /**
   * This stays null until a subclass's setViewModel stores a model, and getViewModel returns
   * whatever is stored here.
   */
  @Bindable
  protected InAppNotificationViewModel mViewModel;

  /**
   * The subclass passes in the views it resolved, along with the count of observable fields that
   * ViewDataBinding should track for it.
   */
  public ViewInAppNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout foregroundNotification, LinearLayout previousNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foregroundNotification = foregroundNotification;
    this.previousNotification = previousNotification;
  }

  public abstract void setViewModel(@Nullable InAppNotificationViewModel viewModel);

  @Nullable
  public InAppNotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInAppNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The generic type
    // argument only fixes the declared return type.
    return ViewDataBinding.<ViewInAppNotificationBinding>inflateInternal(inflater, R.layout.view_in_app_notification, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInAppNotificationBinding>inflateInternal(inflater, R.layout.view_in_app_notification, null, false, component);
  }

  @Deprecated
  public static ViewInAppNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type. A view from a different
    // layout would not produce an instance of this class.
    return (ViewInAppNotificationBinding)bind(component, view, R.layout.view_in_app_notification);
  }
}
