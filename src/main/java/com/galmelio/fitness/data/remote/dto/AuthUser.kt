/*
 * Holds a user's id and email; displayName defaults to null.
 */
package com.galmelio.fitness.data.remote.dto

data class AuthUser(
    val id: String,
    val email: String,
    val displayName: String? = null
)
