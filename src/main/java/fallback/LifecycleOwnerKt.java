/*
 * Resolves the lifecycle owner for composable code. The value provided through lifecycleOwnerLocal
 * is used first, and when it is null the owner is found from the current view in the view tree.
 * The composer calls placed before and after this lookup must stay paired around it.
 */
package fallback;

import android.view.View;

import androidx.compose.ui.platform.o0_2;
import androidx.lifecycle.k1_2;

import app.compose.utils.LocalFactory;
import app.compose.utils.ViewTreeOwners;

import app.ui.screens.Composer;
import app.ui.screens.ComposerImpl;
import app.ui.screens.ProvidableLocal;

public abstract class LifecycleOwnerKt {
    public static final  ProvidableLocal lifecycleOwnerLocal = LocalFactory.create(NullSupplier.INSTANCE);

    public static final k1_2 resolveLifecycleOwner( Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.h0(-584162872);
        k1_2 owner = (k1_2) composerImpl.l(lifecycleOwnerLocal);
        if (owner == null) {
            owner = ViewTreeOwners.findOwner((View) composerImpl.l(o0_2.f));
        }
        composerImpl.u(false);
        return owner;
    }
}
