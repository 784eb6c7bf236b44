package com.eldavia.fontmaker;

/**
 * Ids of the bindable properties and layout variables, as the data-binding compiler would number
 * them: alphabetical, with 0 meaning "all properties". The ids the checked-in Impl classes were
 * built with (fragment 9, keyboardView 11, notification 12, notificationVisible 13,
 * previousNotification 16, previousNotificationVisible 17, redirectDestination 18, view 19,
 * viewModel 20, vm 21) fix the order; 10 belonged to a name that is not in this version.
 */
public class BR {
  /**
   * 0 means every property changed at once, so no real property may use it.
   */
  public static final int _all = 0;

  public static final int animateEnter = 1;

  public static final int animateOut = 2;

  public static final int displayEnableKeyboard = 3;

  public static final int displayFontCreation = 4;

  public static final int displayFontGeneratingPopup = 5;

  public static final int displayMenu = 6;

  public static final int displayMessages = 7;

  public static final int displayPremiumExpired = 8;

  public static final int fragment = 9;

  /**
   * 11 follows the unused 10. Renumbering would put these ids out of step with the ids compiled
   * into the Impl classes.
   */
  public static final int keyboardView = 11;

  public static final int notification = 12;

  public static final int notificationVisible = 13;

  public static final int openLowerCreation = 14;

  public static final int openPlayground = 15;

  public static final int previousNotification = 16;

  public static final int previousNotificationVisible = 17;

  public static final int redirectDestination = 18;

  public static final int view = 19;

  public static final int viewModel = 20;

  public static final int vm = 21;
}
