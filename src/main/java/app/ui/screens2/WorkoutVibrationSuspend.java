/*
 * When the active workout state reports isFinished, marks the vibrated holder true and plays a
 * one-shot vibration pattern. From API 31 it goes through VibratorManager's default vibrator;
 * below that it looks up the vibrator system service by name. If no vibrator is found the pattern
 * is skipped, but vibrated is still set.
 */
package app.ui.screens2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public final class WorkoutVibrationSuspend extends x7.i_2 implements d8.e_2 {
    public final Context context;
    public final g0.l3_2 stateHolder;
    public final g0.j1_2 vibrated;

    public WorkoutVibrationSuspend(Context context, g0.l3_2 stateHolder, g0.j1_2 vibrated, v7.e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.stateHolder = stateHolder;
        this.vibrated = vibrated;
    }

    public final v7.e_2 create(Object obj, v7.e_2 continuation) {
        return new WorkoutVibrationSuspend(this.context, this.stateHolder, this.vibrated, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        WorkoutVibrationSuspend suspendLambda = (WorkoutVibrationSuspend) create((m8.a0_2) obj, (v7.e_2) obj2);
        r7.n_2 unit = r7.n_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        i3.b0.n(obj);
        // A state that is not finished returns Unit with no side effect. The cast requires an
        // ActiveWorkoutState value.
        if (((ActiveWorkoutState) this.stateHolder.getValue()).isFinished) {
            this.vibrated.setValue(Boolean.TRUE);
            // createWaveform reads these as alternating off and on durations in milliseconds,
            // starting with off: 0 wait, 100 on, 50 off, 100 on, 50 off, 200 on, 500 ms in total.
            // The -1 repeat index plays the pattern once.
            long[] timings = {0, 100, 50, 100, 50, 200};
            Context context = this.context;
            if (Build.VERSION.SDK_INT >= 31) {
                Vibrator defaultVibrator = null;
                VibratorManager vibratorManager = context.getSystemService(VibratorManager.class);
                if (vibratorManager != null) {
                    defaultVibrator = vibratorManager.getDefaultVibrator();
                }
                if (defaultVibrator != null) {
                    defaultVibrator.vibrate(VibrationEffect.createWaveform(timings, -1));
                }
            } else {
                Object systemService = context.getSystemService("vibrator");
                // The instanceof check turns a missing or unexpected service into null rather than
                // a ClassCastException.
                Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createWaveform(timings, -1));
                }
            }
        }
        return r7.n_2.a;
    }
}
