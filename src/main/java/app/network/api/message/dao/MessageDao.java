/*
 * Storage operations on headline-keyed items, written as Kotlin suspend functions seen from Java:
 * each takes a Continuation and returns either the result or the coroutine-suspended marker.
 */
package app.network.api.message.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.clean.util.function.StatusValue;
import app.cpu.ads.Section;
import app.fontscale.config.session.StringPair;

public interface MessageDao {

    Object loadItemsPage(int page_size,  Continuation<? super StatusValue<List<StringPair>>> continuation);

    Object insertItem(StringPair item,  Continuation<? super Section> continuation);

    Object deleteItem(Section item,  Continuation<? super Boolean> continuation);

    /**
     * The lookup key is the headline together with the index, and updateItem takes the same pair.
     */
    Object findItemById(String headline, int index, Continuation<? super StatusValue<Section>> continuation);

    Object updateItem(String headline, StringPair item, int index,
                      Continuation<? super StatusValue<Section>> continuation);
}
