/*
 * Declares a Kotlin suspend operation taking a URL and a NamePair progress consumer, whose
 * Continuation receives a Boolean result.
 */
package app.data.repo;

import androidx.core.util.Consumer;

import kotlin.coroutines.Continuation;

import app.detail.nav.NamePair;

public interface FileLoader {

    /**
     * 执行加载操作
     */
    Object fetchToFile(
        String url,
        Consumer<NamePair> progressCallback,
        Continuation<? super Boolean> continuation
    );


}
