/*
 * Enum fixture: the holder must expose each constant's private code field.
 */
package com.welrilia.common.constholder.consts;

public enum Level {
    LOW(1), HIGH(9);

    private final int code;

    Level(int code) {
        this.code = code;
    }
}
