package com.sytelio.basic.manager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work off the main thread and reports it on the main thread.
 */
public class RxManager {

    /**
     * Subscribes observer to observable: the work runs on an io thread, the observer is called on
     * the main thread.
     */
    public static <T> void add(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
