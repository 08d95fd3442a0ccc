package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.tormeria.patient.pojo.qo.DrugDepartmentQO;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * 描述: 科室表业务层接口
 */
public interface IDrugDepartmentBusiness {

    /**
     * 描述: 新增科室表
     */
    Integer insertOrUpdateDrugDepartment(DrugDepartmentBO drugDepartmentBO);

    /**
     * 描述: 根据ID逻辑删除科室表
     */
    Integer deleteDrugDepartmentById(Object primaryKey);

    /**
     * 描述: 根据id获取科室表
     */
    DrugDepartmentBO getDrugDepartmentById(Long id);

    /**
     * 描述: 获取科室表列表,分页
     */
    PageInfo<DrugDepartmentBO> getDrugDepartmentList(PageVO pageVO, DrugDepartmentQO drugDepartmentQO);

    /**
     * 查询科室列表
     * @param drugDepartmentQO
     * @return 科室列表
     */
    PageInfo<DrugDepartmentBO> getDrugMainDepartmentList(DrugDepartmentQO drugDepartmentQO);

    /**
     * 新增科室
     * @param drugDepartmentVO 科室对象
     * @return 代码 代码="0000"时，新增成功，其他新增失败
     */
    BaseResponse<String> addDrugMainDepartment(DrugDepartmentVO drugDepartmentVO);

    /**
     * 修改科室
     * @param drugDepartmentVO 科室对象
     * @return 代码 代码="0000"时，修改成功，其他修改失败
     */
    BaseResponse<String> updateDrugMainDepartment(DrugDepartmentVO drugDepartmentVO);

}
