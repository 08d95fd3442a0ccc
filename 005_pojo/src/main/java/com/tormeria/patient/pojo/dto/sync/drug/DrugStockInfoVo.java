package com.tormeria.patient.pojo.dto.sync.drug;

import lombok.Data;

import java.util.List;

/**
 * <p>
 * 预加载商品库存接口
 * </p>
 *
 * @ClassName DrugStockInfoVo
 **/
@Data
public class DrugStockInfoVo {

    /**
     * Stock counts arrive as strings, unlike the Double prices in DrugPriceInfoDto.
     */
    private List<DrugStockInfoDto> drugStockInfoList;


}
