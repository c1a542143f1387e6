/*
 * Continuation for RemoteDataSource.getProfile; invokeSuspend saves the resumed value, flags label
 * and calls getProfile with this object.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class GetProfileContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public GetProfileContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is idempotent: the OR does not change a label that is already
        // negative.
        this.label |= Integer.MIN_VALUE;
        Object profile = this.owner.getProfile(this);
        if (profile == a_2.COROUTINE_SUSPENDED) {
            return profile;
        }
        return new i_2(profile);
    }
}
