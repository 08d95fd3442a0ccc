package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugUnitBO;
import com.tormeria.patient.pojo.qo.DrugUnitQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 药品单位（字典）(DrugUnit) BUSINESS接口
 *
 */
public interface IDrugUnitBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id
     */
    String insertOrUpdateDrugUnit(DrugUnitBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugUnitById(Object id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugUnitBO getDrugUnitById(String id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugUnitBO> getDrugUnitList(PageVO pageVO, DrugUnitQO qo);

    /**
     * 获取列表
     *
     * @param type
     * @return
     */
    List<DrugUnitBO> getDrugUnitList(Integer type);


}
