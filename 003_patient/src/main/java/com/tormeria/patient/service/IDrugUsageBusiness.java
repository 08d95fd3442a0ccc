package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugUsageBO;
import com.tormeria.patient.pojo.dto.DrugUsageDto;
import com.tormeria.patient.pojo.qo.DrugUsageQO;
import com.tormeria.patient.pojo.vo.DrugUsageVO;
import com.tormeria.patient.pojo.vo.UsageDosageVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 药品用法(DrugUsage) BUSINESS接口
 *
 */
public interface IDrugUsageBusiness {

    /**
     * 删除
     *
     * @param frequncyId
     * @return 删除数量
     */
    Integer deleteDrugUsageById(Object frequncyId);

    /**
     * 获取详情
     *
     * @param frequncyId
     * @return
     */
    DrugUsageBO getDrugUsageById(Long frequncyId);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugUsageBO> getDrugUsageList(PageVO pageVO, DrugUsageQO qo);

    /**
     * 获取列表
     *
     * @param qo     条件
     * @return
     */
    PageInfo<DrugUsageDto> getDrugUsagePageList(DrugUsageVO qo);

    /**
     * 获取用药天数
     *
     * @param vo
     * @return
     */
    Integer getUsageDrugDays(UsageDosageVO vo);

}
