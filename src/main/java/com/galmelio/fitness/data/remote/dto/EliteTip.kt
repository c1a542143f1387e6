/*
 * Tip record read from JSON; every field has a default, so missing keys keep them.
 */
package com.galmelio.fitness.data.remote.dto

data class EliteTip(
    val id: Int = 0,
    val title: String = "",
    val author: String = "",
    val author_tag: String = "",
    val klan_name: String = "",
    val web_url: String = "",
    val preview: String = "",
    val is_featured: Int = 0,
    val created_at: String = ""
)
