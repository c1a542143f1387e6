/*
 * Bundles a required list of PostDto items with its required FeedMeta.
 */
package com.galmelio.fitness.data.remote.dto

data class FeedResponse(
    val posts: List<PostDto>,
    val meta: FeedMeta
)
