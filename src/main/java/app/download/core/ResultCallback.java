/*
 * Contract for handing string-keyed lists of CleanEntity to a ContentItem consumer under an int
 * limit, and for halting that delivery through stop.
 */
package app.download.core;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

import app.data.room.entity.CleanEntity;
import app.clean.util.function.ContentItem;

public interface ResultCallback {
    /**
     * 启动任务执行流程。
     */
    void deliver(Map<String, ? extends List<CleanEntity>> classMap, Consumer<ContentItem> contentConsumer, final int maxFilesPerClass);

    void stop();
}
