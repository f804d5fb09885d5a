/*
 * Registers this class with DRouter as a FilterApi implementation; it adds no members.
 */
package app.fentavia.preload;

import app.router.filter.FilterApi;
import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = FilterApi.class)
public final class PreloadService implements FilterApi {
}
