/*
 * Pairs two required integers, limit and offset, neither of which has a default.
 */
package com.galmelio.fitness.data.remote.dto

data class FeedMeta(
    val limit: Int,
    val offset: Int
)
