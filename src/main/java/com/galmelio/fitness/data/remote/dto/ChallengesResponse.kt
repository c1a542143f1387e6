/*
 * Wraps the list of challenges found under the JSON key "challenges".
 */
package com.galmelio.fitness.data.remote.dto

data class ChallengesResponse(
    val challenges: List<ChallengeDto>
)
