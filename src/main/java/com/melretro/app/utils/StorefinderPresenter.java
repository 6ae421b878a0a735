package com.melretro.app.utils;

import io.reactivex.disposables.Disposable;

/** Ends a subscription, if there is one still running. */
public final class StorefinderPresenter {

    private StorefinderPresenter() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
