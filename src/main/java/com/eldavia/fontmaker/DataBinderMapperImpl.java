/*
 * Maps this app's data-binding layouts to their binding classes, and maps root tags and property
 * ids back to names. A layout resource id is first narrowed to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag names the same
 * layout and builds the matching Impl, or returns null for layouts outside the table. getLayoutId
 * runs the other way, from a root tag to its resource id, and convertBrIdToString turns a
 * bindable-property id into its name through a table that must agree with BR. collectDependencies
 * names one more mapper, from the data-binding base-adapters library.
 */
package com.eldavia.fontmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eldavia.fontmaker.databinding.FragmentFontCompletedBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentFontCreationBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentFontTutorialBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentHomeBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentPlaygroundBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentSubscriptionBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentUsingKeyboardBindingImpl;
import com.eldavia.fontmaker.databinding.FragmentWebViewBindingImpl;
import com.eldavia.fontmaker.databinding.RecyclerItemKeyboardBindingImpl;
import com.eldavia.fontmaker.databinding.RecyclerPlaceholderKeyboardBindingImpl;
import com.eldavia.fontmaker.databinding.ViewInAppNotificationBindingImpl;
import com.eldavia.fontmaker.databinding.ViewKeyboardBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The module mapper the data-binding compiler would generate: it turns a layout id and the root's
 * "layout/<name>_0" tag into the checked-in Impl binding of the 12 data-binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder, one per layout. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads anything not above 0
   * as "not one of ours". Each value must be unique and match exactly one case label.
   */
  private static final int LAYOUT_FRAGMENTFONTCOMPLETED = 1;

  private static final int LAYOUT_FRAGMENTFONTCREATION = 2;

  private static final int LAYOUT_FRAGMENTFONTTUTORIAL = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTPLAYGROUND = 5;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 6;

  private static final int LAYOUT_FRAGMENTUSINGKEYBOARD = 7;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 8;

  private static final int LAYOUT_RECYCLERITEMKEYBOARD = 9;

  private static final int LAYOUT_RECYCLERPLACEHOLDERKEYBOARD = 10;

  private static final int LAYOUT_VIEWINAPPNOTIFICATION = 11;

  private static final int LAYOUT_VIEWKEYBOARD = 12;

  /**
   * Resource id to local number. The static block below fills it once when the class loads, so it
   * is complete before getDataBinder can run; 12 is only an initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A new data-binding layout needs four matching edits: a local constant, a put here, a switch
    // case in getDataBinder with the layout's tag, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_font_completed, LAYOUT_FRAGMENTFONTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_font_creation, LAYOUT_FRAGMENTFONTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_font_tutorial, LAYOUT_FRAGMENTFONTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_playground, LAYOUT_FRAGMENTPLAYGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_using_keyboard, LAYOUT_FRAGMENTUSINGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.recycler_item_keyboard, LAYOUT_RECYCLERITEMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.recycler_placeholder_keyboard, LAYOUT_RECYCLERPLACEHOLDERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.view_in_app_notification, LAYOUT_VIEWINAPPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.fontmaker.R.layout.view_keyboard, LAYOUT_VIEWKEYBOARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home yields 4. Any layout id not put above yields 0, so the
    // method goes straight to return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag is rejected before the switch, since every case below needs a tag to
      // compare.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, with suffix _0, and builds its Impl from the same view.
      // There is no default branch, but every local number put above has a case, so for those
      // numbers the switch returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFONTCOMPLETED: {
          // Worked case: a root whose tag is "layout/fragment_font_completed_0" gets a
          // FragmentFontCompletedBindingImpl. equals is called on the literal, so a tag that is
          // not a String simply fails the test.
          if ("layout/fragment_font_completed_0".equals(tag)) {
            return new FragmentFontCompletedBindingImpl(component, view);
          }
          // Reached when the tag is not this layout's exact string, for instance
          // "layout/fragment_home_0" arriving with the fragment_font_completed id. The received
          // tag goes into the message.
          throw new IllegalArgumentException("The tag for fragment_font_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTCREATION: {
          if ("layout/fragment_font_creation_0".equals(tag)) {
            return new FragmentFontCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTTUTORIAL: {
          if ("layout/fragment_font_tutorial_0".equals(tag)) {
            return new FragmentFontTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYGROUND: {
          if ("layout/fragment_playground_0".equals(tag)) {
            return new FragmentPlaygroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playground is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSINGKEYBOARD: {
          if ("layout/fragment_using_keyboard_0".equals(tag)) {
            return new FragmentUsingKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_using_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMKEYBOARD: {
          if ("layout/recycler_item_keyboard_0".equals(tag)) {
            return new RecyclerItemKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERPLACEHOLDERKEYBOARD: {
          if ("layout/recycler_placeholder_keyboard_0".equals(tag)) {
            return new RecyclerPlaceholderKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_placeholder_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINAPPNOTIFICATION: {
          if ("layout/view_in_app_notification_0".equals(tag)) {
            return new ViewInAppNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_app_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYBOARD: {
          if ("layout/view_keyboard_0".equals(tag)) {
            return new ViewKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only used for <merge> roots, and no data-binding layout has one.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag, so callers test a single value.
    if (tag == null) {
      return 0;
    }
    // Reverse of getDataBinder's tag check. "layout/view_keyboard_0" gives R.layout.view_keyboard,
    // while any string not in the table, including another suffix such as "_1", gives 0 through
    // the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so 10 and anything above 21 come
    // back as null. A present id returns the same name as the BR constant with that value; for
    // example, 19 gives "view".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency; a new mapper instance is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it on first access, so the name table is built only when
   * convertBrIdToString is first called. Its keys must stay identical to the BR constants, or
   * names and ids would disagree.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // 0 is the all-properties id. 10 has no entry, matching BR, which defines no constant with
      // that value.
      sKeys.put(0, "_all");
      sKeys.put(1, "animateEnter");
      sKeys.put(2, "animateOut");
      sKeys.put(3, "displayEnableKeyboard");
      sKeys.put(4, "displayFontCreation");
      sKeys.put(5, "displayFontGeneratingPopup");
      sKeys.put(6, "displayMenu");
      sKeys.put(7, "displayMessages");
      sKeys.put(8, "displayPremiumExpired");
      sKeys.put(9, "fragment");
      sKeys.put(11, "keyboardView");
      sKeys.put(12, "notification");
      sKeys.put(13, "notificationVisible");
      sKeys.put(14, "openLowerCreation");
      sKeys.put(15, "openPlayground");
      sKeys.put(16, "previousNotification");
      sKeys.put(17, "previousNotificationVisible");
      sKeys.put(18, "redirectDestination");
      sKeys.put(19, "view");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "vm");
    }
  }

  /**
   * Also a holder initialized on first access. Its keys are the exact root tags tested in
   * getDataBinder and its values the layout ids put in INTERNAL_LAYOUT_ID_LOOKUP, so the three
   * tables must list the same layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_font_completed_0", com.eldavia.fontmaker.R.layout.fragment_font_completed);
      sKeys.put("layout/fragment_font_creation_0", com.eldavia.fontmaker.R.layout.fragment_font_creation);
      sKeys.put("layout/fragment_font_tutorial_0", com.eldavia.fontmaker.R.layout.fragment_font_tutorial);
      sKeys.put("layout/fragment_home_0", com.eldavia.fontmaker.R.layout.fragment_home);
      sKeys.put("layout/fragment_playground_0", com.eldavia.fontmaker.R.layout.fragment_playground);
      sKeys.put("layout/fragment_subscription_0", com.eldavia.fontmaker.R.layout.fragment_subscription);
      sKeys.put("layout/fragment_using_keyboard_0", com.eldavia.fontmaker.R.layout.fragment_using_keyboard);
      sKeys.put("layout/fragment_web_view_0", com.eldavia.fontmaker.R.layout.fragment_web_view);
      sKeys.put("layout/recycler_item_keyboard_0", com.eldavia.fontmaker.R.layout.recycler_item_keyboard);
      sKeys.put("layout/recycler_placeholder_keyboard_0", com.eldavia.fontmaker.R.layout.recycler_placeholder_keyboard);
      sKeys.put("layout/view_in_app_notification_0", com.eldavia.fontmaker.R.layout.view_in_app_notification);
      sKeys.put("layout/view_keyboard_0", com.eldavia.fontmaker.R.layout.view_keyboard);
    }
  }
}
