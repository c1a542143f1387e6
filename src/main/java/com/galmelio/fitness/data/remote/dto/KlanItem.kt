/*
 * Describes one klan; membership comes as the Int is_member, and color defaults to a hex string.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanItem(
    val id: String,
    val name: String,
    val description: String = "",
    val emoji: String = "",
    val color: String = "#7C4DFF",
    val member_count: Int = 0,
    val is_member: Int = 0
)
