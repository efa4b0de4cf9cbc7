/*
 * Holds this mod's id and shared logger; init registers the ClientConfigs values as its CLIENT
 * config, which keeps its defaults until a client load reads the file.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.example.ClientConfigs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigAPI {
    public static final String MOD_ID = "configapi";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        ConfigTracker.get().register(MOD_ID, Config.ConfigType.CLIENT, new ClientConfigs());
    }
}
