/*
 * Declares the typed view holder for the tutorial layout: five view fields, a bindable
 * FontTutorialFragment, and static bind and inflate factories for R.layout.fragment_font_tutorial.
 * The factories without a component pass DataBindingUtil's default component to their deprecated
 * counterparts. The concrete subclass fills the fields and implements setFragment.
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

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.FontTutorialFragment;

public abstract class FragmentFontTutorialBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Changed through the subclass's setFragment, which marks the binding dirty; a direct write
     * would not trigger a rebind.
     */
    @Bindable
    protected FontTutorialFragment mFragment;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final TextView emoji;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public static FragmentFontTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFontTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFontTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding belongs to fragment_font_tutorial.
        return (FragmentFontTutorialBinding) ViewDataBinding.bind(component, view, R.layout.fragment_font_tutorial);
    }

    @Deprecated
    @NonNull
    public static FragmentFontTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFontTutorialBinding>inflateInternal(inflater, R.layout.fragment_font_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFontTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFontTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentFontTutorialBinding>inflateInternal(inflater, R.layout.fragment_font_tutorial, null, false, component);
    }

    /**
     * The parameter order is the contract that the subclass's slot casts rely on.
     */
    public FragmentFontTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , TextView emoji
        , ImageView icon
        , TextView subtitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.emoji = emoji;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Nullable
    public FontTutorialFragment getFragment() {
        return mFragment;
    }

    /**
     * Implemented by the subclass to store the fragment and request a rebind.
     */
    public abstract void setFragment(@Nullable FontTutorialFragment fragment);

}
