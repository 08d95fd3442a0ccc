package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.tormeria.patient.pojo.qo.DrugHospitalQO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 医院表业务层接口
 */
public interface IDrugHospitalBusiness {

    /**
     * 描述: 新增医院表
     */
    Integer insertOrUpdateDrugHospital(DrugHospitalBO drugHospitalBO);

    /**
     * 描述: 根据ID逻辑删除医院表
     */
    Integer deleteDrugHospitalById(Object primaryKey);

    /**
     * 描述: 根据id获取医院表
     */
    DrugHospitalBO getDrugHospitalById(Long id);

    /**
     * 描述: 获取医院表列表,分页
     */
    PageInfo<DrugHospitalBO> getDrugHospitalList(PageVO pageVO, DrugHospitalQO drugHospitalQO);

    /**
     * 查询医院列表
     * @param drugHospitalQO 医院QO
     * @return 医院列表
     */
    PageInfo<DrugHospitalBO> getDrugMainHospatlList(DrugHospitalQO drugHospitalQO);

    /**
     * 新增医院
     * @param drugMainHospatlVO 医院VO
     * @return 代码 代码="0000"时，新增成功，其他新增失败
     */
    BaseResponse<String> addDrugMainHospatl(DrugMainHospatlVO drugMainHospatlVO);

    /**
     * 修改医院
     * @param drugMainHospatlVO 医院VO
     * @return 代码 代码="0000"时，修改成功，其他修改失败
     */
    BaseResponse<String> updateDrugMainHospatl(DrugMainHospatlVO drugMainHospatlVO);

}
