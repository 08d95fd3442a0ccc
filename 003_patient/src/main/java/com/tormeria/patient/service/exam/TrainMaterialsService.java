/*
 * Declares training material operations: paged listing, saving, detail by id, deletion by id with
 * an operator id, and a paged list for employees.
 */
package com.tormeria.patient.service.exam;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainMaterialsListReq;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsDetailDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsListDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterialsSaveDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;
import com.tormeria.patient.utils.page.PageRequest;
import com.github.pagehelper.PageInfo;

/**
 * Only getEmpTrainMaterList wraps its result in BaseResponse. The other list returns a bare
 * PageInfo, and save and delete return void, so they report no outcome through a return value.
 */
public interface TrainMaterialsService {
    /**
     * 训练材料列表
     */
    PageInfo<PsExamTrainMaterialsVo> getList(TrainMaterialsListDto condition);

    /**
     * 保存训练材料
     */
    void save(TrainMaterialsSaveDto condition);

    /**
     * 训练材料明细
     */
    TrainMaterialsDetailDto materialsDetail(String id);

    /**
     * 删除训练资料
     */
    void delete(String id, String operatorId);

    /**
     * This PageRequest is com.tormeria.patient.utils.page.PageRequest, a different class from the
     * framework PageRequest used by ExamManageService.
     */
    BaseResponse<PageInfo<EmpTrainMaterialsListDto>> getEmpTrainMaterList(PageRequest<EmpTrainMaterialsListReq> pageRequest);
}
