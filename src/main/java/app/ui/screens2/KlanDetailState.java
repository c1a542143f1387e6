/*
 * Immutable state for one klan's detail view: the klan item, the user's membership, personal stats
 * and member count, three content lists (leaderboard, badges, forum posts), a loading flag and an
 * optional error. isRefreshing derives a refresh indicator from isLoading and klan instead of
 * storing one. copy keeps or resets fields by bit mask and takes only the loading flag and error
 * from its arguments. equals, hashCode and toString cover all nine fields.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

import com.galmelio.fitness.data.remote.dto.KlanItem;
import com.galmelio.fitness.data.remote.dto.KlanMyStats;

import java.util.List;

/**
 * klan and myStats may be null, and equals and hashCode handle that. The three lists go through
 * Intrinsics.checkNotNullParameter on construction.
 */
public final class KlanDetailState {

    /**
     * May be null; while it is null, isRefreshing returns false even during loading.
     */
    public final KlanItem klan;

    public final boolean isMember;

    public final KlanMyStats myStats;

    /**
     * Stored apart from klan; copy sets it to 0 when its bit is clear.
     */
    public final int memberCount;

    public final List leaderboard;

    public final List badges;

    public final List forumPosts;

    public final boolean isLoading;

    public final String error;

    public KlanDetailState(KlanItem klanItem, boolean member, KlanMyStats klanMyStats, int members, List leaderboardList, List badgeList, List postList, boolean loading, String errorMessage) {
        Intrinsics.checkNotNullParameter(leaderboardList, "leaderboard");
        Intrinsics.checkNotNullParameter(badgeList, "badges");
        Intrinsics.checkNotNullParameter(postList, "forumPosts");
        this.klan = klanItem;
        this.isMember = member;
        this.myStats = klanMyStats;
        this.memberCount = members;
        this.leaderboard = leaderboardList;
        this.badges = badgeList;
        this.forumPosts = postList;
        this.isLoading = loading;
        this.error = errorMessage;
    }

    // A reload while a klan is shown (pull-to-refresh); the first load shows in the content instead.
    public final boolean isRefreshing() {
        // isLoading true with klan null gives false, isLoading true with klan set gives true, and
        // isLoading false always gives false.
        return isLoading && klan != null;
    }

    // Each set bit in mask keeps that field of the given state; the others are reset.
    public static KlanDetailState copy(KlanDetailState klanDetailState, boolean loading, String errorMessage, int mask) {
        List list = null;
        // Bits: 1 klan, 2 isMember, 4 myStats, 8 memberCount, 16 leaderboard, 32 badges, 64
        // forumPosts, 128 isLoading, 256 error. For example mask 383 (every bit but 128) keeps all
        // fields and takes only isLoading from loading, so copy(s, true, null, 383) marks s as
        // loading; mask 127 keeps the seven data fields and takes both loading and errorMessage
        // from the arguments.
        KlanItem klan = (mask & 1) != 0 ? klanDetailState.klan : null;
        boolean isMember = (mask & 2) != 0 ? klanDetailState.isMember : false;
        KlanMyStats myStats = (mask & 4) != 0 ? klanDetailState.myStats : null;
        int memberCount = (mask & 8) != 0 ? klanDetailState.memberCount : 0;
        List leaderboard = (mask & 16) != 0 ? klanDetailState.leaderboard : null;
        List badges = (mask & 32) != 0 ? klanDetailState.badges : null;
        List forumPosts = (mask & 64) != 0 ? klanDetailState.forumPosts : list;
        boolean isLoading = (mask & 128) != 0 ? klanDetailState.isLoading : loading;
        String error = (mask & 256) != 0 ? klanDetailState.error : errorMessage;
        klanDetailState.getClass();
        Intrinsics.checkNotNullParameter(leaderboard, "leaderboard");
        Intrinsics.checkNotNullParameter(badges, "badges");
        Intrinsics.checkNotNullParameter(forumPosts, "forumPosts");
        return new KlanDetailState(klan, isMember, myStats, memberCount, leaderboard, badges, forumPosts, isLoading, error);
    }

    @Override
    public final boolean equals(Object klanDetailState) {
        if (this == klanDetailState) {
            return true;
        }
        if (!(klanDetailState instanceof KlanDetailState)) {
            return false;
        }
        KlanDetailState other = (KlanDetailState) klanDetailState;
        // areEqual treats two nulls as equal, so states without a klan, stats or error still
        // compare by their other fields.
        if (!Intrinsics.areEqual(this.klan, other.klan)) {
            return false;
        }
        if (this.isMember != other.isMember) {
            return false;
        }
        if (!Intrinsics.areEqual(this.myStats, other.myStats)) {
            return false;
        }
        if (this.memberCount != other.memberCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leaderboard, other.leaderboard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badges, other.badges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forumPosts, other.forumPosts)) {
            return false;
        }
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        KlanItem klanItem = this.klan;
        // Fields are folded in declaration order, starting from klan's hash times 31; a null klan,
        // myStats or error contributes 0 instead of failing.
        int memberHash = HashCombineKt.mixBoolean(this.isMember, (klanItem == null ? 0 : klanItem.hashCode()) * 31, 31);
        KlanMyStats klanMyStats = this.myStats;
        int statsHash = (memberHash + (klanMyStats == null ? 0 : klanMyStats.hashCode())) * 31;
        int loadingHash = HashCombineKt.mixBoolean(this.isLoading, HashCombineKt.mixInt(this.forumPosts.hashCode(), HashCombineKt.mixInt(this.badges.hashCode(), HashCombineKt.mixInt(this.leaderboard.hashCode(), HashCombineKt.mixInt(this.memberCount, statsHash, 31), 31), 31), 31), 31);
        String error = this.error;
        return loadingHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KlanDetailState(klan=");
        sb.append(this.klan);
        sb.append(", isMember=");
        sb.append(this.isMember);
        sb.append(", myStats=");
        sb.append(this.myStats);
        sb.append(", memberCount=");
        sb.append(this.memberCount);
        sb.append(", leaderboard=");
        sb.append(this.leaderboard);
        sb.append(", badges=");
        sb.append(this.badges);
        sb.append(", forumPosts=");
        sb.append(this.forumPosts);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        return sb.append(this.error).append(")").toString();
    }
}
