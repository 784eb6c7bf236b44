package com.eldavia.fontmaker.models.social_link

/**
 * Parsed by Gson from the remote-config keys club_cross_promo_event and follow_social_event.
 */
class SocialEvent
