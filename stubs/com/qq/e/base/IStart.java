// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.base;

/** Marker interface: the app only tests activities with instanceof / is. */
public interface IStart {
}
