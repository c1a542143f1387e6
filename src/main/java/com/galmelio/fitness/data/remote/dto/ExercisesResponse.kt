/*
 * Wraps a required list of ExerciseDto records, with no default value.
 */
package com.galmelio.fitness.data.remote.dto

data class ExercisesResponse(
    val exercises: List<ExerciseDto>
)
