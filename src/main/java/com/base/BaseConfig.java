package com.base;

/** Base of the app's plain config holders. */
public class BaseConfig {
    public BaseConfig() {
    }
}
