/*
 * Wraps the list of pacts carried by one response.
 */
package com.galmelio.fitness.data.remote.dto

data class PactsResponse(val pacts: List<PactDto>)
