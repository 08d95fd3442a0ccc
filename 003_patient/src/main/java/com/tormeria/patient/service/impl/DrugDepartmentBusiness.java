/*
 * Service for prescription department records with two write styles. A generic insert-or-update
 * merges into the stored row, while the department-dictionary add and update methods enforce
 * unique department names and answer with BaseResponse. That update also pushes the changed
 * department to the prescription service inside one transaction. List reads are paged with
 * PageHelper, using either a separate page object or the query's own page fields.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiDrugDepartmentDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.tormeria.patient.pojo.qo.DrugDepartmentQO;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugDepartmentBusiness;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * <p>
 *  接口服务实现类
 * </p>
 *
 */
@Service
public class DrugDepartmentBusiness implements IDrugDepartmentBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugDepartmentBusiness.class);
    @Autowired
    private BiDrugDepartmentDao biDrugDepartmentDao;
    @Autowired
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;

    /**
     * 新增或修改 处方配置-科室信息表
     * @param bo
     * @return
     */
    @Override
    public Integer insertOrUpdateDrugDepartment(DrugDepartmentBO bo) {

        // A null or zero id inserts; any other id must match a stored row, whose properties are
        // then overwritten by the request, nulls included.
        Integer id;
        if(bo.getId() != null && bo.getId() != 0){
            //查询原有数据
            DrugDepartmentBO selectBo = biDrugDepartmentDao.getDrugDepartmentByPid(bo.getId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "处方配置-科室不存在");
                throw new BusinessException("-1", "处方配置-科室不存在");
            }
            //cp数据
            BeanUtils.copyProperties(bo, selectBo);
            biDrugDepartmentDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }else{
            biDrugDepartmentDao.insert(bo);
            id = bo.getId();
        }

        return id;
    }

    /**
     * 删除 处方配置-科室信息表信息
     * @param drugDepartmentId
     * @return
     */
    @Override
    public Integer deleteDrugDepartmentById(Object drugDepartmentId) {
        // Only null is rejected; the DAO's delete count is returned unchanged.
        if(drugDepartmentId == null){
            log.error("校验失败:{}", "处方配置-科室Id不能为Null");
            throw new BusinessException("-1", "处方配置-科室Id不能为Null");
        }
        Integer ret = biDrugDepartmentDao.deleteByPrimaryKey(drugDepartmentId);
        return ret;
    }


    /**
     * 查询 单条处方配置-科室信息表信息
     * @param drugDepartmentId
     * @return
     */
    @Override
    public DrugDepartmentBO getDrugDepartmentById(Long drugDepartmentId) {
        DrugDepartmentBO drugDepartmentBO = biDrugDepartmentDao.getDrugDepartmentByPid(drugDepartmentId);
        return drugDepartmentBO;
    }

    /**
     * 查询 列表查询处方配置-科室信息表信息
     * @param drugDepartmentQO
     * @return
     */
    @Override
    public PageInfo<DrugDepartmentBO> getDrugDepartmentList(PageVO pageVO, DrugDepartmentQO drugDepartmentQO) {
        // PageHelper.startPage pages the next query on this thread, so it must stay immediately
        // before the DAO call.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<DrugDepartmentBO> drugDepartmentBOList = biDrugDepartmentDao.getDrugDepartmentList(drugDepartmentQO);
        //用PageInfo对结果进行包装
        PageInfo<DrugDepartmentBO> drugDepartmentBOPageInfo = new PageInfo<>(drugDepartmentBOList);
        return drugDepartmentBOPageInfo;
    }

    /**
     * 列表查询医保电子处方科室字典信息
     * @param qo
     * @return PageInfo<DrugDepartmentBO>
     */
    @Override
    public PageInfo<DrugDepartmentBO> getDrugMainDepartmentList(DrugDepartmentQO qo) {
        // Page index and size come from the query object itself here, not from a separate page
        // object.
        PageHelper.startPage(qo.getPageIndex(), qo.getPageSize());
        List<DrugDepartmentBO> drugDepartmentBOList = biDrugDepartmentDao.getDrugMainDepartmentList(qo);
        //用PageInfo对结果进行包装
        PageInfo<DrugDepartmentBO> drugDepartmentBOPageInfo = new PageInfo<>(drugDepartmentBOList);
        return drugDepartmentBOPageInfo;
    }


    /**
     *
     * 新增医保电子处方科室字典信息
     * @param vo
     * @return BaseResponse<String>
     */
    @Override
    public BaseResponse<String> addDrugMainDepartment(DrugDepartmentVO vo) {
        // Any existing row with the same name blocks the add; the error is returned as a response,
        // not thrown.
        DrugDepartmentBO departmentBO=biDrugDepartmentDao.getDepartmentByName(vo.getDepartmentName());
        if(Objects.nonNull(departmentBO)){
            log.error("科室名称重复:{}",vo.getDepartmentName());
            return BaseResponse.error("科室名称重复!");
        }
        DrugDepartmentBO bo= new DrugDepartmentBO();
        BeanUtils.copyProperties(vo,bo);
        // New dictionary entries always start in the initial status, whatever status the request
        // carried.
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        biDrugDepartmentDao.insert(bo);
        // The response carries, as text, the id the bo holds after the insert.
        return BaseResponse.success(String.valueOf(bo.getId()));
    }

    /**
     * 修改电子处方院内科室字典信息
     * @param vo
     * @return BaseResponse<String>
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateDrugMainDepartment(DrugDepartmentVO vo) {
        DrugDepartmentBO departmentBO=biDrugDepartmentDao.getDepartmentByName(vo.getDepartmentName());
        // A name match is a conflict only when it belongs to a different id, so saving a
        // department under its own current name passes.
        if(Objects.nonNull(departmentBO)&&!vo.getId().equals(departmentBO.getId())){
            return BaseResponse.error("科室名称重复!");
        }
        DrugDepartmentBO bo= new DrugDepartmentBO();
        // The bo is built from the request alone, not merged with the stored row as in the generic
        // update, and the response returns the DAO's update count as text.
        BeanUtils.copyProperties(vo,bo);
        Integer integer = biDrugDepartmentDao.updateByPrimaryKey(bo);

        // Spring's StringUtils.isEmpty treats only null and empty as empty, so any other name
        // syncs the prescription records. Because of the transaction, a failure in that sync also
        // rolls back the department update.
        if(!StringUtils.isEmpty(vo.getDepartmentName())){
            //同步更新医保电子处方信息
            iDrugPrescriptionBusiness.updateMainDepartment(vo);
        }
        return BaseResponse.success(String.valueOf(integer));
    }
}
