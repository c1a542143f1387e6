/*
 * Holds a token; refreshToken and user both default to null.
 */
package com.galmelio.fitness.data.remote.dto

data class AuthResponse(
    val token: String,
    val refreshToken: String? = null,
    val user: AuthUser? = null
)
