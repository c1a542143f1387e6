/*
 * Wraps a list of squad records returned together in one response.
 */
package com.galmelio.fitness.data.remote.dto

data class SquadsResponse(val squads: List<SquadDto>)
