/*
 * Re-enters RemoteDataSource.getSquads with this object after recording the value it was resumed
 * with.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class GetSquadsContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public GetSquadsContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object squads = this.owner.getSquads(this);
        // The marker goes back unwrapped so that suspension propagates; any finished value, null
        // included, is placed in a new i_2.
        if (squads == a_2.COROUTINE_SUSPENDED) {
            return squads;
        }
        return new i_2(squads);
    }
}
