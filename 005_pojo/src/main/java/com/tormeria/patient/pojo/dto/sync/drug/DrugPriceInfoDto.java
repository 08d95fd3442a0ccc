package com.tormeria.patient.pojo.dto.sync.drug;

import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * @ClassName DrugPriceInfoDto
 * @Description 药品价格信息
 **/
@Data
public class DrugPriceInfoDto {

    /**
     * 商家门店编码 his编码（必填），所有数值平台将根据his编码传值，当his编码为空时，平台将找不到商家门店。
     */
    private String poiCode;


    /**
     * * 门店优先级（可选），默认为主配送门店 * 数值越小优先级越高，相同则根据门店距离优先 * 在配送半径内时不考虑配送费相关因素。 * 距离仍然相同则根据门店接入顺序排列
     */
    private List<Integer> channelIds;


    /**
     * 商品价格 key为skuCode，val为价格（单位：分）
     */
    private Map<String, Double> skuPrices;
}
