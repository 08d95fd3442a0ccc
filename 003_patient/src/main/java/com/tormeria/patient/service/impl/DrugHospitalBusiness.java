/*
 * Maintains hospital records through BiDrugHospitalDao and mirrors main-hospital adds and updates
 * to an external prescription circulation service by POSTing the VO as JSON. Adding checks that
 * the name is unique, sets the initial status and generates a hospital code before the local
 * insert and the remote call. Updating with a name also updates prescription data through
 * IDrugPrescriptionBusiness, then re-reads the stored row before posting it. Results are wrapped
 * in BaseResponse; DrugDoctorBusiness's import reads the success data of an add as the new
 * hospital id.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiDrugHospitalDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.tormeria.patient.pojo.qo.DrugHospitalQO;
import com.tormeria.patient.pojo.vo.DrugMainHospatlVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDrugHospitalBusiness;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 处方配置-医院
 *
 */
@Service
public class DrugHospitalBusiness implements IDrugHospitalBusiness {

    private static final Logger log = LoggerFactory.getLogger(DrugHospitalBusiness.class);

    @Autowired
    private BiDrugHospitalDao biDrugHospitalDao;

    /**
     * This is the base URL for the remote hospital endpoints, read from the
     * prescriptionCirculationUrl property; the add and update paths are appended to it.
     */
    @Value("${prescriptionCirculationUrl}")
    private String prescriptionCirculation;

    @Autowired
    @Lazy
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;

    /**
     * This prefix is prepended to a UUID to form each generated hospital code.
     */
    private static final String DTP_PREFIX = "DTP";
    /**
     * <p>Title: 医院对象添加</p>
     * <p>Description: 医院对象添加或修改 </p>
     *
     */
    @Override
    public Integer insertOrUpdateDrugHospital(DrugHospitalBO bo){
        //根据判断添加与修改
        Integer id;
        // A non-null, non-zero id selects update, after checking the row exists; a null or 0 id
        // selects insert.
        if(bo.getId()!=null && bo.getId()!=0L){
            DrugHospitalBO selectBo = biDrugHospitalDao.getDrugHospitalByPid(bo.getId());
            if (selectBo == null) {
                log.error("校验失败:{}", "处方配置-医院不存在");
                throw new BusinessException("-1","处方配置-医院不存在");
            }
            BeanUtils.copyProperties(bo, selectBo);
            biDrugHospitalDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }else{
            biDrugHospitalDao.insert(bo);
            id = bo.getId();
        }
        return id;
    }
    /**
     * <p>Title: 医院对象删除</p>
     * <p>Description: 按id删除医院对象 </p>
     *
     * @param drugHospitalId id
     * @return java.lang.Integer
     */
    @Override
    public Integer deleteDrugHospitalById(Object drugHospitalId){
        if (drugHospitalId == null ){
            log.error("校验失败:{}", "处方配置-医院Id不能为Null");
            throw new BusinessException("-1","处方配置-医院Id不能为Null");
        }
        Integer ret = biDrugHospitalDao.deleteByPrimaryKey(drugHospitalId);
        return ret;
    }

    /**
     * <p>Title: 医院对象查询</p>
     * <p>Description: 根据id查询医院对象 </p>
     *
     * @param drugHospitalId id
     * @return com.tormeria.patient.pojo.bo.DrugHospitalBO
     */
    @Override
    public DrugHospitalBO getDrugHospitalById(Long drugHospitalId){
        // The Long id is narrowed with intValue for the DAO lookup, and a null id throws
        // NullPointerException here.
        DrugHospitalBO drugHospitalBO = biDrugHospitalDao.getDrugHospitalByPid(drugHospitalId.intValue());
        return drugHospitalBO;
    }
    /**
     * <p>Title: 医院列表</p>
     * <p>Description: 根据QO参数查询医院列表 </p>
     *
     */
    @Override
    public PageInfo<DrugHospitalBO> getDrugHospitalList(PageVO pageVO,DrugHospitalQO drugHospitalQO) {
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<DrugHospitalBO> drugHospitalBOList = biDrugHospitalDao.getDrugHospitalList(drugHospitalQO);
        PageInfo<DrugHospitalBO> drugHospitalBOPageInfo = new PageInfo<>(drugHospitalBOList);
        return drugHospitalBOPageInfo;
    }

    /**
     * <p>Title: 查询主医院中台</p>
     * <p>Description: 查询主医院中台 </p>
     *
     * @param qo
     * @return com.github.pagehelper.PageInfo<com.tormeria.patient.pojo.bo.DrugHospitalBO>
     */
    @Override
    public PageInfo<DrugHospitalBO> getDrugMainHospatlList(DrugHospitalQO qo) {
        PageHelper.startPage(qo.getPageIndex(), qo.getPageSize());
        List<DrugHospitalBO> drugHospitalBOList = biDrugHospitalDao.getDrugMainHospatlList(qo);
        PageInfo<DrugHospitalBO> drugHospitalBOPageInfo = new PageInfo<>(drugHospitalBOList);
        return drugHospitalBOPageInfo;
    }

    /**
     * <p>Title: 新增主医院中台</p>
     * <p>Description: 新增主医院中台 </p>
     *
     * @param vo
     * @return com.tormeria.framework.response.BaseResponse<java.lang.String>
     */
    @Override
    public BaseResponse<String> addDrugMainHospatl(DrugMainHospatlVO vo) {
        // A duplicate name returns an error response before anything is inserted or sent to the
        // remote service.
        DrugHospitalBO drugHospitalBO = biDrugHospitalDao.getHospitalByName(vo.getHospitalName());
        if (Objects.nonNull(drugHospitalBO)){
            log.error("医院名称重复:{}",vo.getHospitalName());
            return BaseResponse.error("医院名称重复！");
        }
        DrugHospitalBO bo = new DrugHospitalBO();
        // Status and code are set on the VO before the copy, so both the local row and the JSON
        // body carry them; the code is "DTP" followed by the 32 hex characters of a hyphen-free
        // UUID.
        vo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        String simpleUUID = IdUtil.simpleUUID();
        vo.setHospitalCode(DTP_PREFIX + simpleUUID);
        BeanUtils.copyProperties(vo,bo);
        biDrugHospitalDao.insert(bo);

        String json = JSON.toJSONString(vo);
        // The remote POST runs after the local insert, and its response is only logged, so the
        // return value reflects the local insert alone.
        String result = HttpRequest.post(prescriptionCirculation + "/api/hospital/v1/addHospital").body(json).execute()
                .body();
        log.info("处方云平台新增医院数据: {}", result);

        // Success data is the inserted row's id as text, which callers such as the doctor import
        // parse back into an Integer.
        return BaseResponse.success(String.valueOf(bo.getId()));
    }

    /**
     * <p>Title: 修改主医院中台</p>
     * <p>Description: 修改主医院中台 </p>
     *
     * @param vo
     * @return com.tormeria.framework.response.BaseResponse<java.lang.String>
     */
    @Override
    public BaseResponse<String> updateDrugMainHospatl(DrugMainHospatlVO vo) {
        DrugHospitalBO drugHospitalBO = biDrugHospitalDao.getHospitalByName(vo.getHospitalName());
        // A name match is allowed only when it is the record being updated; when a match exists,
        // vo's id must be non-null for the equals call.
        if (Objects.nonNull(drugHospitalBO) && !vo.getId().equals(drugHospitalBO.getId())){
            return BaseResponse.error("医院名称重复！");
        }
        DrugHospitalBO bo = new DrugHospitalBO();
        BeanUtils.copyProperties(vo,bo);
        // The BO is built fresh from the VO, so nulls in the VO are passed to updateByPrimaryKey.
        Integer integer = biDrugHospitalDao.updateByPrimaryKey(bo);
        if (!StringUtils.isEmpty(vo.getHospitalName())){
            iDrugPrescriptionBusiness.updateMainHospatl(vo);

            // The stored row is re-read and copied onto the VO, so the JSON sent out carries the
            // full saved record rather than only the fields the caller supplied.
            DrugHospitalBO drugHospitalByPid = biDrugHospitalDao.getDrugHospitalByPid(vo.getId());
            BeanUtils.copyProperties(drugHospitalByPid, vo);
            String json = JSON.toJSONString(vo);
            String result = HttpRequest.post(prescriptionCirculation + "/api/hospital/v1/updateHospital").body(json).execute()
                    .body();
            log.info("处方云平台新增医院数据: {}", result);
        }
        return BaseResponse.success(String.valueOf(integer));
    }

}
