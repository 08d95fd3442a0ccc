package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.DrugDoctorBO;
import com.tormeria.patient.pojo.qo.DrugDoctorQO;
import com.tormeria.patient.pojo.qo.PrescriptionDoctorImportQo;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 描述: 医生表业务层接口
 */
public interface IDrugDoctorBusiness {

    /**
     * 描述: 新增医生表
     */
    Integer insertOrUpdateDrugDoctor(DrugDoctorBO drugDoctorBO);

    /**
     * 描述: 根据ID逻辑删除医生表
     */
    Integer deleteDrugDoctorById(Object primaryKey);

    /**
     * 描述: 根据id获取医生表
     */
    DrugDoctorBO getDrugDoctorById(Long id);

    /**
     * 描述: 获取医生表列表,分页
     */
    PageInfo<DrugDoctorBO> getDrugDoctorList(PageVO pageVO, DrugDoctorQO drugDoctorQO);

    /**
     * 查询医生列表
     * 
     * @param drugDoctorQO
     * @return 医生列表
     */
    PageInfo<DrugDoctorBO> getDrugMainDoctorList(DrugDoctorQO drugDoctorQO);

    /**
     * 新增医生
     * 
     * @param drugMainDoctorVO 请求参数
     * @return 操作结果
     */
    String addDrugMainDoctor(DrugMainDoctorVO drugMainDoctorVO);

    /**
     * 修改医生
     * 
     * @param drugMainDoctorVO 请求参数
     * @return 操作结果
     */
    String updateDrugMainDoctor(DrugMainDoctorVO drugMainDoctorVO);

    /**
     * 导入医生
     * 
     * @param prescriptionDoctorImportQos 医生集合
     * @param response 响应值
     */
    Void importDoctor(List<PrescriptionDoctorImportQo> prescriptionDoctorImportQos, HttpServletResponse response);

}
