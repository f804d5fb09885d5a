package app.data.repo;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.state.store.ChargeSession;
import app.state.store.WifiNetwork;

/**
 * 数据仓库接口
 */
public interface ItemRepository {

    /**
     * 加载数据列表
     */
    Object loadItems(Continuation<? super List<WifiNetwork>> continuation);



    /**
     * 加载详情数据
     */
    Object loadItemDetail(Continuation<? super ChargeSession> continuation);
}
