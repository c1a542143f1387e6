/*
 * Value class for one klan entry holding a name, an emoji, a tagline and a long color, compared
 * field by field in equals and hashed in the same order.
 */
package app.ui.screens2;

import utils.HashCombineKt;

import kotlin.jvm.internal.Intrinsics;

public final class KlanCommunity {
    public final String name;
    public final String emoji;
    public final String tagline;
    public final long color;

    public KlanCommunity(String name, String emoji, String tagline, long color) {
        this.name = name;
        this.emoji = emoji;
        this.tagline = tagline;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KlanCommunity)) {
            return false;
        }
        KlanCommunity klanCommunity = (KlanCommunity) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null text fields compare without
        // throwing.
        if (!Intrinsics.areEqual(this.name, klanCommunity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emoji, klanCommunity.emoji)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagline, klanCommunity.tagline)) {
            return false;
        }
        return this.color == klanCommunity.color;
    }

    public final int hashCode() {
        // name.hashCode() is called directly, so hashing needs a non-null name. emoji and tagline
        // are folded in through mixString, and the color's Long hash is added last.
        return Long.hashCode(this.color) + HashCombineKt.mixString(this.tagline, HashCombineKt.mixString(this.emoji, this.name.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "KlanCommunity(name=" + this.name + ", emoji=" + this.emoji + ", tagline=" + this.tagline + ", color=" + this.color + ")";
    }
}
