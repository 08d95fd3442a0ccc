/*
 * Declares the operations on the drug lines of a prescription: saving a list of line requests
 * under a prescription id and patient id, reading one line by record id or by drug id, listing a
 * prescription's lines as DTOs or BOs, paged queries, batch insert and a status update for
 * integration pushes. Methods are keyed either by the line's own id or by the owning prescription
 * id (mainId).
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.dto.DrugInformationDto;
import com.tormeria.patient.pojo.dto.PrescriptionDrugPrescriptionSaveDto;
import com.tormeria.patient.pojo.qo.DrugPrescriptionDetailQO;
import com.tormeria.patient.pojo.vo.main.SaveDrugPrescriptionDetailVO;
import com.tormeria.patient.pojo.vo.main.UpdateIntegrateMainStatusVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 处方详情(DrugPrescriptionDetail)BUSINESS接口
 *
 */
public interface IDrugPrescriptionDetailBusiness {
    /**
     * 删除
     *
     * @param id
     * @return 删除数量
     */
    Integer deleteDrugPrescriptionDetailById(String id);

    /**
     * 保存处方详情
     */
    PrescriptionDrugPrescriptionSaveDto saveDrugPrescriptionDetail(List<SaveDrugPrescriptionDetailVO> requestVO, String mainId, String patientId);

    /**
     * 获取详情
     *
     * @param id
     * @return
     */
    DrugPrescriptionDetailBO getDrugPrescriptionDetailById(String id);

    /**
     * 根据drugId获取详细信息
     *
     * @param drugId
     * @return
     */
    DrugPrescriptionDetailBO getDrugPrescriptionDetailByDrugId(String drugId);

    /**
     * 获取列表
     *
     * @param pageVO 分页信息
     * @param qo     条件
     * @return
     */
    PageInfo<DrugPrescriptionDetailBO> getDrugPrescriptionDetailList(PageVO pageVO, DrugPrescriptionDetailQO qo);

    /**
     * 获取详情
     *
     * @param mainId 处方单id
     * @return
     */
    List<DrugInformationDto> getDrugInformationDto(String mainId);

    /**
     * Takes the same prescription id as getDrugInformationDto but returns the lines as business
     * objects instead of DTOs.
     */
    List<DrugPrescriptionDetailBO> getDrugDetailBOList(String mainId);

    /**
     * 批量插入处方单详情数据
     */
    Integer batchInsertDetail(List<DrugPrescriptionDetailBO> drugPrescriptionDetailBOList);

    /**
     * 推送相关的更新
     * @param vo
     */
    void updateIntegrateMainStatus(UpdateIntegrateMainStatusVO vo);
}
