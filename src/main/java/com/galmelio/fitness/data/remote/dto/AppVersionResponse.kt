/*
 * Holds minimum and latest version numbers; downloadUrl defaults to empty.
 */
package com.galmelio.fitness.data.remote.dto

data class AppVersionResponse(
    val minVersion: Int,
    val latestVersion: Int,
    val downloadUrl: String = ""
)
