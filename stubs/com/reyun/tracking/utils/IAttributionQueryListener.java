// Stand-in for the Reyun tracking SDK (com.reyun.tracking), which no registry serves: only the members the
// app calls. No network.
package com.reyun.tracking.utils;

/** The answer to an attribution query: a result code and the channel id (null when none). */
public interface IAttributionQueryListener {
    void onComplete(int code, String channelId);
}
