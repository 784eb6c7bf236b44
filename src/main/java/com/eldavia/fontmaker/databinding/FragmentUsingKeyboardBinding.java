/*
 * Exposes the twelve views of the keyboard setup screen layout as typed fields and holds the
 * UsingKeyboardFragment that the concrete subclass uses as the target of its click handlers. Steps
 * one and two each have a number, a label and an icon, while step three has only a number and a
 * label. Instances come from one of two places: inflate builds a new tree from
 * R.layout.fragment_using_keyboard, and bind attaches to a tree already inflated from that layout.
 * setFragment supplies the fragment afterwards.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.UsingKeyboardFragment;

/**
 * Abstract so that a subclass supplies setFragment and the binding pass, while this class keeps
 * the view references and the fragment.
 */
public abstract class FragmentUsingKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView enableItFirst;

  @NonNull
  public final TextView enableItSecond;

  @NonNull
  public final ImageView stepOneIcon;

  @NonNull
  public final TextView stepOneLabel;

  @NonNull
  public final TextView stepOneNum;

  @NonNull
  public final TextView stepThreeLabel;

  @NonNull
  public final TextView stepThreeNum;

  @NonNull
  public final ImageView stepTwoIcon;

  @NonNull
  public final TextView stepTwoLabel;

  @NonNull
  public final TextView stepTwoNum;

  @NonNull
  public final TextView title;

  /**
   * The fragment that click handlers call back into. It is null until setFragment is called, and
   * getFragment returns it unchanged.
   */
  @Bindable
  protected UsingKeyboardFragment mFragment;

  /**
   * Stores every view argument in a final field, so the references cannot change after
   * construction. The parameter order must match the subclass's call exactly, because several
   * arguments share the TextView type and a swap would still compile.
   */
  public FragmentUsingKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView enableItFirst, TextView enableItSecond,
      ImageView stepOneIcon, TextView stepOneLabel, TextView stepOneNum, TextView stepThreeLabel,
      TextView stepThreeNum, ImageView stepTwoIcon, TextView stepTwoLabel, TextView stepTwoNum,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.enableItFirst = enableItFirst;
    this.enableItSecond = enableItSecond;
    this.stepOneIcon = stepOneIcon;
    this.stepOneLabel = stepOneLabel;
    this.stepOneNum = stepOneNum;
    this.stepThreeLabel = stepThreeLabel;
    this.stepThreeNum = stepThreeNum;
    this.stepTwoIcon = stepTwoIcon;
    this.stepTwoLabel = stepTwoLabel;
    this.stepTwoNum = stepTwoNum;
    this.title = title;
  }

  public abstract void setFragment(@Nullable UsingKeyboardFragment fragment);

  @Nullable
  public UsingKeyboardFragment getFragment() {
    return mFragment;
  }

  /**
   * Passes the default binding component on. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the returned root view.
   */
  @NonNull
  public static FragmentUsingKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsingKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsingKeyboardBinding>inflateInternal(inflater, R.layout.fragment_using_keyboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root and false.
   */
  @NonNull
  public static FragmentUsingKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsingKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsingKeyboardBinding>inflateInternal(inflater, R.layout.fragment_using_keyboard, null, false, component);
  }

  /**
   * The view must come from fragment_using_keyboard. The result is cast to this type.
   */
  public static FragmentUsingKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsingKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUsingKeyboardBinding)bind(component, view, R.layout.fragment_using_keyboard);
  }
}
