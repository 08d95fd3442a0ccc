package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugFrequencyBO;
import com.tormeria.patient.pojo.dto.DrugFrequencyDto;
import com.tormeria.patient.pojo.qo.DrugFrequencyQO;
import com.tormeria.patient.pojo.vo.DrugFrequencyVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 频率(首页)表业务层接口
 */
public interface IDrugFrequencyBusiness {

    /**
     * 描述: 根据ID逻辑删除频率(首页)表
     */
    Integer deleteDrugFrequencyById(Object primaryKey);

    /**
     * 描述: 根据id获取频率(首页)表
     */
    DrugFrequencyBO getDrugFrequencyById(String id);

    /**
     * 描述: 获取频率(首页)表列表,分页
     */
    PageInfo<DrugFrequencyBO> getDrugFrequencyList(PageVO pageVO, DrugFrequencyQO drugFrequencyQO);

    /**
     * 查询频率列表
     * @param drugFrequencyVO DrugFrequency对象
     * @return 频率列表
     */
    PageInfo<DrugFrequencyDto> getDrugFrequencyPageList(DrugFrequencyVO drugFrequencyVO);

}
