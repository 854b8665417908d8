package com.mz.ssreader.ui.curve;

import android.media.MediaPlayer;

import androidx.activity.d_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.t_2;

import config.DebugConfig;
import app.export.AppUtils;
import app.export.MainHandler;
import mainthread.MainSchedulers;
import operators.ChainedSource;
import operators.ValueSource;
import reactive.Scheduler;
import scheduled.ScheduledSource;
import schedulers.Schedulers;
import threads.ThreadScheduler;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import java.util.Objects;

/*========================
  扫码页面ViewModel
 =========================*/
public class ScanViewModel extends BaseViewModel {

    /**
     * A new id is generated for each ViewModel instance.
     */
    public final String sessionId = DebugConfig.generateId();
    public final b0_2 resultLiveData;

    public boolean handled;
    public boolean found, paused;
    public String lastCode;

    {
        resultLiveData = new b0_2(1);
        handled = found = paused = false;
        lastCode = null;
    }

    @Override
    public final void release(t_2 owner) {
        // Only disposables are cleared here; handled, found and paused keep their values.
        clearDisposables();
    }

    public final void scanCode(String code) {
        // Nothing in this class clears handled, so after the first code all later ones are ignored
        // unless the flag is reset from outside.
        if (handled) return;
        handled = true;
        found = paused = false;
        lastCode = null;

        // The completion sound is best-effort; player failures are ignored.
        try {
            MediaPlayer mMediaPlayer = MediaPlayer.create(AppUtils.getApp(), R.raw.qrcode_completed);
            mMediaPlayer.start();
            MainHandler.mainHandler.postDelayed(new d_2(17, mMediaPlayer), 500);
        } catch (Exception ignored) {

        }

        // A null code throws only after handled is set and the sound has been started.
        Objects.requireNonNull(code, "item is null");
        // The code goes through CurveImporter with Schedulers.b, then to ViewModelCallback2 on the
        // main-thread scheduler, together with the original code.
        ValueSource source = new ValueSource(3, code);
        CurveImporter importer = new CurveImporter(this);
        ChainedSource mapped = new ChainedSource(2, source, importer);
        ThreadScheduler scheduler = Schedulers.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        ScheduledSource scheduled = new ScheduledSource(mapped, scheduler, 1);
        ChainedSource subscribed = new ChainedSource(4, scheduled, scheduler);
        Scheduler mainThread = MainSchedulers.mainThread();
        new ChainedSource(3, subscribed, mainThread).subscribe(new ViewModelCallback2(this, code, 0));
    }

}
