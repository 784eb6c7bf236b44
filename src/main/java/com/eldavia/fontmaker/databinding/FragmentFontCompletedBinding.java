/*
 * Abstract binding for the fragment_font_completed layout: it holds the five views found in that
 * layout and the fragment variable, while a subclass supplies setFragment. Every static factory
 * ends in ViewDataBinding, which finds the binding class through the mappers, so bind needs a root
 * that carries this layout's tag.
 */
package com.eldavia.fontmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment;
import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Base type for the font-completed layout's binding. It exposes the button, konfetti,
 * recyclerView, subtitle and title views and holds the fragment variable.
 */
public abstract class FragmentFontCompletedBinding extends ViewDataBinding {
    /**
     * Read by getFragment. This class never assigns it, so it stays null until a subclass stores a
     * value.
     */
    @Bindable
    protected FontCompletedFragment mFragment;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final KonfettiView konfetti;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Delegates with DataBindingUtil's default component; the mapper's tag check decides whether
     * view is a fragment_font_completed root.
     */
    public static FragmentFontCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFontCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFontCompletedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFontCompletedBinding) ViewDataBinding.bind(component, view, R.layout.fragment_font_completed);
    }

    @Deprecated
    @NonNull
    public static FragmentFontCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, typed as this class by the
        // type argument.
        return ViewDataBinding.<FragmentFontCompletedBinding>inflateInternal(inflater, R.layout.fragment_font_completed, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFontCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFontCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the root is inflated without layout params from a
        // container.
        return ViewDataBinding.<FragmentFontCompletedBinding>inflateInternal(inflater, R.layout.fragment_font_completed, null, false, component);
    }

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged. The views arrive already looked up,
     * so this constructor only stores them.
     */
    public FragmentFontCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , KonfettiView konfetti
        , RecyclerView recyclerView
        , AppCompatTextView subtitle
        , AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.konfetti = konfetti;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Nullable
    public FontCompletedFragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable FontCompletedFragment fragment);

}
