/*
 * Checks how push payloads map to notification types and banner texts, and that EmojiManager loads
 * its categories from the shipped asset. PushNotificationLogic.build turns a payload's category
 * into a NotificationType and keeps the payload as data. InAppNotificationsViewModelLogic.build
 * then picks the banner's texts for that type.
 */
package com.eldavia.fontmaker.managers

import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.inappnotification.InAppNotificationsViewModelLogic
import com.eldavia.fontmaker.managers.inappnotification.notification.NotificationType
import com.eldavia.fontmaker.managers.inappnotification.notification.PushNotificationLogic
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushAndEmojiTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pushCategoryPicksTheBannerTextAndUnknownCategoriesHaveNone() {
        // Four payloads: three carry a category plus userId and the last carries only userId.
        val types = listOf("premiumUnlocked", "dailyLimitUnlock", "PremiumUnlocked", null).map { category ->
            PushNotificationLogic.build(listOfNotNull(category?.let { "category" to it }, "userId" to "u1").toMap())
        }
        // Matching is case sensitive: "PremiumUnlocked" with a capital P becomes Unknown, as does
        // a payload with no category.
        assertEquals(listOf(NotificationType.PremiumUnlocked, NotificationType.DailyLimitUnlocked,
            NotificationType.Unknown, NotificationType.Unknown), types.map { it.type })
        // The whole payload is kept as data, not just the category.
        assertEquals("u1", types[0].data["userId"])

        val banner = InAppNotificationsViewModelLogic.build(context, types[1])
        assertEquals(context.getString(R.string.daily_limit_notification_title), banner.title)
        assertEquals(context.getString(R.string.daily_limit_notification_body), banner.body)
        // An Unknown notification gets a banner with no title.
        assertNull(InAppNotificationsViewModelLogic.build(context, types[2]).title)
    }

    @Test
    fun emojisLoadFromTheShippedAssetIntoEightCategories() {
        EmojiManager.init(context)
        assertEquals(8, EmojiManager.emojiCategories.size)
        assertEquals("Smileys", EmojiManager.emojiCategories[0].category)
        // Codes keep the entity text stored in the asset; they are not converted to characters.
        assertEquals("&#128512;", EmojiManager.emojiCategories[0].emojis[0].code)
        assertEquals("&#127467;&#127479;", EmojiManager.emojiCategories[7].emojis[3].code)
    }
}
