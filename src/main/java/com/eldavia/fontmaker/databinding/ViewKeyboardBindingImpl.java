/*
 * Binds a keyboard layout of 32 views to a TLKeyboardView so that taps on its buttons reach that
 * object's handlers. Seven buttons get reusable forwarding listeners, and executeBindings rebuilds
 * them when the keyboard view is set or everything is invalidated. Eight emoji category tabs get
 * fixed callbacks that route through _internalCallbackOnClick with a source id and pass on a
 * category index from 0 to 7. Pending work is kept as bits in mDirtyFlags, read and cleared under
 * synchronized(this). Setters and invalidateAll only mark bits and request a rebind, and a later
 * executeBindings applies what those bits select.
 */
package com.eldavia.fontmaker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldavia.fontmaker.R;

/**
 * Implements the generated callback Listener so that the eight emoji callbacks can call back into
 * this instance with their source id.
 */
public class ViewKeyboardBindingImpl extends ViewKeyboardBinding implements com.eldavia.fontmaker.generated.callback.OnClickListener.Listener {

    /**
     * Resource ids of the views that mapBindings locates by id, each paired with its slot in the
     * bindings array, from 16 to 31.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and shared by every instance of this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 16 and 17 hold included layouts, which the private constructor wraps in their own
        // binding classes, or null when the slot is empty.
        sViewsWithIds.put(R.id.keyboard_standard, 16);
        sViewsWithIds.put(R.id.keyboard_symbols, 17);
        sViewsWithIds.put(R.id.editTextImage, 18);
        sViewsWithIds.put(R.id.constraintLayout, 19);
        sViewsWithIds.put(R.id.textInputLayout, 20);
        sViewsWithIds.put(R.id.editText, 21);
        sViewsWithIds.put(R.id.createFontFirst, 22);
        sViewsWithIds.put(R.id.appCompatTextView2, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.keySwitch123, 25);
        sViewsWithIds.put(R.id.smileyButton, 26);
        sViewsWithIds.put(R.id.emojiKeyboard, 27);
        sViewsWithIds.put(R.id.emojiCategoryTitle, 28);
        sViewsWithIds.put(R.id.emojiRecyclerView, 29);
        sViewsWithIds.put(R.id.abcButton, 30);
        sViewsWithIds.put(R.id.emojiDelete, 31);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView6;
    /**
     * mboundView6 and mboundView7 are held here rather than in the base class; executeBindings
     * gives them the space and return listeners.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    public OnClickListenerImpl mKeyboardViewOnSpaceClickedAndroidViewViewOnClickListener;
    /**
     * Each forwarding listener is created on the first rebind with a non-null keyboard view and
     * reused afterwards; only its target is replaced.
     */
    public OnClickListenerImpl1 mKeyboardViewOnReturnClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mKeyboardViewOnHelpClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mKeyboardViewOn123ClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mKeyboardViewClearTextZoneAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mKeyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mKeyboardViewOnCreateFontClickAndroidViewViewOnClickListener;
    /**
     * Built once in the constructor with source ids 1 to 8. The digit in each name is one less
     * than its id and is the category index passed on a click.
     */
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory5Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory1Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory4Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory0Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory7Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory3Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory6Callback;
    public final com.eldavia.fontmaker.generated.callback.OnClickListener mEmojiCategory2Callback;

    /**
     * The count 32 covers slots 0 to 31, so it must cover the highest slot used by sViewsWithIds
     * and by the private constructor; null means no included-layout table is passed.
     */
    public ViewKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private ViewKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable local fields, known to onFieldChange as localFieldId
        // 0. Each cast relies on its slot holding the listed view type, so a layout change means
        // revisiting these indices.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[16] != null) ? com.eldavia.fontmaker.databinding.ViewKeyboardStandardBinding.bind((android.view.View) bindings[16]) : null
            , (bindings[17] != null) ? com.eldavia.fontmaker.databinding.ViewKeyboardSymbolsBinding.bind((android.view.View) bindings[17]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Each bound view, the root and the two extra buttons get a null tag once found, leaving
        // their tags free for other use.
        this.appCompatButton.setTag(null);
        this.clearTextZoneButton.setTag(null);
        this.frameLayout.setTag(null);
        this.frameLayout10.setTag(null);
        this.frameLayout3.setTag(null);
        this.frameLayout4.setTag(null);
        this.frameLayout5.setTag(null);
        this.frameLayout6.setTag(null);
        this.frameLayout7.setTag(null);
        this.frameLayout8.setTag(null);
        this.keySwitch123Container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.questionMark.setTag(null);
        this.sendButton.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mEmojiCategory5Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 6);
        mEmojiCategory1Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 2);
        mEmojiCategory4Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 5);
        mEmojiCategory0Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 1);
        mEmojiCategory7Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 8);
        mEmojiCategory3Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 4);
        mEmojiCategory6Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 7);
        mEmojiCategory2Callback = new com.eldavia.fontmaker.generated.callback.OnClickListener(this, 3);
        // Sets flag 3 so that the first executeBindings installs both the forwarding listeners and
        // the emoji callbacks. The callbacks must already exist at this point, because that pass
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits. Nothing tested is lost,
                // because 0x8 is part of both masks that executeBindings checks, so every branch
                // still runs.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. For example, after setKeyboardView the value is 0x2, and
            // this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than keyboardView, redirectDestination or viewModel, leaving
     * the value unset so the caller can tell the variable is not declared on this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true so that each matched branch needs no assignment of its own; only the final
        // else clears it.
        boolean variableSet = true;
        if (com.eldavia.fontmaker.BR.keyboardView == variableId) {
            setKeyboardView((com.eldavia.fontmaker.keyboard.TLKeyboardView) variable);
        }
        else if (com.eldavia.fontmaker.BR.redirectDestination == variableId) {
            setRedirectDestination((com.eldavia.fontmaker.managers.RedirectDestination) variable);
        }
        else if (com.eldavia.fontmaker.BR.viewModel == variableId) {
            setViewModel((com.eldavia.fontmaker.keyboard.TLKeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before marking flag 1, so the rebind requested at the end reads the new
     * keyboard view.
     */
    @Override
    public void setKeyboardView(@Nullable com.eldavia.fontmaker.keyboard.TLKeyboardView KeyboardView) {
        this.mKeyboardView = KeyboardView;
        synchronized(this) {
            // OR keeps bits already pending. A pending 0x8 from invalidateAll becomes 0xa, which
            // still rebuilds the listeners and installs the emoji callbacks.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its keyboardView property changed.
        notifyPropertyChanged(com.eldavia.fontmaker.BR.keyboardView);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    @Override
    public void setRedirectDestination(@Nullable com.eldavia.fontmaker.managers.RedirectDestination RedirectDestination) {
        this.mRedirectDestination = RedirectDestination;
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.eldavia.fontmaker.keyboard.TLKeyboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Local field 0 is the view model; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.eldavia.fontmaker.keyboard.TLKeyboardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when it has set a dirty bit.
     */
    private boolean onChangeViewModel(com.eldavia.fontmaker.keyboard.TLKeyboardViewModel ViewModel, int fieldId) {
        // Only a change with field id BR._all marks the model dirty, and that sets flag 0 (0x1).
        // Other field ids are ignored.
        if (fieldId == com.eldavia.fontmaker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all seven listeners target the same object even if
        // setKeyboardView runs meanwhile.
        com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
        // These locals stay null when keyboardView is null. The second 0xa block then installs
        // null listeners, removing any set earlier.
        OnClickListenerImpl keyboardViewOnSpaceClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 keyboardViewOnReturnClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 keyboardViewOnHelpClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 keyboardViewOn123ClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 keyboardViewClearTextZoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 keyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 keyboardViewOnCreateFontClickAndroidViewViewOnClickListener = null;
        // 0xa combines flag 1 (keyboard view changed) with flag 3 (invalidateAll). Either one
        // rebuilds the forwarding listeners.
        if ((dirtyFlags & 0xaL) != 0) {

            // Worked case: after setKeyboardView(null) the flags are 0x2, so the mask matches but
            // this test fails, and all seven buttons get a null listener.
            if (keyboardView != null) {
                // read keyboardView::onSpaceClicked
                {
                    // Reuses the existing instance if there is one. setValue then points it at the
                    // current keyboard view and returns it, because the value is non-null inside
                    // this branch.
                    mKeyboardViewOnSpaceClickedAndroidViewViewOnClickListener = (mKeyboardViewOnSpaceClickedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mKeyboardViewOnSpaceClickedAndroidViewViewOnClickListener;
                }
                keyboardViewOnSpaceClickedAndroidViewViewOnClickListener = mKeyboardViewOnSpaceClickedAndroidViewViewOnClickListener.setValue(keyboardView);
                // read keyboardView::onReturnClicked
                {
                    mKeyboardViewOnReturnClickedAndroidViewViewOnClickListener = (mKeyboardViewOnReturnClickedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mKeyboardViewOnReturnClickedAndroidViewViewOnClickListener;
                }
                keyboardViewOnReturnClickedAndroidViewViewOnClickListener = mKeyboardViewOnReturnClickedAndroidViewViewOnClickListener.setValue(keyboardView);
                // read keyboardView::onHelpClick
                {
                    mKeyboardViewOnHelpClickAndroidViewViewOnClickListener = (mKeyboardViewOnHelpClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mKeyboardViewOnHelpClickAndroidViewViewOnClickListener;
                }
                keyboardViewOnHelpClickAndroidViewViewOnClickListener = mKeyboardViewOnHelpClickAndroidViewViewOnClickListener.setValue(keyboardView);
                // read keyboardView::on123Clicked
                {
                    mKeyboardViewOn123ClickedAndroidViewViewOnClickListener = (mKeyboardViewOn123ClickedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl3() : mKeyboardViewOn123ClickedAndroidViewViewOnClickListener;
                }
                keyboardViewOn123ClickedAndroidViewViewOnClickListener = mKeyboardViewOn123ClickedAndroidViewViewOnClickListener.setValue(keyboardView);
                // read keyboardView::clearTextZone
                {
                    mKeyboardViewClearTextZoneAndroidViewViewOnClickListener = (mKeyboardViewClearTextZoneAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl4() : mKeyboardViewClearTextZoneAndroidViewViewOnClickListener;
                }
                keyboardViewClearTextZoneAndroidViewViewOnClickListener = mKeyboardViewClearTextZoneAndroidViewViewOnClickListener.setValue(keyboardView);
                // read keyboardView::sendTextZoneAsImage
                {
                    mKeyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener = (mKeyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl5() : mKeyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener;
                }
                keyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener = mKeyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener.setValue(keyboardView);
                // read keyboardView::onCreateFontClick
                {
                    mKeyboardViewOnCreateFontClickAndroidViewViewOnClickListener = (mKeyboardViewOnCreateFontClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl6() : mKeyboardViewOnCreateFontClickAndroidViewViewOnClickListener;
                }
                keyboardViewOnCreateFontClickAndroidViewViewOnClickListener = mKeyboardViewOnCreateFontClickAndroidViewViewOnClickListener.setValue(keyboardView);
            }
        }
        // Tests the same mask a second time to install the listeners computed above, whether or
        // not keyboardView was null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.appCompatButton.setOnClickListener(keyboardViewOnCreateFontClickAndroidViewViewOnClickListener);
            this.clearTextZoneButton.setOnClickListener(keyboardViewClearTextZoneAndroidViewViewOnClickListener);
            this.keySwitch123Container.setOnClickListener(keyboardViewOn123ClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(keyboardViewOnSpaceClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(keyboardViewOnReturnClickedAndroidViewViewOnClickListener);
            this.questionMark.setOnClickListener(keyboardViewOnHelpClickAndroidViewViewOnClickListener);
            this.sendButton.setOnClickListener(keyboardViewSendTextZoneAsImageAndroidViewViewOnClickListener);
        }
        // Only invalidateAll sets this bit, so the emoji callbacks are installed once and not
        // re-attached when the keyboard view changes. Each click looks the keyboard view up afresh
        // instead.
        if ((dirtyFlags & 0x8L) != 0) {

            // Tab to index: frameLayout gets category 0, frameLayout3 to frameLayout8 get 1 to 6,
            // and frameLayout10 gets 7.
            this.frameLayout.setOnClickListener(mEmojiCategory0Callback);
            this.frameLayout10.setOnClickListener(mEmojiCategory7Callback);
            this.frameLayout3.setOnClickListener(mEmojiCategory1Callback);
            this.frameLayout4.setOnClickListener(mEmojiCategory2Callback);
            this.frameLayout5.setOnClickListener(mEmojiCategory3Callback);
            this.frameLayout6.setOnClickListener(mEmojiCategory4Callback);
            this.frameLayout7.setOnClickListener(mEmojiCategory5Callback);
            this.frameLayout8.setOnClickListener(mEmojiCategory6Callback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id from 1 to 8 maps to category index id minus 1; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                // mKeyboardView is read at click time, not bind time, so a click before any
                // keyboard view is set, or after it is set to null, is dropped.
                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    // Example: a tap on frameLayout arrives with source id 1 and calls
                    // onEmojiCategoryClick with the tapped view and 0.
                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    // Source id 2 comes from frameLayout3 and passes index 1.
                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // keyboardView
                com.eldavia.fontmaker.keyboard.TLKeyboardView keyboardView = mKeyboardView;
                // keyboardView != null
                boolean keyboardViewJavaLangObjectNull = false;



                keyboardViewJavaLangObjectNull = (keyboardView) != (null);
                if (keyboardViewJavaLangObjectNull) {




                    // Source id 8, the last one, comes from frameLayout10 and passes index 7.
                    keyboardView.onEmojiCategoryClick(callbackArg_0, (int) 7);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards a click to onSpaceClicked on the stored keyboard view. The value field is
         * replaced on each rebind, so one instance serves across keyboard view changes.
         */
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener and
         * clear the listener rather than install one whose target is null.
         */
        public OnClickListenerImpl setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences value without a check; executeBindings installs this listener only
            // after setValue was given a non-null view.
            this.value.onSpaceClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onReturnClicked; executeBindings installs
     * it on mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        public OnClickListenerImpl1 setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReturnClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onHelpClick; installed on questionMark.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        public OnClickListenerImpl2 setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to on123Clicked; installed on keySwitch123Container.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        public OnClickListenerImpl3 setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.on123Clicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clearTextZone; installed on clearTextZoneButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        public OnClickListenerImpl4 setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearTextZone(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to sendTextZoneAsImage; installed on sendButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        public OnClickListenerImpl5 setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendTextZoneAsImage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onCreateFontClick; installed on appCompatButton.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.eldavia.fontmaker.keyboard.TLKeyboardView value;
        public OnClickListenerImpl6 setValue(com.eldavia.fontmaker.keyboard.TLKeyboardView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCreateFontClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): keyboardView
        flag 3 (0x8L): null
    flag mapping end*/
}
