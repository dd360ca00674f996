package com.evtatec.funnywords.api;

import io.reactivex.Single;

import com.evtatec.funnywords.data.pojo.version.Version;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Response;

/**
 * 版本获取服务
 */

public interface VersionService {
    /**
     * 获取版本信息
     */
    @GET("app_version/{deviceType}")
    Single<Response<Version>> getAppVersion(@Path("deviceType") String deviceType);
}
