/*
 * Declares operations on PharmaceuticalCompany records for the operations platform. These are
 * save-or-update, delete, lookup by id, and paged listing driven by a PharmaceuticalCompanyQO that
 * yields a PageInfo page.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanySaveOrUpdateBO;
import com.tormeria.patient.pojo.qo.PharmaceuticalCompanyQO;
import com.github.pagehelper.PageInfo;

/**
 * Write methods return BaseResponse, while reads return the BO or page directly. Only the
 * save-or-update method takes a separate operator id alongside its save BO.
 */
public interface IPharmaceuticalCompanyBusiness {

    /**
     * 添加或修改一条PharmaceuticalCompany数据（运营平台）
     *
     * @param pharmaceuticalCompanySaveOrUpdateBO
     * @param operator 操作人id
     * @return
     */
    BaseResponse insertOrUpdatePharmaceuticalCompany(PharmaceuticalCompanySaveOrUpdateBO pharmaceuticalCompanySaveOrUpdateBO, String operator);

    /**
     * 根据id删除一条PharmaceuticalCompany数据（运营平台）
     *
     * @param id
     * @return
     */
    BaseResponse deletePharmaceuticalCompanyById(String id);

    /**
     * 根据id查询一条PharmaceuticalCompany数据（运营平台）
     *
     * @param id
     * @return
     */
    PharmaceuticalCompanyBO getPharmaceuticalCompanyById(String id);

    /**
     * 分页查询PharmaceuticalCompany列表（运营平台）
     * @param pharmaceuticalCompanyQO
     * @return
     */
    PageInfo<PharmaceuticalCompanyBO> getPharmaceuticalCompanyList(PharmaceuticalCompanyQO pharmaceuticalCompanyQO);

}
