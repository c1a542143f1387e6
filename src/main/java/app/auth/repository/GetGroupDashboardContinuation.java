/*
 * Holds label and result for a suspended dashboard call; invokeSuspend saves the value it receives
 * before it re-enters getKlanDashboard.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

/**
 * Continuation for RemoteDataSource.getKlanDashboard; re-entry passes null and this object.
 */
public final class GetGroupDashboardContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public GetGroupDashboardContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry in label: a label of 1 becomes -2147483647, and its low bits
        // still hold step 1.
        this.label |= Integer.MIN_VALUE;
        Object groupDashboard = this.owner.getKlanDashboard(null, this);
        // The marker passes through unwrapped; completion yields an i_2 around the returned value.
        if (groupDashboard == a_2.COROUTINE_SUSPENDED) {
            return groupDashboard;
        }
        return new i_2(groupDashboard);
    }
}
