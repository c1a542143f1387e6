/*
 * Continuation for RemoteDataSource.getChallenges, which takes no argument besides this object;
 * invokeSuspend stores the resumed value and re-enters it.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class GetChallengesContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public GetChallengesContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry; the low bits, which hold the step reached,
        // are kept.
        this.label |= Integer.MIN_VALUE;
        Object challenges = this.owner.getChallenges(this);
        if (challenges == a_2.COROUTINE_SUSPENDED) {
            return challenges;
        }
        return new i_2(challenges);
    }
}
