/*
 * Lists each tracked analytics event as a singleton holding two tokens: an optional first-time
 * token and a token sent on every occurrence. AdjustManager.sendEvent reads both fields, and it
 * uses the object's simple class name as the key for that event's counter.
 */
package com.eldavia.fontmaker.managers

/**
 * When firstToken is non-null, it is sent only on the event's first sendEvent call, and a counter
 * is stored from then on; token is tracked on every call. With a null firstToken, no counter is
 * kept for that event.
 */
sealed class AdjustEventToken(val firstToken: String?, val token: String) {

    object PaywallDisplayed : AdjustEventToken("i5ghi8", "padejv")

    object PaywallContinue : AdjustEventToken("h9yszs", "bgu4l3")

    /**
     * Besides its first-time token, this event also gets milestone tokens from sendEvent:
     * FullProductComplete2's token on the second call and FullProductComplete5's token on the
     * fifth.
     */
    object FullProductComplete : AdjustEventToken("m5dnmk", "x7qzvz")

    /**
     * The shown code never sends this object as an event itself; sendEvent only borrows its token
     * when FullProductComplete's stored counter is 1, which is the second completion.
     */
    object FullProductComplete2 : AdjustEventToken(null, "h4pclh")

    /**
     * sendEvent borrows this token the same way when the counter is 4, which is the fifth
     * completion; the third and fourth completions send only the repeat token.
     */
    object FullProductComplete5 : AdjustEventToken(null, "pfpube")

    object SocialShare : AdjustEventToken("myn70p", "6ehwqc")

    object MenuItemClickedUsingKeyboard : AdjustEventToken(null, "pjjffx")

    object ShareInstagram : AdjustEventToken("kubc7g", "lc1y5e")

    object ShareSnapchat : AdjustEventToken("a6jju3", "zfiga4")

    object ShareTiktok : AdjustEventToken("pkwnfp", "7gqcyr")

    object ShareMore : AdjustEventToken("s518ia", "kwow89")

    object MenuItemClickedEnableKeyboard : AdjustEventToken(null, "mn8pic")

    object MenuItemClickedDeleteFont : AdjustEventToken(null, "y9xw1j")

    object MenuItemClickedUsePremiumCode : AdjustEventToken(null, "eguunu")

    object MenuItemClickedContact : AdjustEventToken(null, "b1g9d5")

    object MenuItemClickedSubscription : AdjustEventToken(null, "5ergfw")

    /**
     * The counter key is the simple class name, so renaming an object that has a firstToken starts
     * a fresh counter and its first-time token would be sent again.
     */
    object CreateFontLowercaseDisplayed : AdjustEventToken("cvglwy", "oy3b9u")
    object CreateFontUppercaseDisplayed : AdjustEventToken("go2xpz", "wjv7fd")
    object CreateFontNumberDisplayed : AdjustEventToken("aaekbf", "c1g03j")
    object CreateFontSpecialDisplayed : AdjustEventToken("r96pcj", "k90yuw")

    object CreateFontLowercaseClosed : AdjustEventToken("ui6dd7", "b14vl7")
    object CreateFontUppercaseClosed : AdjustEventToken("gxlifo", "nily8y")
    object CreateFontNumberClosed : AdjustEventToken("n3cxz8", "pdv441")
    object CreateFontSpecialClosed : AdjustEventToken("gy7l2v", "ilai80")

    object CreateFontLowercaseSaveClicked : AdjustEventToken("nbkr8k", "kc3k6s")
    object CreateFontUppercaseSaveClicked : AdjustEventToken("vf1lib", "yh5p8z")
    object CreateFontNumberSaveClicked : AdjustEventToken("evdhb2", "cjuuk2")
    object CreateFontSpecialSaveClicked : AdjustEventToken("otskd8", "4zwpxx")

    object CreateFontLowercaseCompletedDisplayed : AdjustEventToken("z9brby", "einppw")
    object CreateFontUppercaseCompletedDisplayed : AdjustEventToken("mlh86b", "y0fkji")
    object CreateFontNumberCompletedDisplayed : AdjustEventToken("3co188", "vu5whb")
    object CreateFontSpecialCompletedDisplayed : AdjustEventToken("fadlym", "jrls3v")

    object KeyboardHelpClicked : AdjustEventToken("dpma00", "fb24h4")

    object KeyboardCopyClicked : AdjustEventToken("8jc7db", "5m40gv")

    object TryFontClicked : AdjustEventToken("zfxajj", "xetkd0")

    object TryFontClosed : AdjustEventToken("qk1ah9", "n8xef8")

    object TryFontWatermarksClicked : AdjustEventToken("we4plm", "57zwpg")

    object UniqueFreeTrial : AdjustEventToken("s8m1rm", "1ca74k")

    object PaywallClosed : AdjustEventToken("n0h7bv", "41pe9o")

    /**
     * AdjustManager.initialize sends this once the SDK is started; because its firstToken is null,
     * it is tracked on every launch without touching a counter.
     */
    object AppLaunch : AdjustEventToken(null, "3qh8m2")

    object MoreButton : AdjustEventToken("ib107l", "r9jfn9")

    object HomeContinue : AdjustEventToken(null, "xnrptc")

    object PaywallFailed : AdjustEventToken("wjbncx", "lj3heq")
}
