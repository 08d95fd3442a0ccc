package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugInteractionBO;
import com.tormeria.patient.pojo.dto.DrugInteractionDto;
import com.tormeria.patient.pojo.vo.DrugInteractionVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 药品相互作用业务层接口
 */
public interface IDrugInteractionBusiness {

    /**
     * 描述: 新增药品相互作用
     */
    Integer insertOrUpdateDrugInteraction(DrugInteractionBO drugInteractionBO);

    /**
     * 描述: 根据ID逻辑删除药品相互作用
     */
    Integer deleteDrugInteractionById(Object primaryKey);

    /**
     * 描述: 根据id获取药品相互作用
     */
    DrugInteractionBO getDrugInteractionById(Long id);

    /**
     * 描述: 查询药品相互作用,分页
     */
    PageInfo<DrugInteractionDto> queryDrugInteraction(DrugInteractionVO drugInteractionVO);

}
