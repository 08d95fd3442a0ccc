/*
 * MyBatis mapper for the organisation centre: organisations, their parent-child tree and their
 * links to stores. Counts of child organisations and of linked stores come back as Integers.
 * Removing an organisation and removing its store links are separate statements. Store links are
 * written from PatientStoreBO, singly or in batch, or updated by id from the PatientOrgStoreReg
 * model.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.model.PatientOrg;
import com.tormeria.patient.pojo.model.PatientOrgStoreReg;
import com.tormeria.patient.pojo.qo.org.OrgInfoQo;
import com.tormeria.patient.pojo.qo.org.OrgListQo;
import com.tormeria.patient.pojo.vo.org.OrgDetailVo;
import com.tormeria.patient.pojo.vo.org.OrgInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 机构中心
 */
@Mapper
public interface BiPatientOrgDao {


    /**
     * insert returns void, so the row count is not reported back to the caller.
     */
    void insert(PatientOrg org);

    /**
     * 获取机构详情
     *
     * @return
     */
    OrgDetailVo getOrgDetailById(String orgId);

    /**
     * 机构信息软删除
     *
     * @param orgId
     */
    void deleteOrgInfo(String orgId);

    /**
     * 删除关系表
     *
     * @param orgId
     */
    void deleteOrgStoreInfo(String orgId);

    List<OrgInfoVo> getOrgList(OrgListQo qo);

    List<OrgInfoVo> getOrgListBylevel(OrgListQo qo);

    void updateOrgInfo(OrgInfoQo orgInfo);

    /**
     * Inserting or updating a store link takes a PatientStoreBO, while updateOrgStoreRegById below
     * takes the PatientOrgStoreReg model.
     */
    void insertOrgStoreReg(PatientStoreBO orgInfo);

    void updateOrgStoreReg(PatientStoreBO orgInfo);

    /**
     * 根据id更新门店关系表数据
     * @param storeReg
     */
    void updateOrgStoreRegById(PatientOrgStoreReg storeReg);

    /**
     * The batch is bound as patientStores, not list, so the statement must use that name.
     */
    void batchInsertOrgStoreReg(@Param("patientStores")List<PatientStoreBO> orgInfo);

    String getOrgInfoByName(String orgName);

    /**
     * 跟进上级机构id获取下级机构数量
     *
     * @param id
     * @return
     */
    Integer getChildOrgCountById(String id);

    /**
     * 根据上级机构id获取是否有关联门店
     *
     * @param orgId 机构id
     * @return 门店数量
     */
    Integer getOrgStoreRegById(String orgId);

    /**
     * Keyed by store id rather than organisation id, unlike getOrgStoreRegById above.
     */
    Integer getStoreRegById(String storeId);

    /**
     * 通过机构名称或者编号查询门店信息
     * @param name
     * @param code
     * @param patientOrgId
     * @return
     */
    OrgInfoQo getStoreByNameOrCode(@Param("orgName")String name,
                                   @Param("orgId")String code,
                                   @Param("patientOrgId")String patientOrgId);

    /**
     * Counts brands matching one name; getOrgBrandByNames below takes many names, bound as list,
     * and returns strings rather than a count.
     */
    Integer getOrgBrandByName(@Param("pharmaceuticalCompanyName") String pharmaceuticalCompanyName);

    List<String> getOrgBrandByNames(@Param("list") List<String> pharmaceuticalCompanyNames);

    /**
     * 详情中删除无关联门店
     * @param storeId
     */
    void deleteStoreOrgReg(String storeId);

    /**
     * Takes no filter, so every link row the statement selects comes back in one list.
     */
    List<PatientOrgStoreReg> getAllOrgStoreReg();
}
