package com.pq.zc.core.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a delay or countdown: onData for each tick, onStart once the wait is over (the
 * next step starts), onFinish when it ends in an error.
 */
public abstract class LoadCallback<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so the wait cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onData(t);
    }

    /**
     * An error reaches onFinish only; onStart is never called after it.
     */
    @Override
    public void onError(Throwable e) {
        onFinish();
    }

    /**
     * Normal completion is what starts the next step.
     */
    @Override
    public void onComplete() {
        onStart();
    }

    public abstract void onData(T t);

    public abstract void onStart();

    public abstract void onFinish();
}
