package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.model.StoreActivity;
import lombok.Data;

/**
 * 门店活动表扩展实体
 */
@Data
public class StoreActivityResDTO extends StoreActivity {

    /**
     * 门店个数
     */
    private Integer storeCount;
}
