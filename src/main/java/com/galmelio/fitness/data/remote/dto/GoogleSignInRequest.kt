/*
 * Bundles an ID token, email and display name; all three are non-null strings.
 */
package com.galmelio.fitness.data.remote.dto

data class GoogleSignInRequest(
    val idToken: String,
    val email: String,
    val displayName: String
)
