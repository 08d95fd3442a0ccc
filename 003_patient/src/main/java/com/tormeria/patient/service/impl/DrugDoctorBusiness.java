/*
 * Spring service for prescription-configuration doctor records, built on BiDrugDoctorDao, with
 * paged list queries, add and update operations, and a bulk import. Paged queries work only
 * because PageHelper.startPage is called right before the DAO list query it should page. Renaming
 * a main doctor also updates prescription data through IDrugPrescriptionBusiness, inside one
 * transaction. The import matches doctors by name and fills in missing hospital and department
 * links. It looks hospitals and departments up by name through their DAOs and creates missing ones
 * through IDrugHospitalBusiness and IDrugDepartmentBusiness.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiDrugDepartmentDao;
import com.tormeria.patient.dao.BiDrugDoctorDao;
import com.tormeria.patient.dao.BiDrugHospitalDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugDepartmentBO;
import com.tormeria.patient.pojo.bo.DrugDoctorBO;
import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.tormeria.patient.pojo.qo.DrugDoctorQO;
import com.tormeria.patient.pojo.qo.PrescriptionDoctorImportQo;
import com.tormeria.patient.pojo.vo.DrugDepartmentVO;
import com.tormeria.patient.pojo.vo.DrugMainDoctorVO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugDepartmentBusiness;
import com.tormeria.patient.service.IDrugDoctorBusiness;
import com.tormeria.patient.service.IDrugHospitalBusiness;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 处方配置-医生
 *
 */
@Service
public class DrugDoctorBusiness implements IDrugDoctorBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugDoctorBusiness.class);

    @Autowired
    private BiDrugDoctorDao biDrugDoctorDao;
    @Resource
    private BiDrugHospitalDao biDrugHospitalDao;
    @Resource
    private BiDrugDepartmentDao biDrugDepartmentDao;
    @Autowired
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;
    @Autowired
    private IDrugHospitalBusiness iDrugHospitalBusiness;
    @Resource
    private IDrugDepartmentBusiness iDrugDepartmentBusiness;
    /**
     * <p>Title: 医生对象添加</p>
     * <p>Description: 医生对象添加或修改 </p>
     *
     */
    @Override
    public Integer insertOrUpdateDrugDoctor(DrugDoctorBO bo){
        //根据判断添加与修改
        Integer id;
        // A non-null, non-zero id selects update, and a null or 0 id selects insert; for example,
        // id 0 is inserted as a new row.
        if(bo.getId()!=null && bo.getId()!=0L){
            // The stored row is loaded first, so an unknown id raises a "-1" BusinessException
            // instead of running an update that matches nothing.
            DrugDoctorBO selectBo = biDrugDoctorDao.getDrugDoctorByPid(bo.getId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}", "处方配置-医生不存在");
                throw new BusinessException("-1","处方配置-医生不存在");
            }
            // Spring's copyProperties copies every readable property of bo onto the stored row,
            // nulls included, so fields left null in bo overwrite the stored values.
            BeanUtils.copyProperties(bo, selectBo);
            biDrugDoctorDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }else{
            biDrugDoctorDao.insert(bo);
            // After insert, the returned id is whatever the DAO insert left in bo's id field.
            id = bo.getId();
        }
        return id;
    }
    /**
     * <p>Title: 医生对象删除</p>
     * <p>Description: 按id删除医生对象 </p>
     *
     * @param drugDoctorId id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteDrugDoctorById(Object drugDoctorId){
        // A null id is rejected before the DAO is reached; otherwise the DAO's result count is
        // returned unchanged.
        if (drugDoctorId == null ){
            log.error("校验失败:{}", "处方配置-医生Id不能为Null");
            throw new BusinessException("-1","处方配置-医生Id不能为Null");
        }
        Integer ret = biDrugDoctorDao.deleteByPrimaryKey(drugDoctorId);
        return ret;
    }

    /**
     * <p>Title: 医生对象查询</p>
     * <p>Description: 根据id查询医生对象 </p>
     *
     * @param drugDoctorId id
     * @return com.tormeria.patient.pojo.bo.DrugDoctorBO
     */
    @Override
    public DrugDoctorBO getDrugDoctorById(Long drugDoctorId){
        DrugDoctorBO drugDoctorBO = biDrugDoctorDao.getDrugDoctorByPid(drugDoctorId);
        return drugDoctorBO;
    }
    /**
     * <p>Title: 医生列表</p>
     * <p>Description: 根据QO参数查询医生列表 </p>
     *
     */
    @Override
    public PageInfo<DrugDoctorBO> getDrugDoctorList(PageVO pageVO,DrugDoctorQO drugDoctorQO) {
        // PageHelper.startPage pages only the next query run on this thread, so it must come
        // directly before the DAO list call; PageInfo then wraps that list with its page totals.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<DrugDoctorBO> drugDoctorBOList = biDrugDoctorDao.getDrugDoctorList(drugDoctorQO);
        PageInfo<DrugDoctorBO> drugDoctorBOPageInfo = new PageInfo<>(drugDoctorBOList);
        return drugDoctorBOPageInfo;
    }

    /**
     * <p>Title: 查询主医生列表</p>
     * <p>Description: 根据QO参数查询主医生列表 </p>
     *
     * @param qo
     * @return com.github.pagehelper.PageInfo<com.tormeria.patient.pojo.bo.DrugDoctorBO>
     */
    @Override
    public PageInfo<DrugDoctorBO> getDrugMainDoctorList(DrugDoctorQO qo) {
        // Page index and size come from the query object itself rather than from a separate
        // PageVO.
        PageHelper.startPage(qo.getPageIndex(), qo.getPageSize());
        List<DrugDoctorBO> drugDoctorBOList = biDrugDoctorDao.getDrugMainDoctorList(qo);
        PageInfo<DrugDoctorBO> drugDoctorBOPageInfo = new PageInfo<>(drugDoctorBOList);
        return drugDoctorBOPageInfo;
    }

    /**
     * <p>Title: 新增主医生</p>
     * <p>Description: 新增主医生 </p>
     *
     * @param vo
     * @return java.lang.String
     */
    @Override
    public String addDrugMainDoctor(DrugMainDoctorVO vo) {

        // Names must be unique: when a doctor with this name exists, "0" is returned and nothing
        // is inserted.
        DrugDoctorBO drugDoctorBO = biDrugDoctorDao.getDrugDoctorByName(vo.getDoctorName());
        if (Objects.nonNull(drugDoctorBO)){
            log.error("医生姓名重复:{}",vo.getDoctorName());
            return "0";
        }
        DrugDoctorBO bo = new DrugDoctorBO();
        BeanUtils.copyProperties(vo,bo);
        // New main doctors always start at INITIAL_STATUS, whatever status the VO carries.
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        Integer insert = biDrugDoctorDao.insert(bo);
        // The insert count is returned as text, so a one-row insert returns "1".
        return String.valueOf(insert);
    }

    /**
     * <p>Title: 修改主医生</p>
     * <p>Description: 修改主医生 </p>
     *
     * @param vo
     * @return java.lang.String
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateDrugMainDoctor(DrugMainDoctorVO vo) {
        // A fresh BO built from the VO carries only what the caller sent, and nulls in the VO
        // reach updateByPrimaryKey as nulls; under rollbackFor Exception, a failure in the
        // prescription update also rolls back this doctor update.
        DrugDoctorBO bo = new DrugDoctorBO();
        BeanUtils.copyProperties(vo,bo);
        Integer integer = biDrugDoctorDao.updateByPrimaryKey(bo);
        // Prescription data is updated only when the VO has a non-empty doctor name.
        if (!StringUtils.isEmpty(vo.getDoctorName())){
            iDrugPrescriptionBusiness.updateMainDoctor(vo);
        }
        return String.valueOf(integer);
    }

    /**
     * Processes each import row independently. Rows whose doctor name has no match are skipped, so
     * no doctor is created. For matched doctors, only a missing hospital or department link is
     * filled, and existing links are never replaced. The method always returns null.
     */
    @Override
    public Void importDoctor(List<PrescriptionDoctorImportQo> list, HttpServletResponse response) {
        for (PrescriptionDoctorImportQo importQo:list) {
            DrugDoctorBO doctorBO=new DrugDoctorBO();
            DrugDoctorBO drugDoctorByName = biDrugDoctorDao.getDrugDoctorByName(importQo.getDoctorName());
            // A row whose name finds no doctor moves straight on to the next row.
            if (ObjectUtil.isEmpty(drugDoctorByName)){
                continue;
            }else {
                //医生已存在时，只补充缺少的医院和科室
                if (ObjectUtil.isEmpty(drugDoctorByName.getHospitalId())){
                    // The hospital is looked up by the row's hospital name only when the doctor
                    // has no hospital id yet.
                    DrugHospitalBO hospitalByName = biDrugHospitalDao.getHospitalByName(importQo.getHospName());
                    if (ObjectUtil.isNotEmpty(hospitalByName)){
                        doctorBO.setHospitalId(hospitalByName.getId());
                    }//医院信息在表中存在
                    else {//不存在的话就新增医院
                        DrugMainHospatlVO drugMainHospatlVO=new DrugMainHospatlVO();
                        drugMainHospatlVO.setHospitalName(importQo.getHospName());
                        try {
                            // The hospital service's success data is the new hospital id as text,
                            // parsed with Integer.valueOf. An error response, such as a duplicate
                            // name, leaves the hospital id unset. Any exception is caught, so one
                            // bad row does not stop the import.
                            BaseResponse<String> baseResponse = iDrugHospitalBusiness.addDrugMainHospatl(drugMainHospatlVO);
                            if (baseResponse.isSuccess()){
                                String data = baseResponse.getData();
                                doctorBO.setHospitalId(Integer.valueOf(data));
                            }
                        }catch (Exception e){
                            log.info("cuiowu");
                        }

                    }

                }

                // The department is resolved the same way as the hospital: by name when the doctor
                // has no department id, and otherwise created through the department service with
                // its failures contained.
                if (ObjectUtil.isEmpty(drugDoctorByName.getDepartmentId())){
                    DrugDepartmentBO departmentByName = biDrugDepartmentDao.getDepartmentByName(importQo.getDeptName());
                    if (ObjectUtil.isNotEmpty(departmentByName)){
                        doctorBO.setDepartmentId(departmentByName.getId());
                    }else {
                        try {
                            DrugDepartmentVO drugDepartmentVO=new DrugDepartmentVO();
                            drugDepartmentVO.setDepartmentName(importQo.getDeptName());
                            BaseResponse<String> baseResponse = iDrugDepartmentBusiness.addDrugMainDepartment(drugDepartmentVO);
                            if (baseResponse.isSuccess()){
                                String data = baseResponse.getData();
                                doctorBO.setDepartmentId(Integer.valueOf(data));
                            }
                        }catch (Exception e){
                            log.info("");
                        }
                    }
                }
                // The doctor id is copied only when at least one link was resolved. A doctor that
                // already has both ids leaves doctorBO with a null id, so the update below is
                // skipped.
                if (ObjectUtil.isNotEmpty(doctorBO.getHospitalId())||ObjectUtil.isNotEmpty(doctorBO.getDepartmentId())){
                    doctorBO.setId(drugDoctorByName.getId());
                }
                if (ObjectUtil.isNotEmpty(doctorBO.getId())){
                    // The update receives the doctor id plus only the newly resolved hospital
                    // and/or department id.
                    biDrugDoctorDao.updateDoctorInfo(doctorBO);
                }
            }

        }
        return null;
    }
}
