/*
 * Wraps a list of KlanItem entries under the klans key.
 */
package com.galmelio.fitness.data.remote.dto

data class KlansResponse(
    val klans: List<KlanItem>
)
