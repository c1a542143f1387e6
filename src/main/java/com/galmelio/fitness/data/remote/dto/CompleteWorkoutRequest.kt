/*
 * Body for completing a workout: the duration as text and the calories as an integer.
 */
package com.galmelio.fitness.data.remote.dto

data class CompleteWorkoutRequest(val duration: String, val calories: Int)
