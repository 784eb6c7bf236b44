/*
 * Keeps the home screen's click handling in step with two variables: setFragment and setVm store a
 * value, set a dirty bit and request a rebind, and executeBindings later takes and clears the bits
 * and attaches listeners to the button, the no-ads row and the menu through
 * ViewKt.setDebounceListener. Bit 0x1 stands for the view model, 0x2 for the fragment and 0x4 for
 * a full rebind. The view model is also observed in slot 0, so a whole-object change sets 0x1
 * again. Setters, notifications and executeBindings touch the bits only under the binding's own
 * lock.
 */
package com.eldavia.fontmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.extensions.ViewKt;
import com.eldavia.fontmaker.ui.home.HomeFragment;
import com.eldavia.fontmaker.ui.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views found by these ids go to slots 4 to 6; slots 0 to 3 are the root and the three tagged
    // clickable views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.rw_items, 5);
    sViewsWithIds.put(R.id.button_progress_bar, 6);
  }
  // cached click listeners, rebound to the current variables on each binding pass
  public FragmentHomeBindingImpl.OnClickListenerImpl fragmentNoAdsListener;
  public FragmentHomeBindingImpl.OnClickListenerImpl1 vmMenuListener;
  public FragmentHomeBindingImpl.OnClickListenerImpl2 fragmentBottomListener;

  // long field to hold dirty bits for all fields being observed.
  // The dirty bits are broken down by field and methods are keyed off of them.
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: root 0, menu 1, button 2, no-ads row 3, and the id-mapped views 4 to 6,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, slot 0, is reserved for observing the view model.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // Clears the tag the mapping step used to find each view.
    this.button.setTag(null);
    this.buttonUseWithoutAds.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.menu.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x4, so the first pass binds every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks tested by executeBindings, 0x6 and 0x5, so all three views are
        // rebound.
        mDirtyFlags = 0x4L;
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
      // A value of the wrong type fails the cast; an unknown id returns false instead.
      if (com.eldavia.fontmaker.BR.fragment == variableId) {
          setFragment((com.eldavia.fontmaker.ui.home.HomeFragment) variable);
      }
      else if (com.eldavia.fontmaker.BR.vm == variableId) {
          setVm((com.eldavia.fontmaker.ui.home.HomeViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.eldavia.fontmaker.ui.home.HomeFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // Example: from 0 this gives 0x2; 0x2 & 0x6 is nonzero but 0x2 & 0x5 is 0, so only the
        // button and no-ads listeners are rebound.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.eldavia.fontmaker.BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable com.eldavia.fontmaker.ui.home.HomeViewModel Vm) {
    // Moves observation in slot 0 to the new view model, dropping the old one, so its
    // notifications reach onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.eldavia.fontmaker.BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVm((com.eldavia.fontmaker.ui.home.HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.eldavia.fontmaker.ui.home.HomeViewModel Vm, int fieldId) {
    // Field id BR._all means the whole object changed, so every vm-derived binding is redone.
    if (fieldId == com.eldavia.fontmaker.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    // Single-property changes mark nothing, since executeBindings uses only the view model
    // reference.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing under the lock keeps bits set by a setter during this pass for the
        // next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HomeFragment fragment = mFragment;
    HomeViewModel vm = mVm;
    OnClickListenerImpl fragmentOnNoAdsButtonClicked = null;
    OnClickListenerImpl1 vmOnMenuClicked = null;
    OnClickListenerImpl2 fragmentOnBottomButtonClicked = null;

    if ((dirtyFlags & 0x6L) != 0) {
            // With a null fragment setValue is skipped, both locals stay null and null is passed
            // to setDebounceListener for both views.
            if (fragment != null) {
                if (fragmentNoAdsListener == null) {
                    fragmentNoAdsListener = new OnClickListenerImpl();
                }
                fragmentOnNoAdsButtonClicked = fragmentNoAdsListener.setValue(fragment);
                if (fragmentBottomListener == null) {
                    fragmentBottomListener = new OnClickListenerImpl2();
                }
                fragmentOnBottomButtonClicked = fragmentBottomListener.setValue(fragment);
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                if (vmMenuListener == null) {
                    vmMenuListener = new OnClickListenerImpl1();
                }
                vmOnMenuClicked = vmMenuListener.setValue(vm);
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewKt.setDebounceListener(this.button, fragmentOnBottomButtonClicked);
        ViewKt.setDebounceListener(this.buttonUseWithoutAds, fragmentOnNoAdsButtonClicked);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewKt.setDebounceListener(this.menu, vmOnMenuClicked);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Attached to buttonUseWithoutAds; holds the fragment from the last pass that had one.
         */
        public HomeFragment value;
        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            // Returns null for a null value, so no listener whose onClick would dereference null
            // is handed out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNoAdsButtonClicked(arg0); 
        }
    }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Attached to menu.
         */
        public HomeViewModel value;
        public OnClickListenerImpl1 setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClicked(arg0); 
        }
    }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Attached to button.
         */
        public HomeFragment value;
        public OnClickListenerImpl2 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBottomButtonClicked(arg0); 
        }
    }
}
