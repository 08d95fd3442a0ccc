package com.tormeria.patient.pojo.dto.sync.drug;

import lombok.Data;

import java.util.List;

/**
 * @ClassName DrugPriceInfoVo
 * @Description 预加载商品价格库存接口
 **/
@Data
public class DrugPriceInfoVo {

    /**
     * his信息
     */
    private List<DrugPriceInfoDto> drugPriceInfoList;
}
