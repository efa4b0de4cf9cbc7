/*
 * Side reported by IPlatformHelper; on SERVER a server start also loads common configs.
 */
package com.evladex.configapi.api;

public enum Environment {
    CLIENT, SERVER
}
