/*
 * Declares the update check as a GET to a caller-supplied URL. It sends the version name and code,
 * user, product and model as query parameters, and the reply becomes an UpdateBean.
 */
package api;

import com.mz.ssreader.bean.UpdateBean;

import a7.m_2;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Asks the update server at url for the newest version of this app. user is account!password.
 */
public interface UpdateApi {
    @GET
    m_2<UpdateBean> checkUpdate(@Url String url, @Query("versionName") String versionName,
                                @Query("versionCode") long versionCode, @Query("user") String user,
                                @Query("product") String product, @Query("model") String model);
}
