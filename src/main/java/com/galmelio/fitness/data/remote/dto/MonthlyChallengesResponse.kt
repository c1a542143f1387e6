/*
 * Wraps the list of monthly challenges carried by one response.
 */
package com.galmelio.fitness.data.remote.dto

data class MonthlyChallengesResponse(val challenges: List<MonthlyChallenge>)
