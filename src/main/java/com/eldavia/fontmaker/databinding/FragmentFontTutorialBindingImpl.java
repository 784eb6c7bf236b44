/*
 * Wires the tutorial screen's continue button to a FontTutorialFragment through the Data Binding
 * library. The constructor maps six view slots, passes them to the base class and queues a full
 * rebind. setFragment sets bit 0x1 of mDirtyFlags. executeBindings reads and clears the flags
 * under the lock and attaches a single reusable listener that forwards clicks to
 * onContinueButtonClicked.
 */
package com.eldavia.fontmaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldavia.fontmaker.R;

public class FragmentFontTutorialBindingImpl extends FragmentFontTutorialBinding  {

    /**
     * Slots 2 to 5 come from these ids; slot 0 is the root layout and slot 1 is the button, and
     * the constructor clears the tags on both.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.emoji, 5);
    }
    public OnClickListenerImpl mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener;
    /**
     * All ones until invalidateAll sets 0x2 in the constructor; any non-zero value means a rebind
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentFontTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the button and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentFontTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it alone passes the 0x3 mask in
                // executeBindings.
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
        // Anything else returns false.
        if (com.eldavia.fontmaker.BR.fragment == variableId) {
            setFragment((com.eldavia.fontmaker.ui.FontTutorialFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.eldavia.fontmaker.ui.FontTutorialFragment Fragment) {
        // Stored before bit 0x1 is set, so the coming rebind sees this fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.eldavia.fontmaker.BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock keeps a concurrent
            // setFragment from being dropped.
            mDirtyFlags = 0;
        }
        com.eldavia.fontmaker.ui.FontTutorialFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnContinueButtonClickedAndroidViewViewOnClickListener = null;

        // Example: after setFragment(null) the flags are 0x1, which passes the mask; the fragment
        // is null, the local stays null, and the button's listener is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    // read fragment::onContinueButtonClicked
                    fragmentOnContinueButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnContinueButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(button, fragmentOnContinueButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.FontTutorialFragment value;
        public OnClickListenerImpl setValue(com.eldavia.fontmaker.ui.FontTutorialFragment value) {
            this.value = value;
            // A null result means the button gets no listener; a non-null result holds the
            // fragment just passed, for onClick to call.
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
