/*
 * Keeps label and result for a suspended getKlans call and routes resumption back into that
 * method.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

/**
 * Continuation for RemoteDataSource.getKlans, re-entered with only this object.
 */
public final class GetGroupsContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public GetGroupsContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object groups = this.owner.getKlans(this);
        // Suspension is detected by reference identity with COROUTINE_SUSPENDED; any other result,
        // null included, is wrapped in a new i_2.
        if (groups == a_2.COROUTINE_SUSPENDED) {
            return groups;
        }
        return new i_2(groups);
    }
}
