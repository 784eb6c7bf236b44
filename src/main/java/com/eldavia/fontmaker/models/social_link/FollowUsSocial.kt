/*
 * Tags a SocialLink with one of four networks; every subclass only wraps the same model.
 */
package com.eldavia.fontmaker.models.social_link

sealed class FollowUsSocial(val model: SocialLink) {
    class Twitter(model: SocialLink) : FollowUsSocial(model)
    class TikTok(model: SocialLink) : FollowUsSocial(model)
    class Instagram(model: SocialLink) : FollowUsSocial(model)
    class Snapchat(model: SocialLink) : FollowUsSocial(model)
}
