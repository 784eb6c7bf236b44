/*
 * Implements the in-app notification binding by mirroring an observable view model into the views:
 * two title/body text pairs, the visibility of two containers, and a click listener. Calls to
 * setViewModel and property-change callbacks from the model set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks intersect them. One flag, set by invalidateAll, is included in every mask, so a full
 * refresh needs only that single bit.
 */
package com.eldavia.fontmaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewInAppNotificationBindingImpl extends ViewInAppNotificationBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Going by executeBindings, mboundView2 and mboundView3 show the previous notification's title
     * and body, while mboundView5 and mboundView6 show the current notification's title and body.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * This listener is created lazily once and reused across rebinds, and each bind points it at
     * the current view model through setValue.
     */
    @Nullable
    public OnClickListenerImpl mViewModelOnClickNotificationAndroidViewViewOnClickListener;

    public ViewInAppNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are filled from the layout: index 0 is the root frame, 1 is
        // previousNotification, 4 is foregroundNotification, and 2, 3, 5 and 6 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ViewInAppNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single observed object, the view model, which is registered
        // in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The tags are cleared once the views are mapped, after which no view lookups remain.
        this.foregroundNotification.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.previousNotification.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set here. It is included in every mask tested in executeBindings
                // (0x31, 0x21, 0x23, 0x25, 0x29), so every view refreshes; for example, 0x20 &
                // 0x25 gives 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (com.eldavia.fontmaker.BR.viewModel == variableId) {
            setViewModel((com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel ViewModel) {
        // Registering in slot 0 makes the new model's property changes arrive through
        // onFieldChange and stops observing the previous model. Bit 0x1 is included in every view
        // mask, so replacing the model refreshes all views.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.eldavia.fontmaker.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel ViewModel, int fieldId) {
        // Each property maps to one bit, so a change refreshes only the views that depend on it.
        // For example, notificationVisible sets 0x8, and 0x8 matches only mask 0x29, so only
        // foregroundNotification's visibility is reapplied. An unrelated field id returns false,
        // and no bit is set.
        if (fieldId == com.eldavia.fontmaker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.eldavia.fontmaker.BR.previousNotificationVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.eldavia.fontmaker.BR.previousNotification) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.eldavia.fontmaker.BR.notificationVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.eldavia.fontmaker.BR.notification) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock used by the setters. A change
            // that arrives while this pass runs therefore sets fresh bits and triggers a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelNotificationBody = null;
        boolean viewModelNotificationVisible = false;
        boolean viewModelPreviousNotificationVisible = false;
        java.lang.CharSequence viewModelPreviousNotificationTitle = null;
        java.lang.CharSequence viewModelPreviousNotificationBody = null;
        int viewModelPreviousNotificationVisibleViewVISIBLEViewINVISIBLE = 0;
        com.eldavia.fontmaker.managers.inappnotification.InAppNotificationsViewModelLogic viewModelPreviousNotification = null;
        android.view.View.OnClickListener viewModelOnClickNotificationAndroidViewViewOnClickListener = null;
        int viewModelNotificationVisibleViewVISIBLEViewINVISIBLE = 0;
        com.eldavia.fontmaker.managers.inappnotification.InAppNotificationsViewModelLogic viewModelNotification = null;
        java.lang.CharSequence viewModelNotificationTitle = null;
        com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel viewModel = mViewModel;

        // 0x3f is the union of flags 0 through 5, which covers every input that feeds a view.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the model, its notification, and the invalidate-all flag. A null model
            // or null notification leaves both texts null, so the text views are set to null text.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.notification
                    viewModelNotification = (viewModel != null) ? viewModel.getNotification() : null;


                    // read viewModel.notification.body
                    viewModelNotificationBody = (viewModelNotification != null) ? viewModelNotification.getBody() : null;
                    // read viewModel.notification.title
                    viewModelNotificationTitle = (viewModelNotification != null) ? viewModelNotification.getTitle() : null;
            }
            if ((dirtyFlags & 0x21L) != 0) {



                // With no view model the listener stays null, so the click handler installed later
                // is null.
                if (viewModel != null) {
                    // read viewModel::onClickNotification
                    viewModelOnClickNotificationAndroidViewViewOnClickListener = (((mViewModelOnClickNotificationAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNotificationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickNotificationAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel.previousNotificationVisible
                    viewModelPreviousNotificationVisible = (viewModel != null) ? viewModel.getPreviousNotificationVisible() : false;
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelPreviousNotificationVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.previousNotificationVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelPreviousNotificationVisibleViewVISIBLEViewINVISIBLE = ((viewModelPreviousNotificationVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x25L) != 0) {



                    // read viewModel.previousNotification
                    viewModelPreviousNotification = (viewModel != null) ? viewModel.getPreviousNotification() : null;


                    // read viewModel.previousNotification.body
                    viewModelPreviousNotificationBody = (viewModelPreviousNotification != null) ? viewModelPreviousNotification.getBody() : null;
                    // read viewModel.previousNotification.title
                    viewModelPreviousNotificationTitle = (viewModelPreviousNotification != null) ? viewModelPreviousNotification.getTitle() : null;
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.notificationVisible
                    viewModelNotificationVisible = (viewModel != null) ? viewModel.getNotificationVisible() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelNotificationVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.notificationVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelNotificationVisibleViewVISIBLEViewINVISIBLE = ((viewModelNotificationVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The listener is passed to the project's setDebounceListener extension rather than
            // set directly with setOnClickListener.
            com.eldavia.fontmaker.extensions.ViewKt.setDebounceListener(this.foregroundNotification, viewModelOnClickNotificationAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.foregroundNotification.setVisibility(viewModelNotificationVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The previous notification's texts are applied only when the model or
            // previousNotification changed, which is mask 0x25.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPreviousNotificationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPreviousNotificationBody);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNotificationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelNotificationBody);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Visibility is set last, under the same 0x23 mask used when the value was computed
            // above.
            this.previousNotification.setVisibility(viewModelPreviousNotificationVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the view model that receives clicks. It is replaced on each bind through
         * setValue.
         */
        public com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel value;
        public OnClickListenerImpl setValue(com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel value) {
            this.value = value;
            // A null model gives a null listener instead of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged to the model's onClickNotification.
            this.value.onClickNotification(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.previousNotificationVisible
        flag 2 (0x4L): viewModel.previousNotification
        flag 3 (0x8L): viewModel.notificationVisible
        flag 4 (0x10L): viewModel.notification
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.previousNotificationVisible ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.previousNotificationVisible ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.notificationVisible ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModel.notificationVisible ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
