/*
 * Subclass of BaseConfig with only a no-argument constructor.
 */
package com.evtelin;

import com.base.BaseConfig;

import java.util.LinkedHashMap;

public final class LinkedConfig extends BaseConfig {
    public LinkedConfig() {
        super();
        new LinkedHashMap();
    }
}
