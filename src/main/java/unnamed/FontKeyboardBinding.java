/*
 * Binds the font keyboard layout's views to a keyboard view and wires their click handlers. The
 * constructor maps the inflated view tree into a 32-slot array and hands most slots to the base
 * class. It also builds two nested keyboard bindings and eight numbered font-button listeners,
 * then marks the binding for its first pass. Later changes arrive through setKeyboard and
 * onFieldChange, which set bits in dirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits and reattaches listeners. The nested listener
 * classes each hold the current keyboard view and act on it, mostly by editing the text fields of
 * the keyboard's own binding or by calling its redirect method.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eldavia.fontmaker.R;
import com.eldavia.fontmaker.keyboard.TLKeyboardView;

public final class FontKeyboardBinding extends KeyboardBindingBase {
    /**
     * Maps view ids to slots in the 32-entry array built by mapBindings. For example,
     * R.id.abcButton goes to slot 30, which the constructor passes to the base class as a
     * FrameLayout. Slots 16 to 31 are filled through these ids; the constructor also reads slots 0
     * to 15 directly by index.
     */
    public static final SparseIntArray idIndexes = new SparseIntArray();

    /**
     * Created lazily by executeBindings the first time a keyboard is present, then cached here and
     * reused, so later passes only repoint the listener's keyboard field.
     */
    public SpaceClickListener mKeyboardOnSpaceClickedAndroidViewViewOnClickListener;

    public NewlineClickListener mKeyboardOnNewlineClickedAndroidViewViewOnClickListener;

    public HelpClickListener mKeyboardOnHelpClickedAndroidViewViewOnClickListener;

    public ActionClickListener mKeyboardOnActionClickedAndroidViewViewOnClickListener;

    public ClearClickListener mKeyboardOnClearClickedAndroidViewViewOnClickListener;

    /**
     * Holds the send-button listener, which forwards the click straight to the keyboard's send
     * handler.
     */
    public DelegatingClickListener mKeyboardOnSendClickedAndroidViewViewOnClickListener;

    public CreateFontClickListener mKeyboardOnCreateFontClickedAndroidViewViewOnClickListener;

    // bit 0x1: keyboard state, 0x2: keyboard, 0x8: initial binding
    public long dirtyFlags = -1L;

    /**
     * Held by this class rather than the base class; taken from slot 6 (and newlineButton from
     * slot 7) and given its listener in executeBindings.
     */
    public final AppCompatButton spaceButton;

    public final AppCompatButton newlineButton;

    /**
     * One of eight listeners, each built in the constructor with this binding and its own number
     * from 1 to 8. Each is attached to the font button with the same number, for example listener3
     * to fontButton3.
     */
    public final KeyboardClickListener listener6;

    public final KeyboardClickListener listener2;

    public final KeyboardClickListener listener5;

    public final KeyboardClickListener listener1;

    public final KeyboardClickListener listener8;

    public final KeyboardClickListener listener4;

    public final KeyboardClickListener listener7;

    public final KeyboardClickListener listener3;

    static {
        // Runs once when the class loads; the map is shared by every instance and is filled before
        // any constructor can reach mapBindings.
        idIndexes.put(R.id.keyboard_standard, 16);
        idIndexes.put(R.id.keyboard_symbols, 17);
        idIndexes.put(R.id.editTextImage, 18);
        idIndexes.put(R.id.constraintLayout, 19);
        idIndexes.put(R.id.textInputLayout, 20);
        idIndexes.put(R.id.editText, 21);
        idIndexes.put(R.id.createFontFirst, 22);
        idIndexes.put(R.id.appCompatTextView2, 23);
        idIndexes.put(R.id.toolbar, 24);
        idIndexes.put(R.id.keySwitch123, 25);
        idIndexes.put(R.id.smileyButton, 26);
        idIndexes.put(R.id.emojiKeyboard, 27);
        idIndexes.put(R.id.emojiCategoryTitle, 28);
        idIndexes.put(R.id.emojiRecyclerView, 29);
        idIndexes.put(R.id.abcButton, 30);
        idIndexes.put(R.id.emojiDelete, 31);
    }

    /**
     * Collects the view tree into 32 slots, then defers to the private constructor. The array has
     * to be built inside the this(...) call because Java requires the super or this call to come
     * first, and the array is read many times afterwards.
     */
    public FontKeyboardBinding(BindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBindingUtil.mapBindings(v, 32, idIndexes));
    }
    private FontKeyboardBinding(BindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Passes views to the base class by fixed slot; a slot holding a view of another type
        // makes its cast throw ClassCastException. Slots 16 and 17 are wrapped into nested
        // bindings by the two static helpers below, which return null when that part of the layout
        // is absent.
        super(bindingComponent, root,
                (FrameLayout) bindings[30],
                (MaterialButton) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[22],
                (EditText) bindings[21],
                (EditText) bindings[18],
                (TextView) bindings[28],
                (FrameLayout) bindings[31],
                (ConstraintLayout) bindings[27],
                (RecyclerView) bindings[29],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[15],
                (FrameLayout) bindings[9],
                (FrameLayout) bindings[10],
                (FrameLayout) bindings[11],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[13],
                (FrameLayout) bindings[14],
                (AppCompatTextView) bindings[25],
                (FrameLayout) bindings[5]
                , bindKeyboardKeys(bindings[16]), bindKeyboardSwitch(bindings[17])
                , (AppCompatImageView) bindings[3],
                (MaterialButton) bindings[4],
                (FrameLayout) bindings[26],
                (FrameLayout) bindings[20],
                (LinearLayout) bindings[24]
        );
        // Resets the tag of each mapped view to null once its slot has been read, the root at slot
        // 0 included.
        this.createFontButton.setTag(null);
        this.clearButton.setTag(null);
        this.fontButton1.setTag(null);
        this.fontButton8.setTag(null);
        this.fontButton2.setTag(null);
        this.fontButton3.setTag(null);
        this.fontButton4.setTag(null);
        this.fontButton5.setTag(null);
        this.fontButton6.setTag(null);
        this.fontButton7.setTag(null);
        this.keyboardModeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These final fields must be assigned in the constructor; slot 6 holds the space button
        // and slot 7 the newline button.
        this.spaceButton = (AppCompatButton) bindings[6];
        this.spaceButton.setTag(null);
        this.newlineButton = (AppCompatButton) bindings[7];
        this.newlineButton.setTag(null);
        this.helpButton.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        listener6 = new KeyboardClickListener(this, 6);
        listener2 = new KeyboardClickListener(this, 2);
        listener5 = new KeyboardClickListener(this, 5);
        listener1 = new KeyboardClickListener(this, 1);
        listener8 = new KeyboardClickListener(this, 8);
        listener4 = new KeyboardClickListener(this, 4);
        listener7 = new KeyboardClickListener(this, 7);
        listener3 = new KeyboardClickListener(this, 3);
        // Replaces the initial -1 with just the initial-binding bit, under the lock. The first
        // pass therefore wires the font buttons, and because 0x8 is also in the 0xa mask, it wires
        // the seven action buttons too.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Asks the base class for a binding pass, which is where the bit set above is consumed.
        requestRebind();
    }

    /**
     * Checks the standard-key layout by looking up caps, delete and key0 to key25 in string order
     * of their names (key1, key10 … key19, key2, key20 …), stopping at the first view not found.
     * Only caps and delete are passed on; the text keys are checked for presence only. The root
     * must be a LinearLayout or the final cast throws.
     */
    public static KeyboardKeysBinding bindKeyboardKeys(Object root) {
        // A null slot means the layout has no such section, so the nested binding is null rather
        // than an error.
        if (root == null) {
            return null;
        }
        // Assigned only on a failure branch and read after the nested checks to name the first
        // absent id.
        int missingId;
        AppCompatImageView caps = null;
        AppCompatImageView delete = null;
        View rootView = (View) root;
        caps = (AppCompatImageView) ViewFinder.findChildViewById(R.id.caps, rootView);
        if (caps == null) {
            // Each failing branch records its own id and falls through to the single error report
            // at the end.
            missingId = R.id.caps;
        } else {
            delete = (AppCompatImageView) ViewFinder.findChildViewById(R.id.delete, rootView);
            if (delete == null) {
                missingId = R.id.delete;
            } else {
                TextView key0 = (TextView) ViewFinder.findChildViewById(R.id.key0, rootView);
                if (key0 == null) {
                    missingId = R.id.key0;
                } else {
                    TextView key1 = (TextView) ViewFinder.findChildViewById(R.id.key1, rootView);
                    if (key1 == null) {
                        missingId = R.id.key1;
                    } else {
                        TextView key10 = (TextView) ViewFinder.findChildViewById(R.id.key10, rootView);
                        if (key10 == null) {
                            missingId = R.id.key10;
                        } else {
                            TextView key11 = (TextView) ViewFinder.findChildViewById(R.id.key11, rootView);
                            if (key11 == null) {
                                missingId = R.id.key11;
                            } else {
                                TextView key12 = (TextView) ViewFinder.findChildViewById(R.id.key12, rootView);
                                if (key12 == null) {
                                    missingId = R.id.key12;
                                } else {
                                    TextView key13 = (TextView) ViewFinder.findChildViewById(R.id.key13, rootView);
                                    if (key13 == null) {
                                        missingId = R.id.key13;
                                    } else {
                                        TextView key14 = (TextView) ViewFinder.findChildViewById(R.id.key14, rootView);
                                        if (key14 == null) {
                                            missingId = R.id.key14;
                                        } else {
                                            TextView key15 = (TextView) ViewFinder.findChildViewById(R.id.key15, rootView);
                                            if (key15 == null) {
                                                missingId = R.id.key15;
                                            } else {
                                                TextView key16 = (TextView) ViewFinder.findChildViewById(R.id.key16, rootView);
                                                if (key16 == null) {
                                                    missingId = R.id.key16;
                                                } else {
                                                    TextView key17 = (TextView) ViewFinder.findChildViewById(R.id.key17, rootView);
                                                    if (key17 == null) {
                                                        missingId = R.id.key17;
                                                    } else {
                                                        TextView key18 = (TextView) ViewFinder.findChildViewById(R.id.key18, rootView);
                                                        if (key18 == null) {
                                                            missingId = R.id.key18;
                                                        } else {
                                                            TextView key19 = (TextView) ViewFinder.findChildViewById(R.id.key19, rootView);
                                                            if (key19 == null) {
                                                                missingId = R.id.key19;
                                                            } else {
                                                                TextView key2 = (TextView) ViewFinder.findChildViewById(R.id.key2, rootView);
                                                                if (key2 == null) {
                                                                    missingId = R.id.key2;
                                                                } else {
                                                                    TextView key20 = (TextView) ViewFinder.findChildViewById(R.id.key20, rootView);
                                                                    if (key20 == null) {
                                                                        missingId = R.id.key20;
                                                                    } else {
                                                                        TextView key21 = (TextView) ViewFinder.findChildViewById(R.id.key21, rootView);
                                                                        if (key21 == null) {
                                                                            missingId = R.id.key21;
                                                                        } else {
                                                                            TextView key22 = (TextView) ViewFinder.findChildViewById(R.id.key22, rootView);
                                                                            if (key22 == null) {
                                                                                missingId = R.id.key22;
                                                                            } else {
                                                                                TextView key23 = (TextView) ViewFinder.findChildViewById(R.id.key23, rootView);
                                                                                if (key23 == null) {
                                                                                    missingId = R.id.key23;
                                                                                } else {
                                                                                    TextView key24 = (TextView) ViewFinder.findChildViewById(R.id.key24, rootView);
                                                                                    if (key24 == null) {
                                                                                        missingId = R.id.key24;
                                                                                    } else {
                                                                                        TextView key25 = (TextView) ViewFinder.findChildViewById(R.id.key25, rootView);
                                                                                        if (key25 == null) {
                                                                                            missingId = R.id.key25;
                                                                                        } else {
                                                                                            TextView key3 = (TextView) ViewFinder.findChildViewById(R.id.key3, rootView);
                                                                                            if (key3 == null) {
                                                                                                missingId = R.id.key3;
                                                                                            } else {
                                                                                                TextView key4 = (TextView) ViewFinder.findChildViewById(R.id.key4, rootView);
                                                                                                if (key4 == null) {
                                                                                                    missingId = R.id.key4;
                                                                                                } else {
                                                                                                    TextView key5 = (TextView) ViewFinder.findChildViewById(R.id.key5, rootView);
                                                                                                    if (key5 == null) {
                                                                                                        missingId = R.id.key5;
                                                                                                    } else {
                                                                                                        TextView key6 = (TextView) ViewFinder.findChildViewById(R.id.key6, rootView);
                                                                                                        if (key6 == null) {
                                                                                                            missingId = R.id.key6;
                                                                                                        } else {
                                                                                                            TextView key7 = (TextView) ViewFinder.findChildViewById(R.id.key7, rootView);
                                                                                                            if (key7 == null) {
                                                                                                                missingId = R.id.key7;
                                                                                                            } else {
                                                                                                                TextView key8 = (TextView) ViewFinder.findChildViewById(R.id.key8, rootView);
                                                                                                                if (key8 == null) {
                                                                                                                    missingId = R.id.key8;
                                                                                                                } else {
                                                                                                                    TextView key9 = (TextView) ViewFinder.findChildViewById(R.id.key9, rootView);
                                                                                                                    if (key9 == null) {
                                                                                                                        missingId = R.id.key9;
                                                                                                                    } else {
                                                                                                                        // Reached only when all 28 lookups succeeded.
                                                                                                                        return new KeyboardKeysBinding((LinearLayout) rootView, caps, delete);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first absent view by its resource name. If ErrorUtils.fail returns instead
        // of throwing, throw null raises a NullPointerException, so this path never returns a
        // value.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        throw null;
    }

    /**
     * Checks the symbol layout the same way but with flat checks that each fail on their own: key0
     * to key24 (there is no key25) in string order, then keyBackSpace and keySwitch. Only those
     * last two and the LinearLayout root are passed to KeyboardSwitchBinding.
     */
    public static KeyboardSwitchBinding bindKeyboardSwitch(Object root) {
        if (root == null) {
            return null;
        }
        View rootView = (View) root;
        // Checks run in the order written, so the first absent id is the one reported. For
        // example, a layout missing both key13 and key2 reports key13, because key13 is checked
        // before key2.
        TextView key0 = (TextView) ViewFinder.findChildViewById(R.id.key0, rootView);
        if (key0 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key0)));
            throw null;
        }
        TextView key1 = (TextView) ViewFinder.findChildViewById(R.id.key1, rootView);
        if (key1 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key1)));
            throw null;
        }
        TextView key10 = (TextView) ViewFinder.findChildViewById(R.id.key10, rootView);
        if (key10 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key10)));
            throw null;
        }
        TextView key11 = (TextView) ViewFinder.findChildViewById(R.id.key11, rootView);
        if (key11 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key11)));
            throw null;
        }
        TextView key12 = (TextView) ViewFinder.findChildViewById(R.id.key12, rootView);
        if (key12 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key12)));
            throw null;
        }
        TextView key13 = (TextView) ViewFinder.findChildViewById(R.id.key13, rootView);
        if (key13 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key13)));
            throw null;
        }
        TextView key14 = (TextView) ViewFinder.findChildViewById(R.id.key14, rootView);
        if (key14 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key14)));
            throw null;
        }
        TextView key15 = (TextView) ViewFinder.findChildViewById(R.id.key15, rootView);
        if (key15 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key15)));
            throw null;
        }
        TextView key16 = (TextView) ViewFinder.findChildViewById(R.id.key16, rootView);
        if (key16 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key16)));
            throw null;
        }
        TextView key17 = (TextView) ViewFinder.findChildViewById(R.id.key17, rootView);
        if (key17 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key17)));
            throw null;
        }
        TextView key18 = (TextView) ViewFinder.findChildViewById(R.id.key18, rootView);
        if (key18 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key18)));
            throw null;
        }
        TextView key19 = (TextView) ViewFinder.findChildViewById(R.id.key19, rootView);
        if (key19 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key19)));
            throw null;
        }
        TextView key2 = (TextView) ViewFinder.findChildViewById(R.id.key2, rootView);
        if (key2 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key2)));
            throw null;
        }
        TextView key20 = (TextView) ViewFinder.findChildViewById(R.id.key20, rootView);
        if (key20 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key20)));
            throw null;
        }
        TextView key21 = (TextView) ViewFinder.findChildViewById(R.id.key21, rootView);
        if (key21 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key21)));
            throw null;
        }
        TextView key22 = (TextView) ViewFinder.findChildViewById(R.id.key22, rootView);
        if (key22 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key22)));
            throw null;
        }
        TextView key23 = (TextView) ViewFinder.findChildViewById(R.id.key23, rootView);
        if (key23 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key23)));
            throw null;
        }
        TextView key24 = (TextView) ViewFinder.findChildViewById(R.id.key24, rootView);
        if (key24 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key24)));
            throw null;
        }
        TextView key3 = (TextView) ViewFinder.findChildViewById(R.id.key3, rootView);
        if (key3 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key3)));
            throw null;
        }
        TextView key4 = (TextView) ViewFinder.findChildViewById(R.id.key4, rootView);
        if (key4 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key4)));
            throw null;
        }
        TextView key5 = (TextView) ViewFinder.findChildViewById(R.id.key5, rootView);
        if (key5 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key5)));
            throw null;
        }
        TextView key6 = (TextView) ViewFinder.findChildViewById(R.id.key6, rootView);
        if (key6 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key6)));
            throw null;
        }
        TextView key7 = (TextView) ViewFinder.findChildViewById(R.id.key7, rootView);
        if (key7 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key7)));
            throw null;
        }
        TextView key8 = (TextView) ViewFinder.findChildViewById(R.id.key8, rootView);
        if (key8 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key8)));
            throw null;
        }
        TextView key9 = (TextView) ViewFinder.findChildViewById(R.id.key9, rootView);
        if (key9 == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.key9)));
            throw null;
        }
        // The backspace key must be an AppCompatImageView and the switch a TextView. A view with
        // the right id but another type makes its cast throw ClassCastException rather than the
        // missing-view error.
        AppCompatImageView keyBackSpace = (AppCompatImageView) ViewFinder.findChildViewById(R.id.keyBackSpace, rootView);
        if (keyBackSpace == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.keyBackSpace)));
            throw null;
        }
        TextView keySwitch = (TextView) ViewFinder.findChildViewById(R.id.keySwitch, rootView);
        if (keySwitch == null) {
            ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.keySwitch)));
            throw null;
        }
        // Reached only when all 27 lookups succeeded.
        return new KeyboardSwitchBinding((LinearLayout) rootView, keyBackSpace, keySwitch);
    }

    /**
     * Copies the dirty bits and zeroes them under the lock. A change made while this pass runs
     * then sets fresh bits and is handled by a later pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the keyboard field once, so every listener in this pass gets the same instance
        // even if setKeyboard runs at the same time.
        TLKeyboardView keyboard = this.keyboard;
        FontKeyboardBinding.DelegatingClickListener fontKeyboardDelegatingClickListener = null;
        FontKeyboardBinding.CreateFontClickListener fontKeyboardCreateFontClickListener = null;
        FontKeyboardBinding.SpaceClickListener fontKeyboardSpaceClickListener = null;
        FontKeyboardBinding.NewlineClickListener fontKeyboardNewlineClickListener = null;
        FontKeyboardBinding.HelpClickListener fontKeyboardHelpClickListener = null;
        FontKeyboardBinding.ActionClickListener fontKeyboardActionClickListener = null;
        FontKeyboardBinding.ClearClickListener fontKeyboardClearClickListener = null;
        // Mask 0xa combines bits 0x8 and 0x2, so this block runs on the first pass and after
        // setKeyboard. For example, flags 0x2 give 0x2 & 0xa = 0x2, so the listeners are updated;
        // flags 0x1 alone give 0, so nothing here runs.
        if ((dirtyFlags & 0xaL) != 0) {
            // With no keyboard the locals stay null, and the next block sets null listeners on the
            // seven buttons, which removes any attached earlier.
            if (keyboard != null) {
                // Each listener is made once, cached in its field, then given the current
                // keyboard. The same object stays attached across passes, and a later setKeyboard
                // redirects its clicks without a new listener.
                fontKeyboardDelegatingClickListener = this.mKeyboardOnSendClickedAndroidViewViewOnClickListener;
                if (fontKeyboardDelegatingClickListener == null) {
                    fontKeyboardDelegatingClickListener = new FontKeyboardBinding.DelegatingClickListener();
                    this.mKeyboardOnSendClickedAndroidViewViewOnClickListener = fontKeyboardDelegatingClickListener;
                }
                fontKeyboardDelegatingClickListener.keyboard = keyboard;

                fontKeyboardCreateFontClickListener = this.mKeyboardOnCreateFontClickedAndroidViewViewOnClickListener;
                if (fontKeyboardCreateFontClickListener == null) {
                    fontKeyboardCreateFontClickListener = new FontKeyboardBinding.CreateFontClickListener();
                    this.mKeyboardOnCreateFontClickedAndroidViewViewOnClickListener = fontKeyboardCreateFontClickListener;
                }
                fontKeyboardCreateFontClickListener.keyboard = keyboard;

                fontKeyboardSpaceClickListener = this.mKeyboardOnSpaceClickedAndroidViewViewOnClickListener;
                if (fontKeyboardSpaceClickListener == null) {
                    fontKeyboardSpaceClickListener = new FontKeyboardBinding.SpaceClickListener();
                    this.mKeyboardOnSpaceClickedAndroidViewViewOnClickListener = fontKeyboardSpaceClickListener;
                }
                fontKeyboardSpaceClickListener.keyboard = keyboard;

                fontKeyboardNewlineClickListener = this.mKeyboardOnNewlineClickedAndroidViewViewOnClickListener;
                if (fontKeyboardNewlineClickListener == null) {
                    fontKeyboardNewlineClickListener = new FontKeyboardBinding.NewlineClickListener();
                    this.mKeyboardOnNewlineClickedAndroidViewViewOnClickListener = fontKeyboardNewlineClickListener;
                }
                fontKeyboardNewlineClickListener.keyboard = keyboard;

                fontKeyboardHelpClickListener = this.mKeyboardOnHelpClickedAndroidViewViewOnClickListener;
                if (fontKeyboardHelpClickListener == null) {
                    fontKeyboardHelpClickListener = new FontKeyboardBinding.HelpClickListener();
                    this.mKeyboardOnHelpClickedAndroidViewViewOnClickListener = fontKeyboardHelpClickListener;
                }
                fontKeyboardHelpClickListener.keyboard = keyboard;

                fontKeyboardActionClickListener = this.mKeyboardOnActionClickedAndroidViewViewOnClickListener;
                if (fontKeyboardActionClickListener == null) {
                    fontKeyboardActionClickListener = new FontKeyboardBinding.ActionClickListener();
                    this.mKeyboardOnActionClickedAndroidViewViewOnClickListener = fontKeyboardActionClickListener;
                }
                fontKeyboardActionClickListener.keyboard = keyboard;

                fontKeyboardClearClickListener = this.mKeyboardOnClearClickedAndroidViewViewOnClickListener;
                if (fontKeyboardClearClickListener == null) {
                    fontKeyboardClearClickListener = new FontKeyboardBinding.ClearClickListener();
                    this.mKeyboardOnClearClickedAndroidViewViewOnClickListener = fontKeyboardClearClickListener;
                }
                fontKeyboardClearClickListener.keyboard = keyboard;
            }
        }
        // Uses the same mask as the block above, so the buttons always receive the listeners just
        // prepared, or null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.createFontButton.setOnClickListener(fontKeyboardCreateFontClickListener);
            this.clearButton.setOnClickListener(fontKeyboardClearClickListener);
            this.keyboardModeButton.setOnClickListener(fontKeyboardActionClickListener);
            this.spaceButton.setOnClickListener(fontKeyboardSpaceClickListener);
            this.newlineButton.setOnClickListener(fontKeyboardNewlineClickListener);
            this.helpButton.setOnClickListener(fontKeyboardHelpClickListener);
            this.sendButton.setOnClickListener(fontKeyboardDelegatingClickListener);
        }
        // The font-button listeners never change after construction, so they are attached only
        // when the initial-binding bit is set.
        if ((dirtyFlags & 0x8L) != 0) {
            this.fontButton1.setOnClickListener(this.listener1);
            this.fontButton8.setOnClickListener(this.listener8);
            this.fontButton2.setOnClickListener(this.listener2);
            this.fontButton3.setOnClickListener(this.listener3);
            this.fontButton4.setOnClickListener(this.listener4);
            this.fontButton5.setOnClickListener(this.listener5);
            this.fontButton6.setOnClickListener(this.listener6);
            this.fontButton7.setOnClickListener(this.listener7);
        }
    }

    /**
     * Reads the bits under the same lock the writers use; any set bit, 0x1 included, counts as
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only local field 0, marking bit 0x1 and returning true so the change is accepted;
     * other ids return false. The cast runs before the id test, so for every id the object must be
     * a KeyboardStateData or null.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object) {
        KeyboardStateData keyboardState = (KeyboardStateData) object;
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the keyboard before setting bit 0x2, so the pass triggered by requestRebind reads the
     * new value; observers are notified in between.
     */
    @Override
    public final void setKeyboard(TLKeyboardView Keyboard) {
        this.keyboard = Keyboard;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

/**
 * Forwards each click and its view to the keyboard's send handler. The keyboard field is set by
 * executeBindings and must be non-null when a click arrives.
 */
public final static class DelegatingClickListener
        implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View arg0) {
        this.keyboard.onSendClicked(arg0);
    }
}
 /**
  * Gives haptic feedback, logs the keyboardCreate_button event, then asks the keyboard to redirect
  * with the create-font action.
  */
 public final static class CreateFontClickListener

    implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View arg0) {
        TLKeyboardView keyboard = this.keyboard;
        // These getClass calls throw NullPointerException at once if the keyboard or the clicked
        // view is null, before any side effect happens.
        keyboard.getClass();
        arg0.getClass();
        arg0.performHapticFeedback(1,2);
        Context context = keyboard.getContext();
        context.getClass();
        // Logging comes before the redirect, so the event is already recorded if openRedirect
        // throws.
        Analytics.logEvent(context, "keyboardCreate_button", null);
        KeyboardAction redirectAction = KeyboardAction.ToCreateFont;
        keyboard.openRedirect(redirectAction);
    }
}

/**
 * Appends a space to both the main text field and the image text field, keeping the two in step.
 * The fields come from the keyboard view's own binding, not from this class.
 */
public final static class SpaceClickListener
    implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View v) {
        TLKeyboardView tlKeyboardView = this.keyboard;
        tlKeyboardView.getClass();
        v.getClass();
        v.performHapticFeedback(1,2);
        KeyboardBindingBase keyboardBinding = tlKeyboardView.binding;

        EditText editText = keyboardBinding.editText;
        editText.getClass();
        int vv = editText.getVisibility();

        // Only a VISIBLE main field accepts input; INVISIBLE or GONE leaves both fields unchanged,
        // although the haptic feedback above has already fired.
        if(vv == View.VISIBLE){
            Editable editable = keyboardBinding.editText.getText();
            editable.append(" ");
            editable = keyboardBinding.imageEditText.getText();
            editable.append(" ");
        }
    }
}

/**
 * Adds a line break to both text fields of the keyboard's binding, under the same visibility rule
 * as the space key.
 */
public final static class NewlineClickListener
    implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View arg0) {
        TLKeyboardView tlKeyboardView = this.keyboard;
        tlKeyboardView.getClass();
        arg0.getClass();
        arg0.performHapticFeedback(1,2);
        KeyboardBindingBase keyboardBinding = tlKeyboardView.binding;
        EditText edittext = keyboardBinding.editText;
        edittext.getClass();
        int vv = edittext.getVisibility();
        if(vv == View.VISIBLE){
            // The main field uses EditText.append while the image field appends through its
            // Editable; both add the text at the end.
            keyboardBinding.editText.append("\n");

            Editable editable = keyboardBinding.imageEditText.getText();
            editable.append("\n");
        }
    }
}

    /**
     * Opens the destination held in AppSettings.keyboardHelp, then gives haptic feedback, logs
     * keyboardHelp_button and redirects with the using-the-keyboard action.
     */
    public final static class HelpClickListener
    implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View arg0) {
        TLKeyboardView tlKeyboardView = this.keyboard;
        tlKeyboardView.getClass();
        arg0.getClass();
        AppActions appActions = AppActions.INSTANCE;
        Context context = tlKeyboardView.getContext();
        context.getClass();
        appActions.getClass();
        // The open runs before the feedback, the log and the redirect, so an exception here skips
        // all three.
        AppActions.open(context, AppSettings.keyboardHelp.value);
        arg0.performHapticFeedback(1,2);
        Context context1 = tlKeyboardView.getContext();
        context1.getClass();
        Analytics.logEvent(context1, "keyboardHelp_button", null);
        KeyboardAction redirectAction = KeyboardAction.ToUsingTheKeyboard;
        tlKeyboardView.openRedirect(redirectAction);
    }
}

/**
 * Gives haptic feedback and asks the keyboard to switch its mode; which modes exist is decided
 * inside the keyboard view.
 */
public final static class ActionClickListener
    implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View arg0) {

        TLKeyboardView tlkeyboardView = this.keyboard;
        tlkeyboardView.getClass();
        arg0.getClass();
        arg0.performHapticFeedback(1,2);
        tlkeyboardView.toggleKeyboardMode();
    }
}

/**
 * Logs keyboardClear_button and gives feedback, then empties both text fields of the keyboard's
 * binding and removes their focus. Unlike space and newline, it does not check visibility first.
 */
public final static class ClearClickListener
    implements View.OnClickListener
{
    public TLKeyboardView keyboard;
    @Override
    public void onClick(View arg0) {

        TLKeyboardView tlKeyboardView = this.keyboard;
        tlKeyboardView.getClass();
        arg0.getClass();
        Context context = tlKeyboardView.getContext();
        context.getClass();
        Analytics.logEvent(context, "keyboardClear_button", null);
        arg0.performHapticFeedback(1,2);

        KeyboardBindingBase keyboardBinding = tlKeyboardView.binding;
        // The main field is emptied and unfocused before the image field; afterwards neither field
        // holds focus.
        keyboardBinding.editText.getText().clear();
        keyboardBinding.editText.clearFocus();

        EditText sourceEditText = keyboardBinding.imageEditText;
        sourceEditText.getText().clear();
        sourceEditText.clearFocus();
    }
}
}
