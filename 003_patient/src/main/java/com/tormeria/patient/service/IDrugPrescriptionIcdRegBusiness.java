package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugPrescriptionIcdRegBO;
import com.tormeria.patient.pojo.qo.DrugPrescriptionIcdRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 开方时的ICD诊断(DrugPrescriptionIcdReg)BUSINESS接口
 *
 */
public interface IDrugPrescriptionIcdRegBusiness {

    /**
     * 插入or更新
     *
     * @param bo
     * @return id - 主键自增
     */
    Integer insertOrUpdateDrugPrescriptionIcdReg(DrugPrescriptionIcdRegBO bo);
    /**
     * 保存处方诊断信息
     *
     * @param regIds
     * @param firstDiagnosisCode
     * @param id
     */
    Integer savePrescriptionIcd(List<String> regIds, String firstDiagnosisCode, String id);


    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugPrescriptionIcdRegById(Integer id);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugPrescriptionIcdRegBO getDrugPrescriptionIcdRegById(Long id);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugPrescriptionIcdRegBO> getDrugPrescriptionIcdRegList(PageVO pageVO, DrugPrescriptionIcdRegQO qo);

    /**
     * 批量插入处方诊断数据
     */
    Integer batchInsertMainIcd(List<DrugPrescriptionIcdRegBO> drugPrescriptionIcdRegBOList);
}
