/*
 * Wraps a single BadgeResult under the field badge.
 */
package com.galmelio.fitness.data.remote.dto

data class BadgeResponse(val badge: BadgeResult)
