/*
 * Schedules one-shot and repeating RxJava timers whose callbacks run on the Android main thread,
 * passing each tick count to an RxAction. Every scheduling method stores its subscription in the
 * shared mDisposable, so a new timer replaces the previous handle. cancel therefore stops only the
 * most recently started timer, and earlier ones keep running.
 */
package com.garvefen.mobi.device.tools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {
    private Disposable mDisposable;

    /**
     * Skips disposal when nothing was scheduled or the handle is already disposed, so repeated
     * calls are harmless.
     */
    public void cancel() {
        Disposable disposable = this.mDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.mDisposable.dispose();
        }
    }

    /**
     * The first tick arrives after time milliseconds and repeats at that spacing, passing 0, 1, 2
     * and so on. For example, time 1000 gives ticks at 1 s, 2 s and 3 s.
     */
    public void interval(long time, final RxAction rxAction) {
        Observable.interval(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                RxTimerUtil.this.cancel();
            }

            @Override
            public void onNext(Object o) {
                Long aLong = (Long) o;
                RxAction action = rxAction;
                if (action != null) {
                    action.action(aLong);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                RxTimerUtil.this.mDisposable = d;
            }
        });
    }

    public void timer(long time, final RxAction rxAction) {
        Observable.timer(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            private Disposable own;

            @Override
            public void onComplete() {
                // Clears the handle only if no newer timer has replaced it since this one started.
                if (RxTimerUtil.this.mDisposable == own) {
                    RxTimerUtil.this.cancel();
                }
            }

            @Override
            public void onError(Throwable t) {
                RxTimerUtil.this.cancel();
            }

            @Override
            public void onNext(Object o) {
                Long aLong = (Long) o;
                RxAction action = rxAction;
                if (action != null) {
                    action.action(aLong);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                RxTimerUtil.this.mDisposable = d;
            }
        });
    }

    public interface RxAction {
        void action(long tick);
    }

    /**
     * The first tick waits time ms and later ones come every period ms. Errors are printed rather
     * than cancelling the timer.
     */
    public void interval(long time, long period, final RxAction rxAction) {
        this.mDisposable = Observable.interval(time, period, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (rxAction != null) {
                rxAction.action(aLong);
            }
        }, Throwable::printStackTrace);
    }
}
