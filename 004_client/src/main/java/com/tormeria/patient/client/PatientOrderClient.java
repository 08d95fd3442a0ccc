/*
 * Declares a Spring Cloud OpenFeign client for the order endpoints of the "service-patient-server"
 * service: it saves one or many order entities, pages a patient's orders and counts orders by
 * hospital and service code. Each method maps to one HTTP GET or POST path. Scalar arguments go as
 * request parameters and entities or lists go in the request body. The fallbackFactory names
 * PatientOrderError as the source of fallback responses. The interface holds no state, so its
 * calls can be made in any order.
 */
package com.tormeria.patient.client;

import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.client.error.PatientOrderError;
import com.tormeria.patient.common.model.PatientOrderEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @Description:  订单Client
 */
@FeignClient(value = "service-patient-server", contextId = "patientOrderClient", fallbackFactory = PatientOrderError.class)
public interface PatientOrderClient {
    /**
     * 保存订单实体
     * @param patientOrderEntity 订单实体
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_order/save")
    ResultInfo save(@RequestBody PatientOrderEntity patientOrderEntity);


    /**
     * 批量保存订单实体
     * @param patientOrderEntities 订单实体集合
     * @return 通用映射实体
     */
    @PostMapping("/api/v1/patient_order/batchSave")
    ResultInfo batchSave(@RequestBody List<PatientOrderEntity> patientOrderEntities);


    /**
     * 根据patient_id和翻页拿到订单列表
     * @param pageNo  当前页码
     * @param pageSize 每页条数
     * @param patientId  患者ID
     * @param userViewId 用户ViewId (就诊卡号 非ID)
     * @return 分页结果
     */
    @GetMapping("/api/v1/patient_order/findpatientorderpagebypatientid")
    ResultInfo<PageResult<PatientOrderEntity>> findPatientOrderPageByPatientId(@RequestParam("pageNo") int pageNo,
                                                                                     @RequestParam("pageSize") int pageSize,
                                                                                     @RequestParam("patientId") Long patientId,
                                                                                     @RequestParam("userViewId") String userViewId);



    /**
     * 根据hospitalId和serviceCode获取订单数量
     * @param hospitalId 医院ID
     * @param serviceCode 服务类型
     * @return  订单数量
     */
    @GetMapping("/api/v1/patient_order/find_count_by_hospital_id_and_service_code")
    ResultInfo<Long> findCountByHospitalIdAndServiceCode(@RequestParam("hospitalId") Long hospitalId,
                                                        @RequestParam("serviceCode") Integer serviceCode);

    /**
     * Pages one patient's orders within a hospital. Unlike findPatientOrderPageByPatientId, it
     * narrows by hospitalId instead of userViewId. The annotations give pageNo a default of 1 and
     * pageSize a default of 10, but both are primitive ints, so a caller always passes explicit
     * values.
     */
    @GetMapping("/api/v1/patient_order/findPatientOrderPageByPatientIdAndHospitalId")
    ResultInfo<PageResult<PatientOrderEntity>> findPatientOrderPageByPatientIdAndHospitalId(@RequestParam(value = "pageNo",defaultValue = "1") int pageNo,
                                                                                                  @RequestParam(value = "pageSize",defaultValue = "10") int pageSize,
                                                                                                  @RequestParam("patientId") Long patientId,
                                                                                                  @RequestParam("hospitalId") Long hospitalId);

}
