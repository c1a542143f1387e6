/*
 * Groups a required KlanItem with a membership flag, optional stats, a member count and three
 * lists; every field except klan has a default: false, null, zero or an empty list.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanDashboardResponse(
    val klan: KlanItem,
    val isMember: Boolean = false,
    val myStats: KlanMyStats? = null,
    val memberCount: Int = 0,
    val leaderboard: List<KlanLeaderboardEntry> = emptyList(),
    val badges: List<KlanBadge> = emptyList(),
    val forumPosts: List<KlanForumPost> = emptyList()
)
