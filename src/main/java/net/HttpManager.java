/*
 * Lazily builds one HTTP client, one Retrofit instance on top of it and the update API, and shares
 * them through getInstance.
 */
package net;

import api.UpdateApi;
import app.config.DebugConfig;
import f6.l_2;
import f9.u0_2;
import q8.v_2;
import q8.w_2;

/**
 * The app's one HTTP client and Retrofit instance, with the update API made from them. Requests
 * name their full URL, so the base URL only completes relative ones.
 */
public final class HttpManager {
    /**
     * volatile, so a thread that reads a non-null instance also sees its fields set.
     */
    private static volatile HttpManager instance;

    public final w_2 client;
    public final u0_2 retrofit;
    public final UpdateApi api;

    private HttpManager() {
        client = new w_2(new v_2());
        l_2 builder = new l_2();
        builder.a = DebugConfig.DEFAULT_UPDATE_URL;
        builder.b = client;
        retrofit = builder.e();
        api = retrofit.b(UpdateApi.class);
    }

    /**
     * The unlocked check keeps later calls cheap, and the second check inside the lock stops two
     * racing first calls from building two clients.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }
}
