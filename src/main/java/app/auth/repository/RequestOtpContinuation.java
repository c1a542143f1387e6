/*
 * Resumption object for AuthRepository.requestOtp, owned by the repository rather than by
 * RemoteDataSource; it stores the delivered value and calls requestOtp(null, this) again.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class RequestOtpContinuation extends c_2 {
    public AuthRepository savedReceiver;
    public int label;
    public Object result;
    public final AuthRepository owner;

    public RequestOtpContinuation(AuthRepository authRepository, e_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object otpResult = this.owner.requestOtp(null, this);
        // An identity check on the marker: suspension goes back to the caller as is, and a
        // finished value goes back inside i_2.
        if (otpResult == a_2.COROUTINE_SUSPENDED) {
            return otpResult;
        }
        return new i_2(otpResult);
    }
}
