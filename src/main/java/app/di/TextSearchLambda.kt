/*
 * Packs unrelated two-argument callbacks into one class selected by kind. Kind 0 draws a bottom
 * navigation icon. Kinds 1 and 2 search a CharSequence from a start index for any of a set of
 * chars or strings, returning index to length or null when nothing matches. Any other kind adds a
 * coroutine context element to a context. The meaning of data and the third field depends on the
 * kind.
 */
package app.di

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.nav.BottomNavItem

class TextSearchLambda(
    private val kind: Int,
    private val data: Any,
    private val ignoreCase: Boolean
) {
    /**
     * This constructor builds kind 0 and stores the selected flag in ignoreCase, which kind 0
     * reads to choose between the selected and unselected icon.
     */
    constructor(selected: Boolean, item: BottomNavItem) : this(0, item, selected)

    @Composable
    operator fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            0 -> (this.data as BottomNavItem).let { item ->
                Icon(
                    imageVector = if (this.ignoreCase) item.selectedIcon else item.unselectedIcon,
                    contentDescription = item.screen.route
                )
            }
            1 -> {
                val cs = arg0 as CharSequence
                val start = arg1 as Int
                val chars = this.data as CharArray
                // Kind 1 matches a single character, so the length is always 1. For example,
                // searching "a, b" from 0 for a comma or a space gives 1 to 1.
                val index = cs.indexOfAny(chars, start, this.ignoreCase)
                if (index >= 0) index to 1 else null
            }
            2 -> {
                val cs = arg0 as CharSequence
                val start = arg1 as Int
                val list = this.data as List<*>
                var startIdx = start
                // A negative start is clamped to 0.
                if (startIdx < 0) startIdx = 0
                // With a single string and a case-sensitive search, indexOf is used directly
                // instead of scanning each position.
                val found: Pair<Int, String>? = if (!this.ignoreCase && list.size == 1) {
                    val singleStr = list.single() as String
                    val index = cs.indexOf(singleStr, startIdx, this.ignoreCase)
                    if (index >= 0) index to singleStr else null
                } else {
                    // Each position from startIdx through cs.length is tried in order, and at each
                    // position the first list entry that matches wins. The earliest position is
                    // therefore returned, so list ["ab", "b"] over "xab" from 0 gives 1 to 2.
                    val indices = startIdx .. cs.length
                    var result: Pair<Int, String>? = null
                    if (cs is String) {
                        for (looIndex in indices) {
                            val foundStr = list.find { str ->
                                str as String
                                str.regionMatches(0, cs as String, looIndex, str.length, this.ignoreCase)
                            }
                            if (foundStr != null) {
                                result = looIndex to (foundStr as String)
                                break
                            }
                        }
                    } else {
                        for (looIndex in indices) {
                            val foundStr = list.find { str ->
                                str as String
                                (str as CharSequence).regionMatches(0, cs, looIndex, str.length, this.ignoreCase)
                            }
                            if (foundStr != null) {
                                result = looIndex to (foundStr as String)
                                break
                            }
                        }
                    }
                    result
                }
                // The matched string is reduced to its length, giving the same index-to-length
                // shape as kind 1.
                found?.let { it.first to it.second.length }
            }
            else -> (arg0 as kotlin.coroutines.CoroutineContext) + (arg1 as kotlin.coroutines.CoroutineContext.Element)
        }
    }
}
