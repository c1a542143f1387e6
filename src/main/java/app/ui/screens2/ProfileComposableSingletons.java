/*
 * Holds eight prebuilt composable values for the profile screen. Each is made by one i3.d0_2.i
 * call with its own int key, a body from FitnessScreenContent, ScreenLambdas or HomeComposables,
 * and false. Callers read the public fields or getKlanLambdaC.
 */
package app.ui.screens2;

/**
 * Each field is static final, so it is created once on first class load and every use shares it.
 */
public abstract class ProfileComposableSingletons {
    public static final n0.c_2 klanLambdaA = i3.d0_2.i(-1342605833, FitnessScreenContent.PROFILE_TITLE, false);
    public static final n0.c_2 klanLambdaB = i3.d0_2.i(-1461070455, FitnessScreenContent.SIGN_OUT, false);
    public static final n0.c_2 klanLambdaC = i3.d0_2.i(-1623728111, FitnessScreenContent.CANCEL_BUTTON, false);
    public static final n0.c_2 klanLambdaD = i3.d0_2.i(-2130174281, ScreenLambdas.lambda28, false);
    public static final n0.c_2 klanLambdaE = i3.d0_2.i(1266661920, ScreenLambdas.lambda29, false);
    public static final n0.c_2 klanLambdaF = i3.d0_2.i(-634340936, HomeComposables.settingsItem, false);
    public static final n0.c_2 klanLambdaG = i3.d0_2.i(-2072141884, HomeComposables.aboutCard, false);
    public static final n0.c_2 klanLambdaH = i3.d0_2.i(552636406, HomeComposables.headerItem, false);

    /**
     * Returns the shared klanLambdaC instance, never a new one.
     */
    public static n0.c_2 getKlanLambdaC() {
        // Callers that read the public field directly and callers that use this getter get the
        // same object.
        return klanLambdaC;
    }
}
