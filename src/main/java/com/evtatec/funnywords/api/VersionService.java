package com.evtatec.funnywords.api;

import b.b.k;

import com.evtatec.funnywords.data.pojo.version.Version;

import d.c.f;
import d.c.s;
import d.m;

/**
 * 版本获取服务
 */

public interface VersionService {
    /**
     * 获取版本信息
     */
    @f(a = "app_version/{deviceType}")
    k<m<Version>> getAppVersion(@s(a = "deviceType") String deviceName);
}
