/*
 * Wraps one challenge, which is nullable, so a response may carry none.
 */
package com.galmelio.fitness.data.remote.dto

data class CommunityChallengeResponse(
    val challenge: ChallengeDto?
)
