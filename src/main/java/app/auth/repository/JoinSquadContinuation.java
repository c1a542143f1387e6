/*
 * Resumes RemoteDataSource.joinSquad by recording the delivered value and calling joinSquad(null,
 * this); the null passes no data, and this object carries the state.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class JoinSquadContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public JoinSquadContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object joinSquad = this.owner.joinSquad(null, this);
        // Suspension propagates as the bare marker; completion is returned inside i_2.
        if (joinSquad == a_2.COROUTINE_SUSPENDED) {
            return joinSquad;
        }
        return new i_2(joinSquad);
    }
}
