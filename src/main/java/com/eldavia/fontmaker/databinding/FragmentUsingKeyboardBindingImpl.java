/*
 * Finds the keyboard setup screen's views, tracks changes in a dirty-flag word, and on each
 * binding pass gives two views debounced click handlers that forward to the UsingKeyboardFragment.
 * setFragment and invalidateAll set bits and request a rebind. executeBindings then snapshots and
 * clears the bits under the lock and passes the button and the enableItSecond label their
 * listeners. The two listener objects are created lazily once and then reused, with setValue
 * swapping their fragment.
 */
package com.eldavia.fontmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.extensions.ViewKt;
import com.eldavia.fontmaker.ui.UsingKeyboardFragment;

public class FragmentUsingKeyboardBindingImpl extends FragmentUsingKeyboardBinding {

    /**
     * Maps ids to slots in the bindings array. For example, step_one_num goes to slot 4, which
     * becomes stepOneNum. Slots 0 to 2 (the root, enableItSecond and button) are absent, and their
     * tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.step_one_num, 4);
        sViewsWithIds.put(R.id.step_one_label, 5);
        sViewsWithIds.put(R.id.step_one_icon, 6);
        sViewsWithIds.put(R.id.step_two_num, 7);
        sViewsWithIds.put(R.id.step_two_label, 8);
        sViewsWithIds.put(R.id.step_two_icon, 9);
        sViewsWithIds.put(R.id.step_three_num, 10);
        sViewsWithIds.put(R.id.step_three_label, 11);
        sViewsWithIds.put(R.id.enable_it_first, 12);
    }
    // listeners
    public OnClickListenerImpl enableClickListener;
    public OnClickListenerImpl1 doneClickListener;
    /**
     * Bit 0x1 marks a new fragment and 0x2 a full invalidation. invalidateAll in the constructor
     * overwrites this starting value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentUsingKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots, covering indexes 0 through 12 used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentUsingKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears tags only on views outside the id map, the two clickable views and the root,
        // before setRootTag records this binding on root.
        this.button.setTag(null);
        this.enableItSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The 0x2 flag makes the first pass run even without a fragment. It then passes null for
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.fragment is the only variable this layout takes. Any other id returns false without
        // storing anything.
        if (com.eldavia.fontmaker.BR.fragment == variableId) {
            setFragment((UsingKeyboardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UsingKeyboardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR preserves a pending 0x2 bit. Setting the bit before requestRebind ensures the
            // scheduled pass sees the change.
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
        // Reading and zeroing the flags together under the lock means a setFragment arriving
        // mid-pass marks a fresh bit instead of being wiped. For flags of 0x1 or 0x2, masking with
        // 0x3 is non-zero, so both views are rebound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsingKeyboardFragment fragment = mFragment;
        OnClickListenerImpl enableListener = null;
        OnClickListenerImpl1 doneListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment, both listener locals remain null and those nulls are still
            // handed to setDebounceListener.
            if (fragment != null) {
                if (enableClickListener == null) {
                    enableClickListener = new OnClickListenerImpl();
                }
                enableListener = enableClickListener.setValue(fragment);
                if (doneClickListener == null) {
                    doneClickListener = new OnClickListenerImpl1();
                }
                doneListener = doneClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The main button calls onDoneButtonClicked and the enableItSecond text calls
            // onEnableItClicked. enableItFirst gets no listener.
            ViewKt.setDebounceListener(this.button, doneListener);
            ViewKt.setDebounceListener(this.enableItSecond, enableListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public UsingKeyboardFragment value;
        public OnClickListenerImpl setValue(UsingKeyboardFragment value) {
            this.value = value;
            // Returning null for a null fragment passes the view null rather than a listener with
            // no target. OnClickListenerImpl1 follows the same rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the fragment without a null check, so it relies on setValue having stored a
            // non-null value.
            this.value.onEnableItClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public UsingKeyboardFragment value;
        public OnClickListenerImpl1 setValue(UsingKeyboardFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDoneButtonClicked(arg0); 
        }
    }
}
