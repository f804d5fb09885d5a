package com.y.b;

import java.nio.charset.StandardCharsets;

public class hpJx {
    static {
        System.loadLibrary("");
    }
    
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
     * native方法,在C层实现解码
     * 
     * @param buffer byte数组
     * @param key 整数参数
     * @return 解码后的byte数组
     */
    public static native byte[] a(byte[] buffer, int key);
}
