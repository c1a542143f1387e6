/*
 * Resumption object for AuthRepository.verifyOtp; invokeSuspend stores the delivered value, sets
 * the sign bit of label and calls verifyOtp with two nulls and this object.
 */
package app.auth.repository;

import r7.i_2;
import v7.e_2;
import w7.a_2;
import x7.c_2;

public final class VerifyOtpContinuation extends c_2 {
    public Object savedArg;
    public AuthRepository savedReceiver;
    public int label;
    public Object result;
    public final AuthRepository owner;

    public VerifyOtpContinuation(AuthRepository authRepository, e_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object otpResult = this.owner.verifyOtp(null, null, this);
        // Suspension is detected by identity with COROUTINE_SUSPENDED and passed on as is;
        // completion yields i_2 around the OTP result.
        if (otpResult == a_2.COROUTINE_SUSPENDED) {
            return otpResult;
        }
        return new i_2(otpResult);
    }
}
