/*
 * Runs the two update actions of the about screen, chosen by kind. Kind 0 asks UpdateApi whether a
 * newer version exists. It sends the view model's version name and code plus a channel and user
 * built from MMKV values, and ViewModelCallback passes the reply back to that view model. Any
 * other kind downloads the apk described by the activity's versionData into a file from
 * ExportUtils. It uses a client copied from the shared HttpManager client with a progress
 * interceptor added, and DownloadObserver receives the outcome. The download branch needs
 * versionData and versionDialog to be set first, which UiStateObserver does when it creates the
 * dialog with this class at kind 1.
 */
package com.mz.ssreader.ui.setting;

import a7.l_2;
import a7.m_2;

import api.DownloadApi;
import api.UpdateApi;


import callback.DownloadObserver;
import callback.ProgressInterceptor;

import com.mz.ssr990.R;
import com.mz.ssreader.bean.UpdateBean;
import com.mz.ssreader.bean.VersionData;
import com.mz.ssreader.ui.curve.ViewModelCallback;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;

import f9.u0_2;

import app.handler.ResultHandler;

import j7.i0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m7.j_2;

import net.HttpManager;

import app.net.HttpResponseBody;
import q8.v_2;
import q8.w_2;

import kotlin.collections.CollectionsKt;

import app.export.AppUtils;
import app.export.ExportUtils;

// kind 0: check for an update, otherwise: download the new apk
public final class AboutUpdateConsumer implements d7.ClickAction {
    /**
     * Only 0 selects the update check; every other value selects the download branch.
     */
    public final int kind;
    public final AboutActivity activity;

    public AboutUpdateConsumer(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
        case 0: {
            // The check_update state is set on the view model before the request is built; the
            // reply later reaches the same view model through ViewModelCallback.
            AboutViewModel viewModel = (AboutViewModel) activity.viewModel;
            viewModel.setState(R.string.check_update);
            String versionName = viewModel.versionName;
            long versionCode = viewModel.versionCode;
            MMKV kv = MMKV.i();
            String channel = kv.g(DebugConfig.UPDATE_URL_KEY, DebugConfig.DEFAULT_UPDATE_URL);
            // The account and password values are joined with "!" into one user argument, e.g.
            // "abc" and "123" become "abc!123".
            String user = kv.g(DebugConfig.UPDATE_ACCOUNT_KEY, DebugConfig.DEFAULT_UPDATE_ACCOUNT) + "!"
                    + kv.g(DebugConfig.UPDATE_PASSWORD_KEY, DebugConfig.DEFAULT_UPDATE_PASSWORD);
            // The two trailing literal arguments are the same for every check; only channel,
            // version name, version code and user vary.
            m_2<UpdateBean> request = ((UpdateApi) HttpManager.getInstance().api)
                    .checkUpdate(channel, versionName, versionCode, user,
                            "\u4fbf\u643a\u5f0f\u8ff7\u4f60\u8bd5\u7eb8\u6761\u8bfb\u6570\u4eea",
                            "SSR990");
            j_2 io = r7.e_2.b;
            // requireNonNull makes a missing io scheduler fail here with "scheduler is null"
            // instead of deeper inside the chain.
            Objects.requireNonNull(io, "scheduler is null");
            k7.b_2 subscribed = new k7.b_2(request, io, 1);
            j7.c_2 onIo = new j7.c_2(4, subscribed, io);
            l_2 mainThread = z6.b_2.a();
            // The chain wraps the request stage by stage, using io twice before the mainThread
            // stage; ViewModelCallback kind 1 receives the result for viewModel.
            new j7.c_2(3, onIo, mainThread).c(new ViewModelCallback(1, viewModel));
            break;
        }
        default: {
            // file stays null if createFile throws, because the exception is swallowed, so the
            // null check below treats a throw and a null return the same way.
            File file = null;
            VersionData data = activity.versionData;
            try {
                // The name joins release date and version name, e.g. "R1" and "2.0" give
                // "SSR990_R1_2.0.apk".
                file = ExportUtils.createFile("SSR990_" + data.getReleaseDate() + "_" + data.getVersionName() + ".apk");
            } catch (Exception ignore) {
            }
            if (file == null) {
                String content = AppUtils.getStringSafe(R.string.error_apk_generate);
                // A failed file creation ends the flow here: the version dialog closes and a toast
                // shows error_apk_generate. versionDialog must be non-null at this point.
                activity.versionDialog.dialog.dismiss();
                AppUtils.showToastMessage(1, content);
                return;
            }
            HttpManager manager = HttpManager.getInstance();
            w_2 client = (w_2) manager.client;
            // builder carrying over all settings of the shared client
            v_2 builder = new v_2();
            builder.a = client.b;
            builder.b = client.c;
            Iterable clientInterceptors = (Iterable) client.d;
            ArrayList interceptors = builder.c;
            // The shared client's interceptors and network interceptors are appended to the
            // builder's lists; the first list is cleared again further down.
            CollectionsKt.addAll(interceptors, clientInterceptors);
            Iterable clientNetworkInterceptors = (Iterable) client.e;
            ArrayList networkInterceptors = builder.d;
            CollectionsKt.addAll(networkInterceptors, clientNetworkInterceptors);
            builder.e = client.f;
            builder.f = client.g;
            builder.g = client.h;
            builder.h = client.i;
            builder.i = client.j;
            builder.j = client.k;
            builder.k = client.l;
            builder.l = client.m;
            builder.m = client.n_2;
            builder.n = client.o;
            builder.o = client.p;
            builder.p = client.q;
            builder.q = client.r;
            builder.r = client.s;
            builder.s = client.t;
            builder.t = client.u;
            builder.u = client.v;
            builder.v = client.w;
            builder.w = client.x;
            builder.x = client.y;
            builder.y = client.z;
            builder.z = client.A;
            // The two values built from 5 minutes overwrite builder.w and builder.x, which had
            // just been copied from client.x and client.y.
            TimeUnit unit = TimeUnit.MINUTES;
            builder.w = r8.a_2.b(5L, unit);
            builder.x = r8.a_2.b(5L, unit);
            // ProgressInterceptor kind 0 is added after the copy, so it sits at the end of the
            // network list behind the shared client's network interceptors.
            networkInterceptors.add(new ProgressInterceptor(0, activity));
            // Clearing the first list drops every interceptor copied from client.d. The network
            // list, including the progress interceptor, is kept.
            interceptors.clear();
            // The download client is built only after all builder changes, so it carries the
            // five-minute values and both edited lists.
            w_2 downloadClient = new w_2(builder);
            u0_2 retrofit = (u0_2) manager.retrofit;
            // The retrofit builder starts from the shared retrofit and gets downloadClient in its
            // b field before DownloadApi is created from it.
            f6.l_2 retrofitBuilder = new f6.l_2(retrofit);
            retrofitBuilder.b = downloadClient;
            a7.e_2<HttpResponseBody> download = ((DownloadApi) retrofitBuilder.e().b(DownloadApi.class))
                    .download(data.getDownloadUrl());
            j_2 io = r7.e_2.b;
            Objects.requireNonNull(io, "scheduler is null");
            i0_2 subscribed = new i0_2(download, io, 1);
            i0_2 onIo = new i0_2(subscribed, io, 2);
            // ResultHandler kind 3 holds the target file; DownloadObserver kind 0 gets the
            // activity and is attached last.
            ResultHandler saveToFile = new ResultHandler(3, file);
            new j7.i_2(onIo, saveToFile, 2).e(z6.b_2.a()).f(new DownloadObserver(0, activity));
            break;
        }
        }
    }
}
