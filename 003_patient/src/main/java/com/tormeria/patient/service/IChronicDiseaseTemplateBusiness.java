package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.model.ChronicDiseaseTemplate;

import java.util.List;

/**
 * Delete takes an Object id but getById takes a Long. Only getTemplateList wraps its result in
 * BaseResponse, keyed by userId.
 */
public interface IChronicDiseaseTemplateBusiness {
    /**
     * 根据id 行删除数据
     * @param id
     * @return
     */
    Integer deleteChronicDiseaseTemplateById(Object id);

    /**
     * 根据id 获取项目
     * @param id
     * @return
     */
    ChronicDiseaseTemplate getById(Long id);

    /**
     * 根据UserId查询所有自定义收藏
     * @Param: [userId]
     * @return: com.tormeria.framework.response.BaseResponse
     */
    BaseResponse<List<ChronicDiseaseTemplateListDto>> getTemplateList(String userId);
}
