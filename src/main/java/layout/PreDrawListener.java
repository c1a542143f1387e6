/*
 * Waits until a view has a known size, then resumes a suspended caller with that size. On each
 * pre-draw pass it asks ViewSource.currentSize. Once a size exists, it removes itself, using the
 * view's current observer if the saved one is no longer alive, and resumes the continuation. The
 * resumed flag keeps that resume to at most once, and returning true lets every draw proceed.
 */
package layout;

import android.view.ViewTreeObserver;

import coroutine.CancellableResumable;
import coroutine.Resumable;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final  ViewSource source;
    public final  ViewTreeObserver observer;
    public final  Resumable continuation;
    public boolean resumed;

    public PreDrawListener( ViewSource source,  ViewTreeObserver observer,  CancellableResumable continuation) {
        this.source = source;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSource source = this.source;
        Size it = ViewSource.currentSize(source);
        if (it != null) {
            if (this.observer.isAlive()) {
                this.observer.removeOnPreDrawListener(this);
            } else {
                ((AttachedView) source).view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(it);
            }
        }
        return true;
    }
}
