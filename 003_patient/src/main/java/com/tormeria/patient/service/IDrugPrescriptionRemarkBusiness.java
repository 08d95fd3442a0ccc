package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugPrescriptionRemarkBO;
import com.tormeria.patient.pojo.dto.DrugPrescriptionRemarkDto;
import com.tormeria.patient.pojo.qo.DrugPrescriptionRemarkQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 处方单备注(DrugPrescriptionRemark)BUSINESS接口
 *
 */
public interface IDrugPrescriptionRemarkBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id
     */
    String insertOrUpdateDrugPrescriptionRemark(DrugPrescriptionRemarkBO bo);

    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugPrescriptionRemarkById(String id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugPrescriptionRemarkBO getDrugPrescriptionRemarkById(String id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugPrescriptionRemarkBO> getDrugPrescriptionRemarkList(PageVO pageVO, DrugPrescriptionRemarkQO qo);

    /**
     * 获取处方单对应的备注列表
     *
     * @param mainId
     * @return
     */
    List<DrugPrescriptionRemarkDto> getDrugPrescriptionRemarkDtos(String mainId);
}
