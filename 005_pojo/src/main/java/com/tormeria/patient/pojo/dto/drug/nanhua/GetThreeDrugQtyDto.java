/*
 * Stock record for one goods item in one shop, linking the base goods id and custom code to a
 * stock count.
 */
package com.tormeria.patient.pojo.dto.drug.nanhua;

public class GetThreeDrugQtyDto {
    /**
     * 基础商品id
     */
    private String baseGoodsId;
    /**
     * 门店编码
     */
    private Long shopCode;
    /**
     *自定义商品编码
     */
    private String customCode;
    /**
     * 库存数量
     *
     */
    private Long stockNum;

    public String getBaseGoodsId() {
        return baseGoodsId;
    }

    /**
     * The shop code is a Long and the custom code a String, so lookups must match these types.
     */
    public Long getShopCode() {
        return shopCode;
    }

    public String getCustomCode() {
        return customCode;
    }

    /**
     * Null means the count was never set, which differs from a stock of zero.
     */
    public Long getStockNum() {
        return stockNum;
    }

    public void setBaseGoodsId(String baseGoodsId) {
        this.baseGoodsId = baseGoodsId;
    }

    public void setShopCode(Long shopCode) {
        this.shopCode = shopCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setStockNum(Long stockNum) {
        this.stockNum = stockNum;
    }
}
