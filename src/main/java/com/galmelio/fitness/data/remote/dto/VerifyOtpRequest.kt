/*
 * Request body that pairs an email address with a one-time code to verify.
 */
package com.galmelio.fitness.data.remote.dto

data class VerifyOtpRequest(
    val email: String,
    val code: String,
)
