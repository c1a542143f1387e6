/*
 * Holds one member, where user id and role are required while display name and avatar URL may be
 * null.
 */
package com.galmelio.fitness.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MemberDto(
    @SerializedName("user_id") val userId: String,
    val role: String,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("avatar_url") val avatarUrl: String?
)
