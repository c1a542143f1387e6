package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * userId and role are required; displayName and avatarUrl may be null.
 */
data class MemberDto(
    @b_2("user_id") val userId: String,
    val role: String,
    @b_2("display_name") val displayName: String?,
    @b_2("avatar_url") val avatarUrl: String?
)
