/*
 * Holds one avatar URL, which defaults to an empty string.
 */
package com.galmelio.fitness.data.remote.dto

data class AvatarResponse(val avatarUrl: String = "")
