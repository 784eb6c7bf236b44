/*
 * Finds the subscription screen's views, records which inputs have changed in a dirty-flag word,
 * and on each binding pass attaches debounced click handlers that forward to the
 * SubscriptionFragment. setFragment and invalidateAll set flag bits and request a rebind.
 * executeBindings later reads and clears those bits under the object's lock, then passes the
 * close, continue and restore views their listeners through ViewKt.setDebounceListener. The three
 * listener objects are created once and reused, and setValue swaps the fragment each one calls.
 */
package com.eldavia.fontmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.extensions.ViewKt;
import com.eldavia.fontmaker.ui.SubscriptionFragment;
import com.eldavia.fontmaker.utils.LoaderView;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding {

    /**
     * Maps layout ids to slots in the bindings array. For example, R.id.title goes to slot 4, so
     * bindings[4] becomes the title field. Slots 0 to 3 are absent here, and those are the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.reasons, 5);
        sViewsWithIds.put(R.id.freeTrial, 6);
        sViewsWithIds.put(R.id.reminder, 7);
        sViewsWithIds.put(R.id.conditions, 8);
        sViewsWithIds.put(R.id.loader, 9);
    }
    // listeners
    public OnClickListenerImpl startClickListener;
    public OnClickListenerImpl1 restoreClickListener;
    public OnClickListenerImpl2 skipClickListener;
    /**
     * Bit 0x1 marks a newly set fragment and bit 0x2 a full invalidation. The constructor replaces
     * this starting value with 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots, matching indexes 0 through 9 used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the parameter order of the parent constructor. The local
     * field count is 0 because no observable fields are tracked, which is why onFieldChange always
     * returns false.
     */
    private FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[1]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[2]
            , (MaterialCardView) bindings[6]
            , (LoaderView) bindings[9]
            , (MaterialCardView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tags on the three clickable views and the root after lookup, before
        // setRootTag records this binding on root.
        this.closeButton.setTag(null);
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.restore.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first pass run even if no fragment is ever set. In that case
        // every listener it passes is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so a pending 0x1 bit is absorbed into the full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not taken.
        if (com.eldavia.fontmaker.BR.fragment == variableId) {
            setFragment((SubscriptionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SubscriptionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any pending 0x2 bit. The bit is set before requestRebind so that the
            // scheduled pass sees it.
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
        // Copies and zeroes the flags under the lock. A setFragment that lands after the snapshot
        // sets a new bit for the next pass instead of being lost. With flags of 0x1 or 0x2,
        // masking with 0x3 is non-zero and all three views are rebound; with 0, nothing is
        // touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionFragment fragment = mFragment;
        OnClickListenerImpl startListener = null;
        OnClickListenerImpl1 restoreListener = null;
        OnClickListenerImpl2 skipListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // When the fragment is null the three locals stay null, and those nulls are still
            // passed to setDebounceListener below.
            if (fragment != null) {
                if (startClickListener == null) {
                    startClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same instance for a non-null fragment, so one listener
                // object serves each fragment set later.
                startListener = startClickListener.setValue(fragment);
                if (restoreClickListener == null) {
                    restoreClickListener = new OnClickListenerImpl1();
                }
                restoreListener = restoreClickListener.setValue(fragment);
                if (skipClickListener == null) {
                    skipClickListener = new OnClickListenerImpl2();
                }
                skipListener = skipClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // closeButton forwards to onSkipButtonClicked, continueButton to onStartButtonClicked,
            // and restore to onRestoreButtonClicked.
            ViewKt.setDebounceListener(this.closeButton, skipListener);
            ViewKt.setDebounceListener(this.continueButton, startListener);
            ViewKt.setDebounceListener(this.restore, restoreListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The fragment this listener calls. onClick dereferences it directly, without a null
         * check.
         */
        public SubscriptionFragment value;
        public OnClickListenerImpl setValue(SubscriptionFragment value) {
            this.value = value;
            // Returning null for a null fragment hands the view null instead of a listener with no
            // target. OnClickListenerImpl1 and OnClickListenerImpl2 follow the same rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onStartButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public SubscriptionFragment value;
        public OnClickListenerImpl1 setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRestoreButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        public SubscriptionFragment value;
        public OnClickListenerImpl2 setValue(SubscriptionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSkipButtonClicked(arg0); 
        }
    }
}
