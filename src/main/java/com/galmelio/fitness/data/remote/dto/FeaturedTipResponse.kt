/*
 * Holds at most one EliteTip, which is null when none is given.
 */
package com.galmelio.fitness.data.remote.dto

data class FeaturedTipResponse(
    val tip: EliteTip? = null
)
