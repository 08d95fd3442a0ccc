package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DictionariesConfigBO;
import com.tormeria.patient.pojo.qo.DictionariesConfigQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 描述: 字典配置表业务层接口
 */
public interface IDictionariesConfigBusiness {

    /**
     * 描述: 新增字典配置表
     */
    Integer insertOrUpdateDictionariesConfig(DictionariesConfigBO dictionariesConfigBO);

    /**
     * 描述: 根据ID逻辑删除字典配置表
     */
    Integer deleteDictionariesConfigById(Object primaryKey);

    /**
     * 描述: 根据id获取字典配置表
     */
    DictionariesConfigBO getDictionariesConfigById(Long id);

    /**
     * 描述: 获取字典配置表列表,分页
     */
    PageInfo<DictionariesConfigBO> getDictionariesConfigList(PageVO pageVO, DictionariesConfigQO dictionariesConfigQO);

    /**
     * 描述: 获取字典配置表列表
     */
    List<DictionariesConfigBO> getDictionariesConfigList(DictionariesConfigQO dictionariesConfigQO);

}
