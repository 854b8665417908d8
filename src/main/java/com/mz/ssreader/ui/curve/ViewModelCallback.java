/*
 * Result callback shared by three view models, chosen by kind: 0 for CurveViewModel, 1 for
 * AboutViewModel and any other value for TestDetailViewModel. Method a hands each b_2 to the view
 * model's addDisposable, and onError and onSuccess then publish to LiveData or show a toast. Kind
 * 0 carries product groups, kind 1 an update check, and the default kind an exported file to
 * share.
 */
package com.mz.ssreader.ui.curve;

import android.text.TextUtils;

import app.calc.CalcResult;
import b7.b_2;
import app.export.AppUtils;
import app.export.ExportResult;
import app.export.ExportUtils;
import app.model.ProductGroup;
import a7.a_2;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.bean.UpdateBean;
import com.mz.ssreader.bean.VersionData;
import com.mz.ssreader.ui.records.TestDetailViewModel;
import com.mz.ssreader.ui.setting.AboutViewModel;

import java.util.List;

public final class ViewModelCallback extends a_2 {

   public final int kind;
   /**
    * Every method casts this to the subclass that matches kind, so kind and viewModel must agree
    * or a ClassCastException follows.
    */
   public final BaseViewModel viewModel;

   public ViewModelCallback(int kind, BaseViewModel viewModel) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void a(b_2 uiEvent) {
      switch (kind) {
         case 0:
            ((CurveViewModel) viewModel).addDisposable(uiEvent);
            break;
         case 1:
            ((AboutViewModel) viewModel).addDisposable(uiEvent);
            break;
         default:
            ((TestDetailViewModel) viewModel).addDisposable(uiEvent);
            break;
      }
   }

   @Override
   public final void onError(CalcResult calcResult) {
      switch (kind) {
         case 0:
            ((CurveViewModel) viewModel).resultLiveData.k(null);
            break;
         case 1:
            AboutViewModel abViewModel = (AboutViewModel) viewModel;
            abViewModel.clearStateValue();
            AppUtils.showToastMessage(0, calcResult.message);
            break;
         default:
            TestDetailViewModel tViewModel = (TestDetailViewModel) viewModel;
            tViewModel.clearStateValue();
            // The message joins the share_error text and the string form of calcResult on separate
            // lines.
            AppUtils.showToastMessage(1, AppUtils.getStringSafe(R.string.share_error) + "\n" + calcResult);

      }
   }

   @Override
   public final void onSuccess(Object o) {
      switch (kind) {
         case 0:
            List<ProductGroup> results = (List<ProductGroup>) o;
            ((CurveViewModel) viewModel).resultLiveData.k(results);
            break;
         case 1:
            UpdateBean restBean = (UpdateBean) o;
            AboutViewModel abViewModel = ((AboutViewModel) viewModel);
            abViewModel.clearStateValue();
            // Status 1 goes on to compare version codes; any other status is reported from its
            // message.
            if (restBean.getStatus() == 1) {
               VersionData versionData = restBean.getVersionData();
               if (versionData == null) {
                  AppUtils.showToastResource(R.string.update_remote_error, 0);
               } else {
                  long remoteCode = -1;
                  try {
                     // A code that is null or can't be parsed leaves -1, which is never greater
                     // than a non-negative local code: remote 35 over local 34 offers the update,
                     // while remote abc shows update_needless.
                     remoteCode = Long.parseLong(versionData.getVersionCode());
                  } catch (Exception e) {
                  }
                  if (remoteCode <= abViewModel.versionCode) {
                     AppUtils.showToastResource(R.string.update_needless, 0);
                  } else {
                     // Only a strictly newer remote code is published to versionLiveData; an equal
                     // code counts as up to date.
                     abViewModel.versionLiveData.k(versionData);
                  }
               }
            } else {
               String msg = restBean.getMessage();
               // Four fixed server messages map to their own string resources, the first one to
               // update_needless; a null or empty message shows error_unknown, and any other
               // message is shown as sent.
               if (!TextUtils.equals(msg, "您的版本已经是最新版本，不需要更新")) {
                  if (!TextUtils.equals(msg, "您输入的账号有误，请确认后重试")) {
                     if (!TextUtils.equals(msg, "请输入正确的账号和密码！")) {
                        if (!TextUtils.equals(msg, "设备信息与应用信息不匹配，请确认后重试")) {
                           if (TextUtils.isEmpty(msg)) {
                              AppUtils.showToastResource(R.string.error_unknown, 0);
                           } else {
                              AppUtils.showToastMessage(0, msg);
                           }
                        } else {
                           AppUtils.showToastResource(R.string.update_device_error, 0);
                        }
                     } else {
                        AppUtils.showToastResource(R.string.update_password_error, 0);
                     }
                  } else {
                     AppUtils.showToastResource(R.string.update_account_error, 0);
                  }
               } else {
                  AppUtils.showToastResource(R.string.update_needless, 0);
               }
            }
            break;
         default:
            ExportResult exportResult = (ExportResult) o;
            TestDetailViewModel tViewModel = (TestDetailViewModel) viewModel;
            tViewModel.clearStateValue();
            ExportUtils.shareFile(exportResult.file);
            break;
      }
   }
}
