/*
 * Finds the web view screen's views, tracks changes in a dirty-flag word, and on each binding pass
 * gives the image view a debounced click handler that forwards to WebViewFragment.onBackClicked.
 * setView and invalidateAll set bits and request a rebind, and executeBindings snapshots and
 * clears them under the lock before attaching the listener. The listener object is created once
 * and reused, with setValue swapping its fragment.
 */
package com.eldavia.fontmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.extensions.ViewKt;
import com.eldavia.fontmaker.ui.WebViewFragment;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    /**
     * Only webview is found by id, in slot 2. Slot 0 (the root) and slot 1 (imageView) are absent
     * here, and their tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }
    // listeners
    public OnClickListenerImpl backClickListener;
    /**
     * Bit 0x1 marks a new view fragment and 0x2 a full invalidation. invalidateAll in the
     * constructor replaces this starting value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots, covering indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (WebView) bindings[2]
            );
        // Clears the tag on the clickable image view and the root after lookup, before setRootTag
        // records this binding on root.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because of 0x2, the first pass runs even if setView is never called. In that
                // case the image view is given a null listener.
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
        // BR.view is the only variable accepted here. Other ids leave the binding unchanged and
        // return false.
        if (com.eldavia.fontmaker.BR.view == variableId) {
            setView((WebViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable WebViewFragment View) {
        this.mView = View;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, and the bit is set before requestRebind so the scheduled
            // pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.eldavia.fontmaker.BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock means a setView after the snapshot sets a new
        // bit for the next pass. For example, flags of 0x1 masked with 0x3 give 0x1, so the
        // listener is rebound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewFragment view = mView;
        OnClickListenerImpl backListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves backListener null, and that null is still passed to
            // setDebounceListener.
            if (view != null) {
                if (backClickListener == null) {
                    backClickListener = new OnClickListenerImpl();
                }
                backListener = backClickListener.setValue(view);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewKt.setDebounceListener(this.imageView, backListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public WebViewFragment value;
        public OnClickListenerImpl setValue(WebViewFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the view never receives a listener with no
            // target. onClick calls the stored fragment without a null check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
}
