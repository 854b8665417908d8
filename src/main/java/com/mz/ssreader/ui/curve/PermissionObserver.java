/*
 * Permission observer whose kind picks the behaviour. Kinds 0 and 1 react to a PermissionState for
 * a scan screen: they finish the screen on DENIED, and on GRANTED they post a CurveDeferredTask
 * carrying the saved Bundle onto a view of that screen. The default kind wraps another Observer
 * and forwards a value only when the owner's AtomicBoolean flag is set.
 */
package com.mz.ssreader.ui.curve;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.b0_2;

import app.binding.BaseScanBinding;
import app.binding.ScannerBaseBinding;
import app.permission.PermissionState;

import com.mz.ssreader.ui.common.ScanDeviceActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PermissionObserver implements Observer {

   public final int kind;
   /**
    * Owner and extra are cast per kind: the activity and its Bundle for kinds 0 and 1, otherwise
    * the flag holder and the wrapped observer.
    */
   public final Object owner;
   public final Object extra;

   public PermissionObserver(int kind, Object o1, Object o2) {
      this.kind = kind;
      this.owner = o1;
      this.extra = o2;
   }

   @Override
   public final void onChanged(Object o) {
      switch (kind) {
         case 0:
            ScanActivity activity1 = (ScanActivity) owner;
            Bundle bundle1 = (Bundle) extra;
            PermissionState state1 = (PermissionState) o;
            // Posting to the view queues the task on the view's message queue instead of running
            // it inside this callback; any state other than DENIED or GRANTED does nothing.
            if (state1 == PermissionState.DENIED) {
               activity1.finish();
            } else if (state1 == PermissionState.GRANTED) {
               ((ScannerBaseBinding) activity1.binding).frame.post(new CurveDeferredTask(1, activity1, bundle1));
            }
            break;

         case 1:
            ScanDeviceActivity activity2 = (ScanDeviceActivity) owner;
            Bundle bundle2 = (Bundle) extra;
            PermissionState state2 = (PermissionState) o;
            if (state2 == PermissionState.DENIED) {
               activity2.finish();
            } else if (state2 == PermissionState.GRANTED) {
               ((BaseScanBinding) activity2.binding).cameraView.post(new CurveDeferredTask(4, activity2, bundle2));
            }
            break;
         default:
            b0_2 permissionLiveData = (b0_2) owner;
            Observer observer = (Observer) extra;
            // Deliver only while a value is pending, clearing the flag
            if (((AtomicBoolean) permissionLiveData.m).compareAndSet(true, false)) {
               observer.onChanged(o);
            }
            break;
      }
   }
}
