/*
 * State holder used to resume RemoteDataSource.getEliteTips; invokeSuspend records the value
 * handed in and calls getEliteTips(this) again.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class GetEliteTipsContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public GetEliteTipsContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is OR-ed in, so a label of 2 becomes -2147483646 and keeps 2 in its
        // low bits.
        this.label |= Integer.MIN_VALUE;
        Object eliteTips = this.owner.getEliteTips(this);
        if (eliteTips == a_2.COROUTINE_SUSPENDED) {
            return eliteTips;
        }
        return new i_2(eliteTips);
    }
}
