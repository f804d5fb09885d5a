/*
 * Registers this class with DRouter as an AdapterApi implementation; it adds no members.
 */
package app.fentavia.service;

import app.router.adapter.AdapterApi;
import com.didi.drouter.annotation.Service;

@Service(cache = 2, function = AdapterApi.class)
public final class CacheServiceImpl implements AdapterApi {
}
