/*
 * Resumes RemoteDataSource.uploadAvatar: the incoming value is stored in result, and
 * uploadAvatar(null, this) is called again.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class UploadAvatarContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteDataSource owner;

    public UploadAvatarContinuation(RemoteDataSource remoteDataSource, e_2 continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadAvatar = this.owner.uploadAvatar(null, this);
        // The marker is returned without wrapping so that suspension reaches the caller; any other
        // value is wrapped in a new i_2.
        if (uploadAvatar == a_2.COROUTINE_SUSPENDED) {
            return uploadAvatar;
        }
        return new i_2(uploadAvatar);
    }
}
