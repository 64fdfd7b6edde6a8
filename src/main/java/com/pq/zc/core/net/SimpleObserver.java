package com.pq.zc.core.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer with empty hooks: start on subscribe, a value per item, finish on completion,
 * failure on error.
 */
public class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // onStart runs before handleStart.
        onStart();
        handleStart();
    }

    @Override
    public void onNext(T t) {
        // handleNext sees each item before onValue does.
        handleNext(t);
        onValue(t);
    }

    @Override
    public void onError(Throwable e) {
        // An error reaches only onFailed; handleComplete and onFinish are skipped.
        onFailed();
    }

    @Override
    public void onComplete() {
        // handleComplete runs before onFinish.
        handleComplete();
        onFinish();
    }

    public void onStart() {
    }

    public void handleStart() {
    }

    public void handleNext(T t) {
    }

    public void onValue(T t) {
    }

    public void handleComplete() {
    }

    public void onFinish() {
    }

    public void onFailed() {
    }
}
