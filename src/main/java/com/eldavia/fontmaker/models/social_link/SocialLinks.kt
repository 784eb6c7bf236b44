/*
 * Nullable list of social links, each a username and a type string.
 */
package com.eldavia.fontmaker.models.social_link

/**
 * The remote-config value social_links_for_interstitial.
 */
class SocialLinks(val socialLinks: List<SocialLink>?)

class SocialLink(val username: String, val type: String)
