/*
 * Base view model that gives subclasses a shared UiEventHolder for dialog events and a lazily
 * created container of disposables, which i() empties through clearDisposables. The lifecycle
 * callbacks a, e and g are empty so subclasses may override them, while b, c and f are final.
 */
package com.mz.ssreader.base;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v0_2;

import b7.a_2;

import holder.UiEventHolder;

/**
 * Two separate holders live in stateHolder: setState writes to showDialogEvent, while clearStateValue
 * writes null to dismissDialogEvent.
 */
public class BaseViewModel extends v0_2 implements e_2 {
    public final UiEventHolder stateHolder = new UiEventHolder(4);


    @Override
    public void a(LifecycleOwner owner) {}

    @Override
    public final void b(LifecycleOwner owner) {}

    @Override
    public final void c(LifecycleOwner owner) {}

    @Override
    public void e(LifecycleOwner owner) {}

    @Override
    public final void f(LifecycleOwner owner) {}

    @Override
    public void g(LifecycleOwner owner) {}

    // Disposes the tracked subscriptions once the view model is cleared.
    @Override
    public final void i() {
        clearDisposables();
    }

    public a_2 disposables;

    public final void addDisposable(b7.b_2 disposable) {
        // Created on the first add; clearDisposables checks for null, so it does nothing when
        // nothing was ever added.
        if (disposables == null) {
            disposables = new a_2(0);
        }
        disposables.a(disposable);
    }

    public final void clearDisposables() {
        if (disposables != null) disposables.e();
    }


    public final void clearStateValue() {
        ((b0_2) stateHolder.dismissDialogEvent).i(null);
    }

    public final void setState(Object state) {
        ((b0_2) stateHolder.showDialogEvent).i(state);
    }


}
