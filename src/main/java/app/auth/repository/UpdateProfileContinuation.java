/*
 * Carries label and result for a suspended RemoteDataSource.updateProfile call, and resumes it
 * with a null argument and this object.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class UpdateProfileContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public UpdateProfileContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE turns label 1 into -2147483647, so the step stays readable in
        // the low bits.
        this.label |= Integer.MIN_VALUE;
        Object updateProfile = this.owner.updateProfile(null, this);
        if (updateProfile == a_2.COROUTINE_SUSPENDED) {
            return updateProfile;
        }
        return new i_2(updateProfile);
    }
}
