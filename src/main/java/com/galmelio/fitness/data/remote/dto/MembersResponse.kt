/*
 * Wraps the list of members read from the JSON key "members".
 */
package com.galmelio.fitness.data.remote.dto

data class MembersResponse(
    val members: List<MemberDto>
)
