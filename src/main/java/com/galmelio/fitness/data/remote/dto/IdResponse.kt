/*
 * Holds one optional id string, which is null when no value is given.
 */
package com.galmelio.fitness.data.remote.dto

data class IdResponse(
    val id: String? = null
)
