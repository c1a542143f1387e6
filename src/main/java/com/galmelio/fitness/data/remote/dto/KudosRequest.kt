/*
 * Carries a single type string, the only field of a kudos request.
 */
package com.galmelio.fitness.data.remote.dto

data class KudosRequest(val type: String)
