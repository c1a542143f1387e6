/*
 * Holds one klan forum post; property names follow the snake_case keys, and most have empty
 * defaults.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanForumPost(
    val id: String,
    val klan_id: String = "",
    val user_id: String = "",
    val content: String,
    val reply_count: Int = 0,
    val created_at: String = "",
    val display_name: String = "",
    val email: String = ""
)
