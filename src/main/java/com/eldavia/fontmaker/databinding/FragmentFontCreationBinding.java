/*
 * Declares the typed view holder for the font-creation layout: one final public field per exposed
 * view, a bindable fragment slot, and static factories that inflate or bind
 * R.layout.fragment_font_creation. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls into
 * ViewDataBinding. The concrete subclass supplies the views through the constructor and implements
 * setFragment to schedule a rebind.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.font_creation.FontCreationFragment;

public abstract class FragmentFontCreationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass's setFragment, which also marks the binding dirty. Assigning this
     * field directly would skip the rebind.
     */
    @Bindable
    protected FontCreationFragment mFragment;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView centeredDefault;

    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView drawBox;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout drawContainer;

    @NonNull
    public final com.eldavia.fontmaker.utils.LoaderView loaderView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;

    @NonNull
    public final com.github.gcacace.signaturepad.views.SignaturePad signaturePad;

    @NonNull
    public final androidx.legacy.widget.Space spacer;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    @NonNull
    public final com.google.android.material.button.MaterialButton trash;

    @NonNull
    public final com.google.android.material.button.MaterialButton valid;

    @NonNull
    public final ProgressBar validProgressBar;

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentFontCreationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFontCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFontCreationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding belongs to fragment_font_creation.
        return (FragmentFontCreationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_font_creation);
    }

    @Deprecated
    @NonNull
    public static FragmentFontCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFontCreationBinding>inflateInternal(inflater, R.layout.fragment_font_creation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFontCreationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given: the overload below inflates the layout detached, with attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFontCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFontCreationBinding>inflateInternal(inflater, R.layout.fragment_font_creation, null, false, component);
    }

    /**
     * Parameters follow field-name order, and the subclass casts each slot of its bindings array
     * to the matching type here, so adding or reordering a view means changing both classes.
     */
    public FragmentFontCreationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView centeredDefault
        , com.google.android.material.button.MaterialButton closeButton
        , androidx.appcompat.widget.AppCompatImageView drawBox
        , androidx.constraintlayout.widget.ConstraintLayout drawContainer
        , com.eldavia.fontmaker.utils.LoaderView loaderView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton saveButton
        , com.github.gcacace.signaturepad.views.SignaturePad signaturePad
        , androidx.legacy.widget.Space spacer
        , TextView status
        , TextView title
        , com.google.android.material.button.MaterialButton trash
        , com.google.android.material.button.MaterialButton valid
        , ProgressBar validProgressBar
    ) {
        // _localFieldCount sizes ViewDataBinding's bookkeeping for observed fields; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.centeredDefault = centeredDefault;
        this.closeButton = closeButton;
        this.drawBox = drawBox;
        this.drawContainer = drawContainer;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.signaturePad = signaturePad;
        this.spacer = spacer;
        this.status = status;
        this.title = title;
        this.trash = trash;
        this.valid = valid;
        this.validProgressBar = validProgressBar;
    }

    @Nullable
    public FontCreationFragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable FontCreationFragment fragment);

}
