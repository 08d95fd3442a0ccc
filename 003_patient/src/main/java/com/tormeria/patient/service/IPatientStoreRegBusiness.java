/*
 * Declares the business operations for PatientStoreReg records: single-record save, delete and
 * lookup, paged listing through a PageVO, batch insert, and two void increase operations that link
 * a store and zone to either a patient or an order.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.qo.PatientStoreRegQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * Id types differ across methods: insert-or-update returns a Long, delete takes an Integer, and
 * lookup takes a Long. Callers converting between them must keep values within Integer range for
 * deletion.
 */
public interface IPatientStoreRegBusiness {

    /**
     * 添加或修改一条PatientStoreReg数据
     *
     * @param patientStoreRegBO
     * @return
     */
    Long insertOrUpdatePatientStoreReg(PatientStoreRegBO patientStoreRegBO);

    /**
     * 根据id删除一条PatientStoreReg数据
     *
     * @param id
     * @return
     */
    Integer deletePatientStoreRegById(Integer id);

    /**
     * 根据id查询一条PatientStoreReg数据
     *
     * @param id
     * @return
     */
    PatientStoreRegBO getPatientStoreRegById(Long id);

    /**
     * 分页查询PatientStoreReg列表
     *
     * @param pageVO
     * @param patientStoreRegQO
     * @return
     */
    PageInfo<PatientStoreRegBO> getPatientStoreRegList(PageVO pageVO, PatientStoreRegQO patientStoreRegQO);

    /**
     * Keyed by patientId, unlike the order-keyed variant below. Both return nothing, so the caller
     * gets no signal of the result.
     */
    void increasePatientStore(String patientId, String storeId, String zoneId, Integer type);

    void increasePatientSplitStore(String orderId, String storeId, String zoneId, Integer type);

    Integer batchInsertPatientStoreReg(List<PatientStoreRegBO> storeRegBOS);
}
