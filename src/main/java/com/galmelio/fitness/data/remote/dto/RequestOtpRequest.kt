/*
 * Request body holding the email address that the OTP request targets.
 */
package com.galmelio.fitness.data.remote.dto

data class RequestOtpRequest(val email: String)
