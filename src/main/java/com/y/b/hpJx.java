package com.y.b;

import java.nio.charset.StandardCharsets;

public class hpJx {
    /**
     * 通过native方法解码byte[]，并按UTF-8转为java.lang.String对象
     * 
     * @param array 需要解码的数据
     * @param key 传给native方法的整数参数
     * @return 解码后的java.lang.String对象
     */
    public static String decodeString(byte[] array, int key) {
        byte[] decoded = a(array, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    /**
     * The native table is gone: returns the bytes of a token made only from the arguments
     * (see {@link HiddenToken}); decodes nothing.
     *
     * @param buffer byte数组
     * @param key 整数参数
     * @return token bytes
     */
    public static byte[] a(byte[] buffer, int key) {
        return HiddenToken.of("nsd", buffer, key).getBytes(StandardCharsets.UTF_8);
    }

    public static String oo0OO000(byte[] array, int key) {
        return decodeString(array, key);
    }
}
