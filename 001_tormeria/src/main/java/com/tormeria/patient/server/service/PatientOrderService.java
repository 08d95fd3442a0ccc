package com.tormeria.patient.server.service;

import com.tormeria.framework.common.PageResult;
import com.tormeria.patient.common.model.PatientOrderEntity;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.vo.PatientOrderVo;
import com.tormeria.patient.server.vo.SearchParam;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * Order service. Paged methods return either PageResult or PageHelper's Page, and pageNum and
 * pageSize are Integer in some methods and int in others.
 */
public interface PatientOrderService {

    /**
     * Returns nothing, so callers get no count or generated id from this call.
     */
    void save(PatientOrderEntity patientOrderEntity);

    /**
     * 分页获取当前登录医生的问诊单
     *
     * @param searchParam
     * @param pageNum
     * @param pageSize
     * @return
     */
    PageResult<List<PatientOrderVo>> retrieveDoctorPatientInfoPageBySearchParam(SearchParam searchParam, Integer pageNum, Integer pageSize);

    /**
     * 获取当前登录医生的问诊单详细信息
     *
     * @param patientOrderId
     * @return
     */
    PatientOrderVo retrieveDetailDoctorPatientInfoByPatientOrderId(Long patientOrderId);

    /**
     * 分页获取当前登录的医生当前的患者治疗单信息
     *
     * @param doctorId  医生id
     * @param patientId 患者id
     * @param pageNum   当前页
     * @param pageSize  每页条数
     * @return
     */
    PageResult<List<PatientOrderVo>> retrievePatientTreatmentInfoPageByPatientIdAndDoctorId(Long doctorId, Long patientId, Integer pageNum, Integer pageSize);


    /**
     * 批量插入
     * @param patientOrderEntities
     */
    void batchInsertSelective(List<PatientOrderEntity> patientOrderEntities);



    /**
     * 分页获取患者问诊单列表
     *
     * @param patientId
     * @param pageNum   当前页
     * @param pageSize  每页条数
     * @param keyword   模糊查询关键字
     * @return Page<PatientOrderEntity> 分页结果
     * @throws PatientInfoException
     */
    Page<PatientOrderEntity> findPatientOrderPageByPatientId(int pageNum, int pageSize,
                                                                    Long patientId, String keyword) throws PatientInfoException;

    /**
     * 根据hospitalId和userId查询就诊人历史订单（是否存在）
     * @param hospitalId
     * @return
     */
    Integer retrievePatientTreatmentCountByUserIdAndHospitalId(Long hospitalId,Long patientId);

    /**
     * 获取总订单数
     * @param hospitalId
     * @return
     */
    Long findOrderCountByHostitalId(Long hospitalId);

    /**
     * 获取对应医院各个业务总订单数
     * @param hospitalId
     * @param serviceCode
     * @return
     */
    Long findCountByHospitalIdAndServiceCode(Long hospitalId,Integer serviceCode);

    /**
     * 根据医院Id  患者Id 获取患者历史订单
     * @param pageNum
     * @param pageSize
     * @param patientId
     * @param hospitalId
     * @return
     */
    Page<PatientOrderEntity> findPatientOrderPageByPatientIdAndHospitalId(int pageNum, int pageSize,
                                                                          Long patientId, Long hospitalId);
}
