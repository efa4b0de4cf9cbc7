/*
 * Finds the platform implementations with ServiceLoader when this class is first used, taking the
 * first one found; with none registered, orElseThrow fails the load.
 */
package com.evladex.configapi.platform;

import com.evladex.configapi.platform.services.IConfigScreenHelper;
import com.evladex.configapi.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IConfigScreenHelper CONFIG_SCREEN = load(IConfigScreenHelper.class);

    public static <T> T load(Class<T> service) {
        return ServiceLoader.load(service).findFirst().orElseThrow();
    }
}
