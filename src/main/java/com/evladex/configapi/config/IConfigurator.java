/*
 * Called once per config, at registration, with a fresh builder.
 */
package com.evladex.configapi.config;

/**
 * Declares the values of one config on the builder.
 */
public interface IConfigurator {
    void configure(ConfigBuilder builder);
}
