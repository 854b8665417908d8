/*
 * Handles a scanned code for curve import. scanCode accepts a code only while handled is false,
 * resets found, paused and lastCode, and plays a completion sound. It then sends the code through
 * CurveImporter to CalibrationResultObserver. g only calls clearDisposables and leaves handled as
 * it is, and nothing in this class sets handled back to false.
 */
package com.mz.ssreader.ui.curve;

import android.media.MediaPlayer;

import androidx.activity.d_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.LifecycleOwner;

import app.config.DebugConfig;
import app.export.AppUtils;
import app.export.MainHandler;
import a7.l_2;
import j7.c_2;
import j7.l0_2;
import m7.j_2;
import r7.e_2;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import java.util.Objects;

/*========================
  扫码页面ViewModel
 =========================*/
public class ScanViewModel extends BaseViewModel {

    /**
     * Code of the reader model: the product types it measures, as digits.
     */
    public final String modelCode = DebugConfig.generateId();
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
    public final void g(LifecycleOwner owner) {
        clearDisposables();
    }

    public final void scanCode(String code) {
        // For two codes in a row, the first sets handled and the second returns here.
        if (handled) return;
        handled = true;
        found = paused = false;
        lastCode = null;

        try {
            // Creating or starting the sound can fail; the exception is swallowed so the import
            // still runs.
            MediaPlayer mMediaPlayer = MediaPlayer.create(AppUtils.getApplication(), R.raw.qrcode_completed);
            mMediaPlayer.start();
            MainHandler.mainHandler.postDelayed(new d_2(17, mMediaPlayer), 500);
        } catch (Exception ignored) {

        }

        // A null code throws here, after handled is already true, so later codes are ignored as
        // well.
        Objects.requireNonNull(code, "item is null");
        // The code goes through CurveImporter with Schedulers.b, then to CalibrationResultObserver
        // on the main-thread scheduler, together with the original code.
        l0_2 source = new l0_2(3, code);
        CurveImporter importer = new CurveImporter(this);
        c_2 mapped = new c_2(2, source, importer);
        j_2 scheduler = e_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        k7.b_2 scheduled = new k7.b_2(mapped, scheduler, 1);
        c_2 subscribed = new c_2(4, scheduled, scheduler);
        l_2 mainThread = z6.b_2.a();
        new c_2(3, subscribed, mainThread).c(new CalibrationResultObserver(this, code, 0));
    }

}
