/*
 * Connects the font-creation screen's four buttons to a FontCreationFragment through the Data
 * Binding library. The constructor maps fifteen view slots from the inflated layout, passes the
 * named views to the base class, clears the layout tags on the root and the buttons, and queues a
 * full rebind. setFragment sets bit 0x1 of mDirtyFlags. executeBindings reads and clears the flags
 * under the instance lock and, for either bit, attaches a debounced click listener to close, save,
 * trash and valid; each listener is a reusable object that forwards clicks to one fragment method.
 */
package com.eldavia.fontmaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldavia.fontmaker.R;

public class FragmentFontCreationBindingImpl extends FragmentFontCreationBinding  {

    /**
     * Slots 5 to 14 come from these ids. Slots 0 to 4 (root, close, trash, valid, save) are the
     * views the constructor later untags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.drawContainer, 7);
        sViewsWithIds.put(R.id.spacer, 8);
        sViewsWithIds.put(R.id.drawBox, 9);
        sViewsWithIds.put(R.id.centeredDefault, 10);
        sViewsWithIds.put(R.id.signaturePad, 11);
        sViewsWithIds.put(R.id.valid_progress_bar, 12);
        sViewsWithIds.put(R.id.loaderView, 13);
        sViewsWithIds.put(R.id.status, 14);
    }
    /**
     * One cached listener per button, created on the first rebind that has a fragment and refilled
     * with the current fragment on each later rebind.
     */
    public OnClickListenerImpl mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mFragmentOnValidButtonClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mFragmentOnCloseButtonClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentFontCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the five untagged views plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentFontCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked. Arguments follow the base
        // constructor's parameter order, so slot numbers appear out of sequence; for example,
        // closeButton is slot 1 and saveButton is slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.eldavia.fontmaker.utils.LoaderView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[11]
            , (androidx.legacy.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            );
        // Mapping is done, so the layout tags on the root and the four buttons are cleared; the
        // views stay reachable through the fields.
        this.closeButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.saveButton.setTag(null);
        this.trash.setTag(null);
        this.valid.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run the listener block even with no fragment set, so
        // every button's listener is assigned once, null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; 0x2 alone still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false so a caller can tell the variable was not handled.
        if (com.eldavia.fontmaker.BR.fragment == variableId) {
            // A variable of any other type fails this cast with ClassCastException.
            setFragment((com.eldavia.fontmaker.ui.font_creation.FontCreationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.eldavia.fontmaker.ui.font_creation.FontCreationFragment Fragment) {
        // Stored before the flag, so the rebind reads the new fragment. A null fragment detaches
        // all four listeners on that rebind.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.eldavia.fontmaker.BR.fragment);
        // Only schedules executeBindings. Flags are ORed together and cleared together, so several
        // changes made before it runs are handled in one pass.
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
            // Taking the snapshot and clearing the flags in one lock keeps any flag raised while
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldavia.fontmaker.ui.font_creation.FontCreationFragment fragment = mFragment;
        OnClickListenerImpl fragmentOnSaveButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnValidButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentOnDeleteButtonClickedAndroidViewViewOnClickListener = null;

        // Worked case: if setFragment runs before the first rebind, the flags are 0x2 | 0x1 = 0x3,
        // which passes this mask, and all four listeners are built or reused with that fragment.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the four locals stay null, so each button below receives a
                // null listener.
                if (fragment != null) {
                    // read fragment::onSaveButtonClicked
                    fragmentOnSaveButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onValidButtonClicked
                    fragmentOnValidButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnValidButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnValidButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnValidButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onCloseButtonClicked
                    fragmentOnCloseButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onDeleteButtonClicked
                    fragmentOnDeleteButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both blocks use the same mask, so the four listeners are always replaced together
            // and no button is left out of a rebind.
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(closeButton, fragmentOnCloseButtonClickedAndroidViewViewOnClickListener);
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(saveButton, fragmentOnSaveButtonClickedAndroidViewViewOnClickListener);
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(trash, fragmentOnDeleteButtonClickedAndroidViewViewOnClickListener);
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(valid, fragmentOnValidButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value;
        public OnClickListenerImpl setValue(com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value) {
            this.value = value;
            // Null in gives null out, so a missing fragment yields no listener instead of one that
            // would dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view)  {
            // When this listener is attached through executeBindings, value is not null, because
            // setValue is only called there with a non-null fragment.
            this.value.onSaveButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value;
        public OnClickListenerImpl1 setValue(com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view)  {
            this.value.onValidButtonClicked(view);
        }
    }
    /**
     * Forwards the close button's click. The same instance stays attached across fragment changes
     * because executeBindings reuses it.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value;
        public OnClickListenerImpl2 setValue(com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view)  {
            this.value.onCloseButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value;
        public OnClickListenerImpl3 setValue(com.eldavia.fontmaker.ui.font_creation.FontCreationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view)  {
            this.value.onDeleteButtonClicked(view);
        }
    }

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
