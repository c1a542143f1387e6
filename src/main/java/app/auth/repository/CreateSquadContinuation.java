/*
 * Resumption object for RemoteDataSource.createSquad: it records the resumed value, then calls
 * createSquad again with two nulls and itself.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class CreateSquadContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public CreateSquadContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of label and leaves its lower bits, the
        // saved step, unchanged.
        this.label |= Integer.MIN_VALUE;
        Object createSquad = this.owner.createSquad(null, null, this);
        if (createSquad == a_2.COROUTINE_SUSPENDED) {
            return createSquad;
        }
        return new i_2(createSquad);
    }
}
