/* Stand-in for the MMKV library (the registry serves only its native build, libmmkv.so in an aar):
 * the log levels accepted by MMKV.initialize. */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
