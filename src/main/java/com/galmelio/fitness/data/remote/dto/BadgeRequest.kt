/*
 * Names an achievement with optional string-keyed metrics, null by default.
 */
package com.galmelio.fitness.data.remote.dto

data class BadgeRequest(
    val achievement: String,
    val metrics: Map<String, Any>? = null
)
