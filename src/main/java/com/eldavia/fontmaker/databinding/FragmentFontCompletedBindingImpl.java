/*
 * Connects the font-completed screen's views to a FontCompletedFragment through the Data Binding
 * library. The constructor maps the inflated layout into a slot array, passes the named views to
 * the base class and queues a full rebind. setFragment sets bit 0x1 of mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the flags under the instance lock, and wires the
 * continue and back buttons to fragment methods through two reusable listener objects that hold
 * the fragment.
 */
package com.eldavia.fontmaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldavia.fontmaker.R;

public class FragmentFontCompletedBindingImpl extends FragmentFontCompletedBinding  {

    /**
     * Maps layout view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 are absent here:
     * they hold the root layout, the back image button and the continue button, whose tags the
     * constructor clears after mapping.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.konfetti, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    /**
     * Kept across rebinds, so a fragment change reuses one listener object and only swaps the
     * fragment it calls.
     */
    public OnClickListenerImpl mFragmentOnBackButtonClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentFontCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 are the views this constructor later untags, and 3 to 6 come from
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentFontCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change. Arguments follow the base constructor's parameter order rather than slot
        // order, so slot 2 comes before slot 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.button.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings attaches listeners even if no
        // fragment is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full rebind covers whatever bit 0x1 would
                // have triggered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as unhandled by returning false.
        if (com.eldavia.fontmaker.BR.fragment == variableId) {
            setFragment((com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment Fragment) {
        // The field is written before the dirty bit, so the rebind that follows reads this
        // fragment. Passing null later clears both buttons' listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the fragment variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.eldavia.fontmaker.BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set during this pass starts another
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnBackButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnContinueButtonClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the fragment bit and the full-invalidate bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs; with no
        // fragment the locals stay null and both buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // setValue is only reached with a non-null fragment, so each listener handed to a
                // view has a fragment to call.
                if (fragment != null) {
                    // read fragment::onBackButtonClicked
                    fragmentOnBackButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnBackButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onContinueButtonClicked
                    fragmentOnContinueButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The continue button (slot 2) and the back button (slot 1) get their listeners
            // through the project's debounce helper, not through setOnClickListener directly.
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(this.button, fragmentOnContinueButtonClickedAndroidViewViewOnClickListener);
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(this.mboundView1, fragmentOnBackButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment value;
        public OnClickListenerImpl setValue(com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the view gets no listener rather than one that
            // would call a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view)  {
            // Calls the fragment stored at the last rebind; executeBindings sets value before
            // attaching this listener.
            this.value.onBackButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment value;
        public OnClickListenerImpl1 setValue(com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view)  {
            this.value.onContinueButtonClicked(view);
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
