/*
 * Static helpers for a Compose-based UI: six composables (a progress row, a crossfade, the keyed
 * item switcher it delegates to, an icon message, a title row and a labeled checkbox), pointer
 * velocity sampling, a least-squares polynomial fit, null checks, and resource and device lookups.
 * Each composable opens a restart group, folds per-parameter change codes into a dirty mask, and
 * skips its body when nothing changed. Otherwise it builds its content, then stores a block in the
 * restart scope that re-invokes it with the original arguments. crossfadeContent hands its
 * animated state to selectableTabRow, which keeps a remembered item list and an item-to-content
 * map across recompositions. The null checks pass their exceptions through trimStackTrace so that
 * traces start at the caller.
 */
package app.compose.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.health.connect.datatypes.AggregationType;
import android.os.Build;
import android.util.Base64;

import androidx.compose.material3.b0;
import androidx.compose.material3.b4_2;
import androidx.compose.material3.c1_2;
import androidx.compose.material3.d1_2;
import androidx.compose.material3.d5_2;
import androidx.compose.material3.f1_2;
import androidx.compose.material3.i2_2;
import androidx.compose.material3.u3_2;
import androidx.compose.material3.u6_2;
import androidx.compose.material3.w1_2;
import androidx.compose.material3.w6_2;
import androidx.compose.material3.x6_2;
import androidx.datastore.preferences.protobuf.j1_2;

import aggregation.AggregationMaps;

import app.ui.ButtonLabelLambda;
import app.ui.ComposeContentLambda;
import app.ui.ComposeSlotLambda;
import app.ui.LabeledButtonLambda;
import app.ui.cards.RemovePredicate;
import app.ui.cards.SelectorDefaults;
import app.ui.cards.TabItemLambda;
import app.ui.cards.UpdateScopeBlock;
import app.ui.compose.TabState;
import app.ui.compose.TransitionSpec;
import app.ui.compose2.RecomposeUpdate;
import app.ui.screens.Applier;
import app.ui.screens.ComposeConstants;
import app.ui.screens.Composer;
import app.ui.screens.ComposerDefaults;
import app.ui.screens.ComposerImpl;
import app.ui.screens.CompositionLocal;
import app.ui.screens.CompositionLocalMap;
import app.ui.screens.RememberedScope;
import app.ui.screens.ScopeHolder;
import app.ui.screens.ScopeUpdateScope;
import app.ui.screens.SkippableUpdater;
import app.ui.screens.SlotWriter;
import app.ui.screens.State;
import app.ui3.Arrangement;
import app.ui3.BoxKt;
import app.ui3.ColumnKt;
import app.ui3.HorizontalArrangement;
import app.ui3.PaddingValues;
import app.ui3.RowKt;
import app.ui3.RowScope;
import app.ui3.RowScopeModifiers;

import collections.ArraysKt;
import collections.CollectionsKt;
import collections.EmptyList;

import combine.ContinuationWrapper;
import combine.CoroutineBlock;

import core.Unit;

import coroutines.Continuation;

import duration.Metric;

import flows.CoroutineContextHolder;
import flows.Interceptor;

import font.FontWeight;

import functions.Function0;
import functions.ItemContentFunction;
import functions.ListBuilder;
import functions.SuspendInvoker;

import geometry.Offset;

import graphics.Color2;
import graphics.SolidColor;

import intrinsics.CoroutineSingletons;

import lambda.ContentLambda;

import measure.MeasurePolicy;

import modifier.Alignment;
import modifier.HorizontalAlignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.VerticalAlignment;

import node.ComposeUiNode;
import node.ConstructorFn;
import node.LayoutNodeSetters;
import node.SetCompositeKeyHashFn;

import pointer.HistoricalChange;
import pointer.PointerEvent;

import resources.TypedArrays;

import shape.RoundedCornerShapes;

import snapshots.ItemList;
import snapshots.ItemListIterator;

import strings.Strings;

import text.TextStyle;

import theme.TextColors;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathNodeClose;
import vector.PathNodeMoveTo;
import vector.PathNodeRelativeLineTo;
import vector.PathNodeRelativeVerticalTo;
import vector.VectorDefaults;

import velocity.PointerVelocityState;
import velocity.VelocityTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class ComposeUtilsKt {
    /**
     * Stays null until isWatchDevice first asks the package manager for the watch feature, and
     * then keeps that answer for the rest of the process.
     */
    public static Boolean watchFeatureCache;
    /**
     * Stays null until isWatchDevice first queries the "cn.google" feature. After that, its value
     * alone (together with the SDK level) decides what isWatchDevice returns.
     */
    public static Boolean cnGoogleFeatureCache;
    public static Boolean cachedFlagC;
    public static Boolean cachedFlagD;
    public static ImageVector defaultIcon;
    /**
     * Filled by the first getPlayArrow call. Every later call returns this same instance instead
     * of rebuilding the path.
     */
    public static ImageVector playArrowIconCache;

    /**
     * Returns one RememberedScope per call site that survives recomposition. Only its
     * composition-local scope is refreshed on each pass.
     */
    public static final RememberedScope rememberScope(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1165786124);
        composerImpl.startGroupWithSource(206, ComposeConstants.rememberScopeSource);
        if (composerImpl.inserting) {
            SlotWriter.recordSourceInfo(composerImpl.sourceInfo);
        }
        // On the first composition, or when the slot holds anything that is not a ScopeHolder,
        // holder ends up null and a new scope is created.
        Object value = composerImpl.rememberedValue();
        ScopeHolder holder;
        if (value instanceof ScopeHolder) {
            holder = (ScopeHolder) value;
        } else {
            holder = null;
        }
        if (holder == null) {
            // The scope captures the compound key hash and parent context as they are at creation
            // time. Reused holders keep those first values.
            holder = new ScopeHolder(new RememberedScope(composerImpl, composerImpl.compoundKeyHash, composerImpl.parentContext));
            composerImpl.updateRememberedValue(holder);
        }
        CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
        RememberedScope rememberedScope = holder.scope;
        rememberedScope.getClass();
        checkParameterNotNull(currentCompositionLocalScope, "scope");
        // This runs on every pass, not only at creation, so a reused scope sees the current
        // composition locals rather than the ones from its first composition.
        rememberedScope.localScope.setValue(currentCompositionLocalScope);
        // The two endGroup calls close the replaceable group and the source group opened at the
        // top, innermost first. Dropping either leaves the slot table's groups unbalanced.
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        return rememberedScope;
    }

    // Drops every stack frame up to and including the last one of the given class.
    public static void trimStackTrace(String className, RuntimeException runtimeException) {
        // Frames are scanned from the top; lastIndex ends at the deepest match. For example,
        // frames [check, check, Foo.bar, Main.run] with class "check" give lastIndex 1, and the
        // trace becomes [Foo.bar, Main.run].
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // When no frame matches, lastIndex stays -1 and the copy starts at 0, so the trace is kept
        // whole.
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    /**
     * Despite the argument order, str comes first: prependString(5, "n=") returns "n=5".
     */
    public static String prependString(Object obj, String str) {
        return str + obj;
    }

    public static void throwReifiedUnsupported() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Builds "lateinit property <name> has not been initialized" and trims this class's frames
     * before throwing. It never returns normally.
     */
    public static void throwUninitialized(String str) {
        String message = Strings.concat("lateinit property ", str, " has not been initialized");
        j1_2 exception = new j1_2(message);
        trimStackTrace(ComposeUtilsKt.class.getName(), exception);
        throw exception;
    }

    /**
     * Looks the metric up in nine maps in a fixed order, and the first map that holds it wins. A
     * metric listed in several maps therefore gets the type from the earliest one.
     */
    public static final AggregationType toAggregationType(Metric metric) {
        checkParameterNotNull(metric, "<this>");
        AggregationType type = (AggregationType) AggregationMaps.firstLookup.get(metric);
        if (type == null) {
            type = (AggregationType) AggregationMaps.secondLookup.get(metric);
            if (type == null) {
                type = (AggregationType) AggregationMaps.thirdLookup.get(metric);
                if (type == null) {
                    type = (AggregationType) AggregationMaps.fourthLookup.get(metric);
                    if (type == null) {
                        type = (AggregationType) AggregationMaps.fifthLookup.get(metric);
                        if (type == null) {
                            type = (AggregationType) AggregationMaps.sixthLookup.get(metric);
                            if (type == null) {
                                type = (AggregationType) AggregationMaps.seventhLookup.get(metric);
                                if (type == null) {
                                    type = (AggregationType) AggregationMaps.eighthLookup.get(metric);
                                    if (type == null) {
                                        type = (AggregationType) AggregationMaps.ninthLookup.get(metric);
                                        if (type == null) {
                                            // A metric absent from all nine maps is rejected, and
                                            // its key appears in the message.
                                            throw new IllegalArgumentException("Unsupported aggregation type " + metric.key());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return type;
    }

    // Converts the long, read as unsigned, to a double.
    public static final double longToDouble(long value) {
        // The low 11 bits and the high 53 bits are converted separately; a value below 2^53
        // converts exactly, so only the final sum can round. Example: -1L gives 2047 + (2^53 - 1)
        // * 2048 = 2^64 - 1, which rounds to about 1.8446744073709552E19 instead of -1.0.
        return (value & 2047) + (((double) (value >>> 11)) * 2048.0d);
    }

    /**
     * Draws a vertically centred row with a progress bar filled to current/total, followed by a
     * "current/total" text label.
     */
    public static final void fractionProgress(int current, int total, Modifier modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1371125434);
        int dirty;
        // Each parameter owns a three-bit code in dirty. For current the code is 6 when defaulted,
        // 4 when the composer reports a change and 2 when not, tested under mask 14. total and
        // modifier use the same codes shifted by 3 and 6 bits (48/32/16 under 112, 384/256/128
        // under 896). Codes the caller already set in changed are kept unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(current) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(total) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 896) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // Skipping needs bit 0 clear and, in each of the three slots, the lowest bit set and the
        // highest bit clear. Codes 2 and 6 pass and 4 fails, so dirty 146 (2+16+128) can skip
        // while 148 (current changed) recomposes. The composer must also report that it is
        // skipping.
        if ((dirty & 731) == 146 && composerImpl.skipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                // The modifier default is applied only after the skip check, so the restart block
                // below still receives the caller's original modifier argument.
                currentModifier = emptyModifier;
            }
            VerticalAlignment centerVertically = Alignment.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rememberRowMeasurePolicy = RowKt.rememberRowMeasurePolicy(Arrangement.start, centerVertically, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            ConstructorFn constructor = LayoutNodeSetters.constructor;
            ContentLambda materializerOf = androidx.compose.ui.layout.a_2.m(currentModifier);
            // For any dirty value this evaluates to 6: the shifted slot lands in bits 13-15 before
            // mask 7168 (bits 10-12) clears it. The later materialize call therefore receives (6
            // >> 3) & 112 = 0.
            int materializerFlags = ((((((dirty >> 6) & 14) | 384) << 3) & 112) << 9) & 7168 | 6;
            // Node creation below requires the composer's applier to be an Applier.
            // throwInvalidApplier never returns, so the throw null after it is never reached.
            if (!(composerImpl.applier instanceof Applier)) {
                throwInvalidApplier();
                throw null;
            }
            composerImpl.startNode();
            // A new layout node is created only while inserting new content. On recomposition the
            // existing node is reused, and the setters below update it in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rememberRowMeasurePolicy, LayoutNodeSetters.setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalScope, LayoutNodeSetters.setCompositionLocalMap);
            SetCompositeKeyHashFn setCompositeKeyHash = LayoutNodeSetters.setCompositeKeyHash;
            // The key hash is written when inserting or when the remembered value differs from it,
            // so an unchanged hash costs no update.
            if (composerImpl.inserting || !equalsNullSafe(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.materialize((materializerFlags >> 3) & 112, materializerOf, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            RowScope rowScope = RowScope.INSTANCE;
            // A total of zero or less yields an empty bar rather than a division by zero. Example:
            // 3 of 4 gives 0.75.
            float fraction = total > 0 ? (float) current / total : 0.0f;
            Modifier clip = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.c_2.e(RowScopeModifiers.align(rowScope, emptyModifier), 6), RoundedCornerShapes.rounded(3));
            // The done colour is chosen only when the two counts are equal, which also covers 0 of
            // 0 with an empty bar.
            long color = current == total ? TextColors.done : TextColors.accent;
            CompositionLocal localColorScheme = f1_2.a;
            u3_2.c(fraction, 0, 0, 16, color, ((d1_2) composerImpl.consume(localColorScheme)).h(), composerImpl, clip);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(emptyModifier, 8), composerImpl, 6);
            String text = current + "/" + total;
            TextStyle labelStyle = ((w6_2) composerImpl.consume(x6_2.a)).l;
            u6_2.b(text, null, ((d1_2) composerImpl.consume(localColorScheme)).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 65530);
            ComposeHelpers.endNode(composerImpl, false, true, false, false);
        }
        // A null scope means nothing here reads state that can restart the group, so no block is
        // stored. Otherwise the block replays the call with the raw changed and defaults masks.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposeContentLambda(current, total, changed, defaults, currentModifier);
        }
    }

    /**
     * Fades between contents as targetState changes. It builds a transition state via
     * Animations.crossfadeState and delegates all item handling to selectableTabRow.
     */
    public static final void crossfadeContent(Object targetState, Modifier modifier, TransitionSpec animationSpec, String label, ItemContentFunction content, Composer composer, int changed, int defaults) {
        checkParameterNotNull(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-310686752);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(targetState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 112) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int specDefault = defaults & 4;
        // The animation spec slot is only ever marked as defaulted (128) and never compared
        // through the composer. This is why skipping below also requires the spec to be defaulted.
        if (specDefault != 0) {
            dirty |= 128;
        }
        int labelDefault = defaults & 8;
        String currentLabel;
        if (labelDefault != 0) {
            dirty |= 3072;
            currentLabel = label;
        } else if ((changed & 7168) == 0) {
            currentLabel = label;
            dirty |= composerImpl.changed(label) ? 2048 : 1024;
        } else {
            currentLabel = label;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.changedFn(content) ? 16384 : 8192;
        }
        TransitionSpec currentSpec;
        // The skip test covers five slots: each needs code 2 or 6, not 4, and bit 0 must be clear.
        // When an explicit animationSpec is passed, the body always runs.
        if (specDefault == 4 && (46811 & dirty) == 9362 && composerImpl.skipping()) {
            composerImpl.skipCurrentGroup();
            currentSpec = animationSpec;
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            if (specDefault != 0) {
                // The fallback spec is rebuilt on each pass that does not skip, because it is not
                // remembered here.
                currentSpec = Animations.defaultSpec(0, 0, null, 7);
            } else {
                currentSpec = animationSpec;
            }
            if (labelDefault != 0) {
                currentLabel = "Crossfade";
            }
            // The content key is passed as null with default bit 4 set, so selectableTabRow
            // substitutes SelectorDefaults.identity. The modifier and content codes pass through
            // at their existing positions in dirty.
            selectableTabRow(Animations.crossfadeState(targetState, currentLabel, composerImpl, (dirty & 8) | (dirty & 14) | ((dirty >> 6) & 112), 0), currentModifier, currentSpec, null, content, composerImpl,
                    (dirty & 112) | 512 | (dirty & 57344), 4);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block replays this function with the resolved modifier, spec and label. Its last
            // argument, 0, distinguishes it from the block selectableTabRow stores with 1.
            endRestartGroup.updateBlock = new UpdateScopeBlock(targetState, currentModifier, currentSpec, currentLabel, content, changed, defaults, 0);
        }
    }

    /**
     * Renders every item still on screen during a transition inside one Box. Items are identified
     * by contentKey and rendered through content lambdas built per item.
     */
    public static final void selectableTabRow(TabState tabState, Modifier modifier, TransitionSpec animationSpec, ListBuilder contentKey, ItemContentFunction content, Composer composer, int changed, int defaults) {
        checkParameterNotNull(tabState, "<this>");
        checkParameterNotNull(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(679005231);
        int dirty;
        // Default bits: bit 31 covers tabState, then bits 0 to 3 cover modifier, animationSpec,
        // contentKey and content. This differs from the other composables, whose first parameter
        // uses bit 0.
        if ((defaults & Integer.MIN_VALUE) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(tabState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 112) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int specDefault = defaults & 2;
        if (specDefault != 0) {
            dirty |= 128;
        }
        int keyDefault = defaults & 4;
        ListBuilder currentKey;
        if (keyDefault != 0) {
            dirty |= 3072;
            currentKey = contentKey;
        } else if ((changed & 7168) == 0) {
            currentKey = contentKey;
            dirty |= composerImpl.changedFn(contentKey) ? 2048 : 1024;
        } else {
            currentKey = contentKey;
        }
        if ((defaults & 8) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.changedFn(content) ? 16384 : 8192;
        }
        TransitionSpec currentSpec;
        // As in crossfadeContent, a caller-supplied animationSpec always forces the body to run,
        // because its slot is never compared.
        if (specDefault == 2 && (46811 & dirty) == 9362 && composerImpl.skipping()) {
            composerImpl.skipCurrentGroup();
            currentSpec = animationSpec;
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            if (specDefault != 0) {
                currentSpec = Animations.defaultSpec(0, 0, null, 7);
            } else {
                currentSpec = animationSpec;
            }
            if (keyDefault != 0) {
                currentKey = SelectorDefaults.identity;
            }
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedValue = composerImpl.rememberedValue();
            d5_2 empty = ComposerDefaults.empty;
            // The remembered item list starts with exactly the current state on first composition,
            // and persists afterwards.
            if (rememberedValue == empty) {
                ItemList newList = new ItemList();
                rememberedValue = newList;
                newList.add(tabState.getCurrentState());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endGroup(false);
            ItemList visibleItems = (ItemList) rememberedValue;
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // The map from each visible item to its remembered content lambda also survives
                // recompositions. It is cleared whenever the item list is rebuilt.
                rememberedValue2 = new LinkedHashMap<>();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            composerImpl.endGroup(false);
            Map map = (Map) rememberedValue2;
            composerImpl.startReplaceableGroup(-1621449213);
            Object currentState = tabState.getCurrentState();
            State targetState = tabState.targetState;
            // Once the transition has settled, every item but the target is dropped.
            if (equalsNullSafe(currentState, targetState.getValue()) && (visibleItems.size() != 1 || !equalsNullSafe(visibleItems.get(0), targetState.getValue()))) {
                composerImpl.startReplaceableGroup(1157296644);
                boolean stateChanged = composerImpl.changed(tabState);
                Object rememberedValue3 = composerImpl.rememberedValue();
                // A new RemovePredicate is remembered whenever tabState itself changes, so removal
                // always tests against the present state object.
                if (stateChanged || rememberedValue3 == empty) {
                    rememberedValue3 = new RemovePredicate(tabState, 0);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                composerImpl.endGroup(false);
                CollectionsKt.removeAll(visibleItems, (ListBuilder) rememberedValue3);
                // Clearing the map means the target is no longer a key. The rebuild below
                // therefore always runs right after a settle.
                map.clear();
            }
            composerImpl.endGroup(false);
            // The list and map are rebuilt only when the target has no content lambda yet, for
            // example after the target changes or after a settle.
            if (!map.containsKey(targetState.getValue())) {
                ListIterator iterator = visibleItems.listIterator();
                int index = 0;
                while (true) {
                    ItemListIterator itemIterator = (ItemListIterator) iterator;
                    if (!itemIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // Items are matched by key, not by equality, so an item whose key equals the
                    // target's key counts as the same entry.
                    if (equalsNullSafe(currentKey.invoke(itemIterator.next()), currentKey.invoke(targetState.getValue()))) {
                        break;
                    }
                    index++;
                }
                // Without a key match, the target is appended; with one, it replaces that entry in
                // place. Example: with the identity key, visible [A] and target B become [A, B],
                // while target A leaves the list at [A].
                if (index == -1) {
                    visibleItems.add(targetState.getValue());
                } else {
                    visibleItems.set(index, targetState.getValue());
                }
                map.clear();
                int size = visibleItems.size();
                // Every visible item gets a freshly built content lambda, each closing over the
                // item, the dirty mask, the spec and content.
                for (int i = 0; i < size; i++) {
                    Object item = visibleItems.get(i);
                    TabItemLambda itemLambda = new TabItemLambda(tabState, dirty, currentSpec, item, content);
                    map.put(item, ComposableLambdas.rememberComposableLambda(composerImpl, -1426421288, itemLambda));
                }
            }
            int boxFlags = (dirty >> 3) & 14;
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            ConstructorFn constructor = LayoutNodeSetters.constructor;
            ContentLambda materializerOf = androidx.compose.ui.layout.a_2.m(currentModifier);
            // This evaluates to 6 whatever boxFlags holds, so materialize below receives 0, as in
            // fractionProgress.
            int materializerFlags = ((((boxFlags << 3) & 112) << 9) & 7168) | 6;
            if (!(composerImpl.applier instanceof Applier)) {
                throwInvalidApplier();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rememberBoxMeasurePolicy, LayoutNodeSetters.setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalScope, LayoutNodeSetters.setCompositionLocalMap);
            SetCompositeKeyHashFn setCompositeKeyHash = LayoutNodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !equalsNullSafe(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.materialize((materializerFlags >> 3) & 112, materializerOf, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            composerImpl.startReplaceableGroup(-1621447954);
            int size = visibleItems.size();
            for (int i = 0; i < size; i++) {
                Object item = visibleItems.get(i);
                // Each item's content sits in a group keyed by its contentKey value, so an item's
                // composition state follows its key when items are added, removed or reordered.
                composerImpl.startGroupWithKey(-450541366, currentKey.invoke(item));
                SuspendInvoker suspendInvoker = (SuspendInvoker) map.get(item);
                // An item with no entry in the map is skipped silently and emits nothing.
                if (suspendInvoker != null) {
                    suspendInvoker.invoke(composerImpl, 0);
                }
                composerImpl.endGroup(false);
            }
            ComposeHelpers.endNode(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new UpdateScopeBlock(tabState, currentModifier, currentSpec, currentKey, content, changed, defaults, 1);
        }
    }

    /**
     * Shows a centred column with a faded icon and a message. An action button is added only when
     * both actionLabel and onAction are given.
     */
    public static final void iconMessage(ImageVector icon, String message, String actionLabel, Function0 onAction, Composer composer, int changed, int defaults) {
        checkParameterNotNull(icon, "icon");
        checkParameterNotNull(message, "message");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2113010106);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(message) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        String currentLabel;
        if (labelDefault != 0) {
            dirty |= 384;
            currentLabel = actionLabel;
        } else if ((changed & 896) == 0) {
            currentLabel = actionLabel;
            dirty |= composerImpl.changed(actionLabel) ? 256 : 128;
        } else {
            currentLabel = actionLabel;
        }
        int actionDefault = defaults & 8;
        Function0 currentAction;
        if (actionDefault != 0) {
            dirty |= 3072;
            currentAction = onAction;
        } else if ((changed & 7168) == 0) {
            currentAction = onAction;
            dirty |= composerImpl.changedFn(onAction) ? 2048 : 1024;
        } else {
            currentAction = onAction;
        }
        // Four parameter slots take part in the skip test: each needs code 2 or 6, not 4, and bit
        // 0 must be clear.
        if ((dirty & 5851) == 1170 && composerImpl.skipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            // Defaulted label and action both become null, so by default no button is shown.
            currentLabel = labelDefault != 0 ? null : currentLabel;
            if (actionDefault != 0) {
                currentAction = null;
            }
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 48);
            HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
            composerImpl.startReplaceableGroup(-483455358);
            MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangement.top, centerHorizontally, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            ConstructorFn constructor = LayoutNodeSetters.constructor;
            ContentLambda materializerOf = androidx.compose.ui.layout.a_2.m(columnModifier);
            if (!(composerImpl.applier instanceof Applier)) {
                throwInvalidApplier();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rememberColumnMeasurePolicy, LayoutNodeSetters.setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalScope, LayoutNodeSetters.setCompositionLocalMap);
            SetCompositeKeyHashFn setCompositeKeyHash = LayoutNodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !equalsNullSafe(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.materialize(0, materializerOf, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.i(emptyModifier, 64);
            CompositionLocal localColorScheme = f1_2.a;
            // The icon tint is the colour scheme value at half alpha. The message below uses the
            // same colour at 0.7 alpha, which makes the text stand out more than the icon.
            i2_2.a(icon, null, iconModifier, Color2.withAlpha(((d1_2) composerImpl.consume(localColorScheme)).e(), 0.5f), composerImpl,
                    (dirty & 14) | 432, 0);
            float spacing = 16;
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, spacing), composerImpl, 6);
            TextStyle bodyStyle = ((w6_2) composerImpl.consume(x6_2.a)).j;
            u6_2.b(message, null, Color2.withAlpha(((d1_2) composerImpl.consume(localColorScheme)).e(), 0.7f), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, (dirty >> 3) & 14, 0, 65530);
            composerImpl.startReplaceableGroup(-917568247);
            // A label without an action, or an action without a label, draws no spacer and no
            // button.
            if (currentLabel != null && currentAction != null) {
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(emptyModifier, spacing), composerImpl, 6);
                PaddingValues contentPadding = b0.a;
                // The click handler is passed as currentAction, and the label text is rendered
                // through a remembered slot lambda. The changed flags for the action come from its
                // slot in dirty.
                ButtonsKt.IconButton(currentAction, null, false, null, b0.a(TextColors.accent, composerImpl, 14), null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(composerImpl, 244347847, new ComposeSlotLambda(currentLabel, 0)), composerImpl, ((dirty >> 9) & 14) | 805306368, 494);
            }
            ComposeHelpers.endNode(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block replays the call with the resolved label and action, which are null when
            // they were defaulted.
            endRestartGroup.updateBlock = new RecomposeUpdate(icon, message, currentLabel, currentAction, changed, defaults);
        }
    }

    /**
     * Lays out a title row on the caller's modifier. A text button is added only when both
     * actionLabel and onAction are present.
     */
    public static final void titleRow(String title, Modifier modifier, String actionLabel, Function0 onAction, Composer composer, int changed, int defaults) {
        checkParameterNotNull(title, "title");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1503892193);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 112) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int labelDefault = defaults & 4;
        String currentLabel;
        if (labelDefault != 0) {
            dirty |= 384;
            currentLabel = actionLabel;
        } else if ((changed & 896) == 0) {
            currentLabel = actionLabel;
            dirty |= composerImpl.changed(actionLabel) ? 256 : 128;
        } else {
            currentLabel = actionLabel;
        }
        int actionDefault = defaults & 8;
        Function0 currentAction;
        if (actionDefault != 0) {
            dirty |= 3072;
            currentAction = onAction;
        } else if ((changed & 7168) == 0) {
            currentAction = onAction;
            dirty |= composerImpl.changedFn(onAction) ? 2048 : 1024;
        } else {
            currentAction = onAction;
        }
        if ((dirty & 5851) == 1170 && composerImpl.skipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            // As in iconMessage, defaulted label and action become null, and the button below is
            // then omitted.
            currentLabel = labelDefault != 0 ? null : currentLabel;
            if (actionDefault != 0) {
                currentAction = null;
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f), 16, 8);
            HorizontalArrangement horizontalArrangement = Arrangement.center;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rememberRowMeasurePolicy = RowKt.rememberRowMeasurePolicy(horizontalArrangement, centerVertically, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            ConstructorFn constructor = LayoutNodeSetters.constructor;
            ContentLambda materializerOf = androidx.compose.ui.layout.a_2.m(rowModifier);
            if (!(composerImpl.applier instanceof Applier)) {
                throwInvalidApplier();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, rememberRowMeasurePolicy, LayoutNodeSetters.setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalScope, LayoutNodeSetters.setCompositionLocalMap);
            SetCompositeKeyHashFn setCompositeKeyHash = LayoutNodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !equalsNullSafe(composerImpl.rememberedValue(), compositeKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.materialize(0, materializerOf, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
            TextStyle titleStyle = ((w6_2) composerImpl.consume(x6_2.a)).h;
            // The title is drawn at medium weight over the style read from the local typography.
            u6_2.b(title, null, 0L, 0L, null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                    (dirty & 14) | 196608, 0, 65502);
            composerImpl.startReplaceableGroup(1034057975);
            // The button requires both values; a missing one hides it entirely.
            if (currentLabel != null && currentAction != null) {
                ButtonsKt.TextButton(currentAction, null, false, null, null, null, null, null, null, ComposableLambdas.rememberComposableLambda(composerImpl, 1658318299, new ComposeSlotLambda(currentLabel, 1)),
                        composerImpl, ((dirty >> 9) & 14) | 805306368, 510);
            }
            ComposeHelpers.endNode(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RecomposeUpdate(title, currentModifier, currentLabel, currentAction, changed, defaults);
        }
    }

    /**
     * Draws a checkbox-style control whose label is a remembered lambda, with the accent colour
     * and white supplied to the colour builder.
     */
    public static final void labeledCheckbox(String label, boolean checked, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        checkParameterNotNull(label, "label");
        checkParameterNotNull(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1781794371);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(checked) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changedFn(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 7168) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        if ((dirty & 5851) == 1170 && composerImpl.skipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            // The label lambda is remembered under a fixed key, so recomposition reuses the same
            // lambda instance.
            ContentLambda labelContent = ComposableLambdas.rememberComposableLambda(composerImpl, -785039248, new ButtonLabelLambda(label, 0));
            float defaultSize = w1_2.a;
            b4_2 colors = w1_2.a(0L, 0L, TextColors.accent, Color2.white, composerImpl, 3455);
            int shifted = dirty >> 3;
            // Shifting dirty right by 3 aligns the slots of checked and onClick with the callee's
            // first two parameters. The modifier slot (mask 7168) keeps its position as the fourth
            // parameter.
            c1_2.c(checked, onClick, labelContent, currentModifier, false, null, null, null, colors, null, null, null, composerImpl,
                    (shifted & 112) | ((shifted & 14) | 384) | (dirty & 7168), 0, 3824);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The block replays the call with the resolved modifier and the original changed and
            // defaults masks.
            endRestartGroup.updateBlock = new LabeledButtonLambda(label, checked, onClick, currentModifier, changed, defaults);
        }
    }

    /**
     * Feeds one pointer event, including its batched historical samples, into separate x and y
     * velocity trackers. It advances a running position that pointerVelocityState carries between
     * calls.
     */
    public static final void addPointerEvent(PointerVelocityState pointerVelocityState, PointerEvent pointerEvent) {
        checkParameterNotNull(pointerVelocityState, "<this>");
        checkParameterNotNull(pointerEvent, "event");
        boolean newGesture = PointerUtils.isNewGesture(pointerEvent);
        int index = 0;
        VelocityTracker yTracker = pointerVelocityState.yTracker;
        VelocityTracker xTracker = pointerVelocityState.xTracker;
        long position = pointerEvent.position;
        // On a new gesture the running position restarts at the event position. Both trackers drop
        // their samples, so velocity from an earlier gesture cannot leak in.
        if (newGesture) {
            pointerVelocityState.lastPosition = position;
            ArraysKt.fill(xTracker.samples, null);
            xTracker.sampleCount = 0;
            ArraysKt.fill(yTracker.samples, null);
            yTracker.sampleCount = 0;
        }
        List historical = pointerEvent.historical;
        // A null history is treated as empty, and only the current position is then sampled.
        if (historical == null) {
            historical = EmptyList.INSTANCE;
        }
        int size = historical.size();
        long previousPosition = pointerEvent.previousPosition;
        while (index < size) {
            HistoricalChange historicalChange = (HistoricalChange) historical.get(index);
            // Each sample adds its movement since the previous sample to the running position,
            // rather than using the raw position. Example: running (10,10), previous (0,0),
            // history (2,0) and current (5,0) record (12,10) and then (15,10).
            long delta = Offset.minus(historicalChange.position, previousPosition);
            long accumulated = Offset.plus(pointerVelocityState.lastPosition, delta);
            pointerVelocityState.lastPosition = accumulated;
            float x = Offset.getX(accumulated);
            long timestamp = historicalChange.uptimeMillis;
            xTracker.addPosition(x, timestamp);
            yTracker.addPosition(Offset.getY(accumulated), timestamp);
            index++;
            // This advances the reference point so the next delta covers only the distance since
            // this sample.
            previousPosition = historicalChange.position;
        }
        // The event's own position is always recorded last, stamped with the event time.
        long delta = Offset.minus(position, previousPosition);
        long accumulated = Offset.plus(pointerVelocityState.lastPosition, delta);
        pointerVelocityState.lastPosition = accumulated;
        float x = Offset.getX(accumulated);
        long timestamp = pointerEvent.uptimeMillis;
        xTracker.addPosition(x, timestamp);
        yTracker.addPosition(Offset.getY(accumulated), timestamp);
    }

    /**
     * Two nulls are equal, and a null never equals a non-null; otherwise the first argument's
     * equals decides.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Throws IllegalStateException with "<str> must not be null", with this class's frames trimmed
     * from the trace.
     */
    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            IllegalStateException illegalStateException = new IllegalStateException(str.concat(" must not be null"));
            trimStackTrace(ComposeUtilsKt.class.getName(), illegalStateException);
            throw illegalStateException;
        }
    }

    /**
     * Throws a NullPointerException without a message, starting its trace at the caller.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            trimStackTrace(ComposeUtilsKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The NullPointerException message is str itself, with no suffix added.
     */
    public static void checkNotNullNamed(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            trimStackTrace(ComposeUtilsKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Same message as checkNotNullWithMessage, but throws NullPointerException instead of
     * IllegalStateException.
     */
    public static void checkNotNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            trimStackTrace(ComposeUtilsKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The message names the calling class, method and parameter, through buildNullParamMessage.
     */
    public static void checkParameterNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(buildNullParamMessage(str));
            trimStackTrace(ComposeUtilsKt.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Same message as checkParameterNotNull, but thrown as IllegalArgumentException.
     */
    public static void checkArgumentNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(buildNullParamMessage(str));
            trimStackTrace(ComposeUtilsKt.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    /**
     * Starts block as a cancellable coroutine on a wrapper that carries the continuation's own
     * context.
     */
    public static final Object runCoroutine(Continuation continuation, Function0 factory, ItemContentFunction transform, CoroutineContextHolder coroutineContextHolder, Interceptor[] interceptors) {
        CoroutineBlock block = new CoroutineBlock(null, factory, transform, coroutineContextHolder, interceptors);
        ContinuationWrapper wrapper = new ContinuationWrapper(continuation, continuation.getContext());
        Object result = WriteCallback_CancellableKt.startCoroutineCancellable(wrapper, wrapper, block);
        // A suspended start returns the suspension marker so the caller also suspends. Any other
        // outcome is reported as Unit, and the block's own result is not passed back.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns -1, 0 or 1 by direct comparison, with no subtraction that could overflow.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    // Names the first caller outside this class in the message.
    public static String buildNullParamMessage(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = ComposeUtilsKt.class.getName();
        int index = 0;
        // First, frames above this class, such as getStackTrace itself, are skipped; then every
        // consecutive frame of this class is skipped. Example: [getStackTrace,
        // buildNullParamMessage, checkParameterNotNull, Foo.bar] yields Foo.bar.
        while (!stackTrace[index].getClassName().equals(name)) {
            index++;
        }
        while (stackTrace[index].getClassName().equals(name)) {
            index++;
        }
        StackTraceElement stackTraceElement = stackTrace[index];
        // Produces, for example, "Parameter specified as non-null is null: method Foo.bar,
        // parameter name".
        StringBuilder buildMessage = ComposeHelpers.buildMessage("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ");
        buildMessage.append(str);
        return buildMessage.toString();
    }

    /**
     * The length comes from first, so second must hold at least as many elements. Example:
     * [1,2]·[3,4] = 11.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float sum = 0.0f;
        for (int i = 0; i < length; i++) {
            sum += first[i] * second[i];
        }
        return sum;
    }

    /**
     * Exposes the composer's compound key hash, the same value the composables above store in
     * their layout nodes.
     */
    public static final int getCurrentKey(Composer composer) {
        return ((ComposerImpl) composer).compoundKeyHash;
    }

    /**
     * Builds the icon on first use and caches it in playArrowIconCache for later calls.
     */
    public static final ImageVector getPlayArrow() {
        ImageVector cached = playArrowIconCache;
        if (cached != null) {
            return cached;
        }
        // The icon is 24 by 24 with a 24 by 24 viewport, so path coordinates map one to one onto
        // the icon's units.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        int blendMode = VectorDefaults.blendMode;
        SolidColor solidColor = new SolidColor(Color2.black);
        ArrayList arrayList = new ArrayList<>();
        // The path starts at (8,5), goes down 14 to (8,19), then moves by (11,-7) to (19,12) and
        // closes. This draws a right-pointing triangle filled with black.
        arrayList.add(new PathNodeMoveTo(8.0f, 5.0f));
        arrayList.add(new PathNodeRelativeVerticalTo(14.0f));
        arrayList.add(new PathNodeRelativeLineTo(11.0f, -7.0f));
        arrayList.add(PathNodeClose.INSTANCE);
        ImageVectorBuilder.addPath(builder, arrayList, solidColor);
        ImageVector build = builder.build();
        playArrowIconCache = build;
        return build;
    }

    /**
     * Maps each single-bit value from 1 to 256 to its bit position, for example 32 to 5. Zero,
     * values with several bits set such as 3, and larger values all throw.
     */
    public static int typeToIndex(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 8) {
                        if (type != 16) {
                            if (type != 32) {
                                if (type != 64) {
                                    if (type != 128) {
                                        if (type != 256) {
                                            throw new IllegalArgumentException(Strings.concat("type needs to be >= FIRST and <= LAST, type=", type));
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Never returns normally. Callers still write throw null after it so the compiler treats the
     * path as ending there.
     */
    public static final void throwInvalidApplier() {
        throw new IllegalStateException("Invalid applier".toString());
    }

    /**
     * The process's own importance is read into a fresh info object that getMyMemoryState fills
     * in.
     */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        int importance = runningAppProcessInfo.importance;
        // Only importance 100, 125 and 200 count, which RunningAppProcessInfo defines as
        // foreground, foreground service and visible. Cached, service and background levels return
        // false.
        return importance == 100 || importance == 125 || importance == 200;
    }

    /**
     * Both feature queries run at most once per process and are then served from the static
     * caches.
     */
    public static boolean isWatchDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watchFeatureCache == null) {
            watchFeatureCache = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        watchFeatureCache.booleanValue();
        if (cnGoogleFeatureCache == null) {
            cnGoogleFeatureCache = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }
        // The result depends only on the "cn.google" feature and an SDK level of at least 30. The
        // cached watch-feature answer is read but does not affect the return value.
        return cnGoogleFeatureCache.booleanValue() && Build.VERSION.SDK_INT >= 30;
    }

    // Least-squares fit of a polynomial of degree at most 2, solved through a QR decomposition.
    public static final void polynomialFit(float[] x, float[] y, int sampleCount, float[] coefficients) {
        checkParameterNotNull(x, "x");
        checkParameterNotNull(y, "y");
        checkParameterNotNull(coefficients, "coefficients");
        // Zero samples are rejected up front. A negative count is not checked here.
        if (sampleCount == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        int degree = 2;
        // The degree drops to sampleCount - 1 when there are too few points. Two samples give a
        // line through both, and one sample gives a constant.
        if (2 >= sampleCount) {
            degree = sampleCount - 1;
        }
        int termCount = degree + 1;
        float[][] basis = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            basis[row] = new float[sampleCount];
        }
        for (int sample = 0; sample < sampleCount; sample++) {
            // Row k of basis holds x^k for each sample. Row 0 is all ones and each later row
            // multiplies the previous one by x.
            basis[0][sample] = 1.0f;
            for (int row = 1; row < termCount; row++) {
                float value = basis[row - 1][sample] * x[sample];
                basis[row][sample] = value;
            }
        }
        float[][] orthonormal = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            orthonormal[row] = new float[sampleCount];
        }
        float[][] triangular = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            triangular[row] = new float[termCount];
        }
        for (int row = 0; row < termCount; row++) {
            float[] current = orthonormal[row];
            float[] source = basis[row];
            for (int sample = 0; sample < sampleCount; sample++) {
                current[sample] = source[sample];
            }
            // Gram-Schmidt step: the components along earlier orthonormal rows are subtracted,
            // using the partly reduced vector for each projection.
            for (int previousRow = 0; previousRow < row; previousRow++) {
                float[] previous = orthonormal[previousRow];
                float projection = dotProduct(current, previous);
                for (int sample = 0; sample < sampleCount; sample++) {
                    current[sample] -= previous[sample] * projection;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(current, current));
            // Repeated x values can make a power row depend on the earlier ones; for example,
            // three samples at the same x reduce row 1 to near zero. Such input, or a zero row,
            // makes the fit fail.
            if (norm < 1.0E-6f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution. TODO(sample_dev), actually determine what this means");
            }
            float inverseNorm = 1.0f / norm;
            for (int sample = 0; sample < sampleCount; sample++) {
                current[sample] *= inverseNorm;
            }
            float[] triangularRow = triangular[row];
            for (int column = 0; column < termCount; column++) {
                // The triangular factor holds each orthonormal row's projection onto the basis
                // rows. Entries below the diagonal are set to zero.
                triangularRow[column] = column < row ? 0.0f : dotProduct(current, basis[column]);
            }
        }
        // Back substitution runs from the highest degree down, so each coefficient uses the ones
        // already solved above it. Example: points (0,1) and (1,3) give degree 1 and coefficients
        // [1, 2], that is y = 1 + 2x.
        for (int row = degree; -1 < row; row--) {
            coefficients[row] = dotProduct(orthonormal[row], y);
            int next = row + 1;
            if (next <= degree) {
                int column = degree;
                while (true) {
                    coefficients[row] -= triangular[row][column] * coefficients[column];
                    if (column == next) {
                        break;
                    }
                    column--;
                }
            }
            // The diagonal entry equals the norm from the orthogonalisation step, so it is at
            // least 1.0E-6 and never zero here.
            coefficients[row] /= triangular[row][row];
        }
    }

    /**
     * Returns a list of lists of decoded byte arrays. The resource is either one string array or
     * an array of references to string arrays.
     */
    public static List loadBase64Arrays(Resources resources, int arrayId) {
        // Resource id 0 means no resource, and an empty list comes back without touching
        // resources.
        if (arrayId == 0) {
            return Collections.emptyList();
        }
        TypedArray obtainTypedArray = resources.obtainTypedArray(arrayId);
        try {
            // An empty typed array also gives an empty list; the finally block still recycles it.
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            // A first entry of type 1, which TypedValue defines as a reference, makes every entry
            // be read as the id of a nested string array. Only the first entry's type is checked.
            if (TypedArrays.getType(obtainTypedArray, 0) == 1) {
                for (int index = 0; index < obtainTypedArray.length(); index++) {
                    int resourceId = obtainTypedArray.getResourceId(index, 0);
                    // Entries that do not resolve to a resource id are skipped, so the result can
                    // be shorter than the typed array.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList arrayList2 = new ArrayList();
                        for (String str : stringArray) {
                            // Each string is decoded with Base64 flag 0, the default; malformed
                            // input makes decode throw, and the finally block still recycles.
                            arrayList2.add(Base64.decode(str, 0));
                        }
                        arrayList.add(arrayList2);
                    }
                }
            } else {
                // A plain string array yields a result with exactly one inner list.
                String[] stringArray2 = resources.getStringArray(arrayId);
                ArrayList arrayList3 = new ArrayList();
                for (String str2 : stringArray2) {
                    arrayList3.add(Base64.decode(str2, 0));
                }
                arrayList.add(arrayList3);
            }
            return arrayList;
        } finally {
            // The typed array is recycled on every exit path: both early returns, a normal return
            // and an exception.
            obtainTypedArray.recycle();
        }
    }
}
