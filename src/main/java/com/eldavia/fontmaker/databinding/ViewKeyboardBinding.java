/*
 * Declares the data-binding class for the keyboard layout: it holds final references to the
 * layout's views and to the bindings of the standard and symbols key layouts nested inside it,
 * plus three bindable variables. The keyboard view, redirect destination and view model are stored
 * by abstract setters that a generated subclass implements, and the getters return what was
 * stored. The static inflate and bind methods without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads give R.layout.view_keyboard to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.keyboard.TLKeyboardView;
import com.eldavia.fontmaker.keyboard.TLKeyboardViewModel;
import com.eldavia.fontmaker.managers.RedirectDestination;

public abstract class ViewKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout abcButton;

  @NonNull
  public final MaterialButton appCompatButton;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ImageView clearTextZoneButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout createFontFirst;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTextImage;

  @NonNull
  public final TextView emojiCategoryTitle;

  @NonNull
  public final FrameLayout emojiDelete;

  @NonNull
  public final ConstraintLayout emojiKeyboard;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final FrameLayout frameLayout8;

  @NonNull
  public final AppCompatTextView keySwitch123;

  @NonNull
  public final FrameLayout keySwitch123Container;

  /**
   * This and keyboardSymbols are bindings for nested layouts rather than plain views, so their own
   * views are reached through these objects.
   */
  @NonNull
  public final ViewKeyboardStandardBinding keyboardStandard;

  @NonNull
  public final ViewKeyboardSymbolsBinding keyboardSymbols;

  @NonNull
  public final AppCompatImageView questionMark;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final FrameLayout smileyButton;

  @NonNull
  public final FrameLayout textInputLayout;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The three bindable fields stay null until the matching abstract setter in the subclass stores
   * a value, so each getter may return null.
   */
  @Bindable
  protected TLKeyboardView mKeyboardView;

  @Bindable
  protected RedirectDestination mRedirectDestination;

  @Bindable
  protected TLKeyboardViewModel mViewModel;

  /**
   * The subclass resolves every view and nested binding and passes them in. Only the assignments
   * happen here, with no lookups or checks.
   */
  public ViewKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout abcButton, MaterialButton appCompatButton, AppCompatTextView appCompatTextView2,
      ImageView clearTextZoneButton, ConstraintLayout constraintLayout,
      ConstraintLayout createFontFirst, EditText editText, EditText editTextImage,
      TextView emojiCategoryTitle, FrameLayout emojiDelete, ConstraintLayout emojiKeyboard,
      RecyclerView emojiRecyclerView, FrameLayout frameLayout, FrameLayout frameLayout10,
      FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5,
      FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8,
      AppCompatTextView keySwitch123, FrameLayout keySwitch123Container,
      ViewKeyboardStandardBinding keyboardStandard, ViewKeyboardSymbolsBinding keyboardSymbols,
      AppCompatImageView questionMark, MaterialButton sendButton, FrameLayout smileyButton,
      FrameLayout textInputLayout, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcButton = abcButton;
    this.appCompatButton = appCompatButton;
    this.appCompatTextView2 = appCompatTextView2;
    this.clearTextZoneButton = clearTextZoneButton;
    this.constraintLayout = constraintLayout;
    this.createFontFirst = createFontFirst;
    this.editText = editText;
    this.editTextImage = editTextImage;
    this.emojiCategoryTitle = emojiCategoryTitle;
    this.emojiDelete = emojiDelete;
    this.emojiKeyboard = emojiKeyboard;
    this.emojiRecyclerView = emojiRecyclerView;
    this.frameLayout = frameLayout;
    this.frameLayout10 = frameLayout10;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.frameLayout8 = frameLayout8;
    this.keySwitch123 = keySwitch123;
    this.keySwitch123Container = keySwitch123Container;
    this.keyboardStandard = keyboardStandard;
    this.keyboardSymbols = keyboardSymbols;
    this.questionMark = questionMark;
    this.sendButton = sendButton;
    this.smileyButton = smileyButton;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Stores the keyboard view for use by the layout's expressions. The concrete subclass decides
   * how this triggers a rebind.
   */
  public abstract void setKeyboardView(@Nullable TLKeyboardView keyboardView);

  @Nullable
  public TLKeyboardView getKeyboardView() {
    return mKeyboardView;
  }

  /**
   * Stores the redirect destination used by the layout's expressions. The subclass implements any
   * rebinding that follows.
   */
  public abstract void setRedirectDestination(@Nullable RedirectDestination redirectDestination);

  @Nullable
  public RedirectDestination getRedirectDestination() {
    return mRedirectDestination;
  }

  /**
   * Stores the keyboard view model that the layout's expressions read from, with the subclass
   * handling change tracking.
   */
  public abstract void setViewModel(@Nullable TLKeyboardViewModel viewModel);

  @Nullable
  public TLKeyboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so callers do not need to pass one. This delegates to the
    // deprecated overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates view_keyboard into parent, attaching it when attachToParent is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ViewKeyboardBinding>inflateInternal(inflater, R.layout.view_keyboard, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // to a hierarchy.
    return ViewDataBinding.<ViewKeyboardBinding>inflateInternal(inflater, R.layout.view_keyboard, null, false, component);
  }

  @Deprecated
  public static ViewKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.view_keyboard. A view from another
    // layout would not yield this binding type.
    return (ViewKeyboardBinding)bind(component, view, R.layout.view_keyboard);
  }
}
