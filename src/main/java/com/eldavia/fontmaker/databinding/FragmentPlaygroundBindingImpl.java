/*
 * Connects the playground layout's tappable views to PlayGroundFragment: setFragment stores the
 * fragment, sets dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears the
 * bits under the lock, points ten reusable listener objects at the fragment and attaches them
 * through ViewKt.setDebounceListener. Bit 0x2 stands for a full rebind; nothing is observed, so
 * only setFragment and invalidateAll set bits. Eleven views get listeners because the watermark
 * icon and watermarkClose share one, while the card, text field, guideline and shadow get none.
 */
package com.eldavia.fontmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.extensions.ViewKt;
import com.eldavia.fontmaker.ui.PlayGroundFragment;

public class FragmentPlaygroundBindingImpl extends FragmentPlaygroundBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views found by these ids fill slots 12 to 15 of the bindings array; slots 0 to 11 are the
    // root and the tagged views that get listeners.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 12);
    sViewsWithIds.put(R.id.edit_text, 13);
    sViewsWithIds.put(R.id.guideline, 14);
    sViewsWithIds.put(R.id.shadow, 15);
  }
  // cached click listeners, rebound to the current fragment on each binding pass
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl downloadListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl1 alignmentListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl2 doneListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl3 snapListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl4 colorSwitchListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl5 instagramListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl6 closeListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl7 watermarkListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl8 editListener;
  public FragmentPlaygroundBindingImpl.OnClickListenerImpl9 tikTokListener;

  // long field to hold dirty bits for all fields being observed.
  // The dirty bits are broken down by field and methods are keyed off of them.
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPlaygroundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots, 0 to 15, the highest being the shadow view at 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private FragmentPlaygroundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means nothing is observed. The arguments follow the base constructor's
    // order, so for example alignment comes from slot 4, watermark from slot 1 and watermarkClose
    // from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.EditText) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    // Clears the tag the mapping step used on each tagged view; the id-mapped card, text field,
    // guideline and shadow are not touched.
    this.alignment.setTag(null);
    this.close.setTag(null);
    this.colorSwitch.setTag(null);
    this.done.setTag(null);
    this.download.setTag(null);
    this.edit.setTag(null);
    this.instagram.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.snapchat.setTag(null);
    this.tikTok.setTag(null);
    this.watermark.setTag(null);
    this.watermarkClose.setTag(null);
    // Records this binding on the root view so it can be looked up from there later.
    setRootTag(root);
    // Resets the all-ones start value to 0x2, so the first pass binds all listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 mask in executeBindings, so every listener is rebound even with no
        // new fragment.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings for a later frame instead of running it here; several calls before
    // then share one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means setFragment or invalidateAll has run since the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // A wrong type fails the cast; any other id returns false.
      if (com.eldavia.fontmaker.BR.fragment == variableId) {
          setFragment((com.eldavia.fontmaker.ui.PlayGroundFragment) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.eldavia.fontmaker.ui.PlayGroundFragment Fragment) {
    // Example: on a settled binding this yields flags 0x1, and 0x1 & 0x3 is nonzero, so all ten
    // listeners are re-pointed at the new fragment.
    this.mFragment = Fragment;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the binding object itself, separate from the view rebind requested
    // next.
    notifyPropertyChanged(com.eldavia.fontmaker.BR.fragment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields there is no slot to react to, so this is always false.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing under the lock keeps bits set by a concurrent setFragment for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once so every listener in this pass points at the same fragment even if setFragment
    // runs meanwhile.
    PlayGroundFragment fragment = mFragment;
    OnClickListenerImpl fragmentOnDownload = null;
    OnClickListenerImpl1 fragmentOnAlignment = null;
    OnClickListenerImpl2 fragmentOnDone = null;
    OnClickListenerImpl3 fragmentOnSnap = null;
    OnClickListenerImpl4 fragmentOnColorSwitch = null;
    OnClickListenerImpl5 fragmentOnInsta = null;
    OnClickListenerImpl6 fragmentOnClose = null;
    OnClickListenerImpl7 fragmentOnWatermark = null;
    OnClickListenerImpl8 fragmentOnEdit = null;
    OnClickListenerImpl9 fragmentOnTikTok = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment no listener is re-pointed; every local stays null and null is
            // passed for all eleven views below, while the cached listeners keep their previous
            // fragment.
            if (fragment != null) {
                if (downloadListener == null) {
                    downloadListener = new OnClickListenerImpl();
                }
                fragmentOnDownload = downloadListener.setValue(fragment);
                if (alignmentListener == null) {
                    alignmentListener = new OnClickListenerImpl1();
                }
                fragmentOnAlignment = alignmentListener.setValue(fragment);
                if (doneListener == null) {
                    doneListener = new OnClickListenerImpl2();
                }
                fragmentOnDone = doneListener.setValue(fragment);
                if (snapListener == null) {
                    snapListener = new OnClickListenerImpl3();
                }
                fragmentOnSnap = snapListener.setValue(fragment);
                if (colorSwitchListener == null) {
                    colorSwitchListener = new OnClickListenerImpl4();
                }
                fragmentOnColorSwitch = colorSwitchListener.setValue(fragment);
                if (instagramListener == null) {
                    instagramListener = new OnClickListenerImpl5();
                }
                fragmentOnInsta = instagramListener.setValue(fragment);
                if (closeListener == null) {
                    closeListener = new OnClickListenerImpl6();
                }
                fragmentOnClose = closeListener.setValue(fragment);
                if (watermarkListener == null) {
                    watermarkListener = new OnClickListenerImpl7();
                }
                fragmentOnWatermark = watermarkListener.setValue(fragment);
                if (editListener == null) {
                    editListener = new OnClickListenerImpl8();
                }
                fragmentOnEdit = editListener.setValue(fragment);
                if (tikTokListener == null) {
                    tikTokListener = new OnClickListenerImpl9();
                }
                fragmentOnTikTok = tikTokListener.setValue(fragment);
            }
    }
    // Same mask as above, so views are rebound exactly when listeners were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewKt.setDebounceListener(this.alignment, fragmentOnAlignment);
        ViewKt.setDebounceListener(this.close, fragmentOnClose);
        ViewKt.setDebounceListener(this.colorSwitch, fragmentOnColorSwitch);
        ViewKt.setDebounceListener(this.done, fragmentOnDone);
        ViewKt.setDebounceListener(this.download, fragmentOnDownload);
        ViewKt.setDebounceListener(this.edit, fragmentOnEdit);
        ViewKt.setDebounceListener(this.instagram, fragmentOnInsta);
        ViewKt.setDebounceListener(this.snapchat, fragmentOnSnap);
        ViewKt.setDebounceListener(this.tikTok, fragmentOnTikTok);
        ViewKt.setDebounceListener(this.watermark, fragmentOnWatermark);
        // watermarkClose gets the watermark listener too, so tapping it calls onWatermark.
        ViewKt.setDebounceListener(this.watermarkClose, fragmentOnWatermark);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Attached to download; holds the fragment from the last pass that had one.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl setValue(PlayGroundFragment value) {
            this.value = value;
            // Returns null for a null value, so no listener that would dereference null is handed
            // out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownload(arg0); 
        }
    }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Attached to alignment.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl1 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlignment(arg0); 
        }
    }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Attached to done, a TextView.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl2 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDone(arg0); 
        }
    }
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Attached to snapchat.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl3 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSnap(arg0); 
        }
    }
  public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Attached to colorSwitch.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl4 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onColorSwitch(arg0); 
        }
    }
  public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Attached to instagram.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl5 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInsta(arg0); 
        }
    }
  public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Attached to close.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl6 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
  public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Shared by watermark and watermarkClose.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl7 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWatermark(arg0); 
        }
    }
  public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Attached to the edit icon, not to editText.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl8 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEdit(arg0); 
        }
    }
  public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        /**
         * Attached to tikTok.
         */
        public PlayGroundFragment value;
        public OnClickListenerImpl9 setValue(PlayGroundFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTikTok(arg0); 
        }
    }
}
