package com.user.quchelian.qcl.listeners;

import java.util.Map;

/**
 * Description :  商品数据 价格变化回调
 */
public interface OnShoppingCartChangeListener {

    /**
     * 价格变化
     * @param money 商品价格
     * @param allNum 商品数量
     */
    void changeMoney(double money, String allNum);

    /**
     * 数据回调
     * @param cartSelectData 数据表
     */
    void dataChange(Map<Integer, Integer> cartSelectData);
}
