/*
 * Wraps the list of comments found under the JSON key "comments".
 */
package com.galmelio.fitness.data.remote.dto

data class CommentsResponse(
    val comments: List<CommentDto>
)
