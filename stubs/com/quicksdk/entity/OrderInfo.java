package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the channel SDK's order: holds what is set and prints it. */
public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCpOrderID(String cpOrderID) { fields.put("cpOrderID", cpOrderID); }
    public void setGoodsName(String goodsName) { fields.put("goodsName", goodsName); }
    public void setGoodsDesc(String goodsDesc) { fields.put("goodsDesc", goodsDesc); }
    public void setCount(int count) { fields.put("count", count); }
    public void setAmount(int amount) { fields.put("amount", amount); }
    public void setGoodsID(String goodsID) { fields.put("goodsID", goodsID); }
    public void setExtrasParams(String extrasParams) { fields.put("extrasParams", extrasParams); }

    public String getCpOrderID() {
        return (String) fields.get("cpOrderID");
    }

    @Override
    public String toString() {
        return "OrderInfo" + fields;
    }
}
