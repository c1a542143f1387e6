/*
 * Request body that carries only the text of a new comment.
 */
package com.galmelio.fitness.data.remote.dto

data class CommentRequest(val content: String)
