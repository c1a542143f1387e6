/*
 * Wraps a list of EliteTip items, which is empty when none is given.
 */
package com.galmelio.fitness.data.remote.dto

data class EliteTipsResponse(
    val tips: List<EliteTip> = emptyList()
)
