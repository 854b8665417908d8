package com.mz.ssreader.ui.check;

import app.export.AppUtils;

/**
 * Observes a check-screen loading task (restore, product or batch load). kind 1 is the only kind:
 * its target is a CheckViewModel. Each message the task emits is toasted; when the task ends, the
 * record and items are republished and the screen is enabled.
 */
public final class CheckTaskObserver implements a7.g_2 {

    public final CheckViewModel model;

    public CheckTaskObserver(int kind, CheckViewModel model) {
        this.model = model;
    }

    @Override
    public final void a(b7.b_2 disposable) {
        model.addDisposable(disposable);
    }

    @Override
    public final void p(Object message) {
        AppUtils.showToastMessage(1, (String) message);
    }

    @Override
    public final void onError(Throwable e) {
        AppUtils.showToastMessage(1, String.valueOf(e.getMessage()));
        model.publishDefaults();
    }

    @Override
    public final void b() {
        model.publishDefaults();
    }
}
