/*
 * Wraps one required content string and has no other fields.
 */
package com.galmelio.fitness.data.remote.dto

data class ForumPostRequest(
    val content: String
)
