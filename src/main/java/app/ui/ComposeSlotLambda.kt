package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Slot content picked by kind. 0 is plain text. 1 is text in AppColors.textButtonColor. 2 is a row
 * with a warning sign and the text. Any other kind is a Card holding that row.
 */
class ComposeSlotLambda(
    val text: String,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    fun renderSlot(rowScope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The group is skipped only if bit 0 is clear, bit 4 is set, bit 6 is clear, and
                // the composer allows skipping. For example, changed = 0x10 may skip, but 0x11 or
                // 0x50 always re-renders.
                if ((changed and 0x51) == 16) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return
                    }
                }
                // Same as kind 0, except that the third argument, the color, is set. The changed
                // value 384 goes with that color.
                Text(
                    text, null, AppColors.textButtonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 384, 0, 131066
                )
            }
        }
    }

    /**
     * Arguments arrive untyped, so a wrong scope, composer or flag type fails with
     * ClassCastException. Kinds 0 and 1 need a RowScope, kind 2 a ColumnScope, and any other kind
     * a LazyItemScope.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0, 1 -> {
                renderSlot(
                    p1 as RowScope,
                    p2 as Composer,
                    (p3 as Number).toInt(),
                )
                return Unit
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changedValue = (p3 as Number).toInt()
                // Same skip test as in renderSlot.
                if ((changedValue and 0x51) == 16) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.m(Modifier, 14)
                val verticalAlignment = r0.a_2.u
                val message = text
                val realComposer = composer as ComposerImpl

                // Row layout: the warning sign followed by the message.
                realComposer.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(q.k_2.a, verticalAlignment, realComposer)
                realComposer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = realComposer.compoundKeyHash
                val localMap = realComposer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(rowModifier)
                if (realComposer.applier !is Applier<*>) {
                    invalidApplier()
                }
                realComposer.startReusableNode()
                // The first composition creates the node from the factory. Later recompositions
                // reuse the node already in the slot table.
                if (realComposer.inserting) {
                    realComposer.createNode(factory)
                } else {
                    realComposer.useNode()
                }
                Updater.set(realComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(realComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only on insert or when it differs from the
                // remembered one, which avoids redundant updates.
                if (realComposer.inserting || realComposer.rememberedValue() != compositeKeyHash) {
                    realComposer.updateRememberedValue(compositeKeyHash)
                    realComposer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                // The row modifier is applied to the node before any child is emitted.
                materializer(SkippableUpdater(realComposer), realComposer, 0)
                realComposer.startReplaceableGroup(2058660585)

                Text(
                    "\u26a0\ufe0f", null, 0L, 18.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, realComposer, 3078, 0, 131062
                )
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.l(Modifier, 8), realComposer, 6
                )
                // The message uses 13.sp against the sign's 18.sp. Its color comes from the
                // consumed composition local.
                Text(
                    message, null,
                    (realComposer.consume(androidx.compose.material3.f1_2.a) as androidx.compose.material3.d1_2).b(),
                    13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    realComposer, 3072, 0, 131058
                )

                // This closes the group opened last, then the node, then the two outer groups.
                realComposer.endReplaceableGroup()
                realComposer.endNode()
                realComposer.endReplaceableGroup()
                realComposer.endReplaceableGroup()
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedValue = (p3 as Number).toInt()
                if ((changedValue and 0x51) == 16) {
                    val realComposer = composer as ComposerImpl
                    if (realComposer.skipping) {
                        realComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val cardShape = w.f_2.a(14)
                val colorSchemeLocal = androidx.compose.material3.f1_2.a
                // The card's content is this class again with kind 2, so it shows the same warning
                // row.
                Card(
                    null,
                    cardShape,
                    CardDefaults.cardColors(
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.d1_2).c(),
                        composer,
                        0,
                        14
                    ),
                    null,
                    null,
                    i3.d0_2.h(
                        composer,
                        882125715,
                        ComposeSlotLambda(text, 2),
                    ),
                    composer,
                    196608,
                    25,
                )
                return Unit
            }
        }
    }
}
