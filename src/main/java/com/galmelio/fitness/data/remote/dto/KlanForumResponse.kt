/*
 * Wraps a list of KlanForumPost entries under the posts key.
 */
package com.galmelio.fitness.data.remote.dto

data class KlanForumResponse(
    val posts: List<KlanForumPost>
)
