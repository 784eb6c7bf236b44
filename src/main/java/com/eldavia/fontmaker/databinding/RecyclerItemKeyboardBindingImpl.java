/*
 * Implements the keyboard key binding by mapping the tagged views of the inflated layout into an
 * array and taking the key view from it. The layout binds no variables or observables, so the
 * data-binding hooks only manage the dirty flag. The constructor calls invalidateAll to mark a
 * rebind, hasPendingBindings reports whether the flag is set, and executeBindings clears it.
 */
package com.eldavia.fontmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldavia.fontmaker.R;

public class RecyclerItemKeyboardBindingImpl extends RecyclerItemKeyboardBinding {

    /**
     * Maps view IDs to slots in the bindings array: R.id.key goes to slot 1, while slot 0 holds
     * the root, which is cast to ConstraintLayout below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key, 1);
    }

    public RecyclerItemKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root at index 0 and the key view at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RecyclerItemKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's own tag is cleared, setRootTag stores this binding on the root so later
        // lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, because no variable needs its own bit; this replaces the
                // initial all-ones value.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so execution only clears the flag, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
