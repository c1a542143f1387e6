/*
 * Reply to an OTP request, reporting only whether it succeeded.
 */
package com.galmelio.fitness.data.remote.dto

data class RequestOtpResponse(val success: Boolean)
