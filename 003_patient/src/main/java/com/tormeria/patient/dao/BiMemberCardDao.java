/*
 * MyBatis mapper for member card platform configuration and the store registrations tied to it.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.model.PatientStoreReg;
import com.tormeria.patient.pojo.model.memberCard.MemberCardConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiMemberCardDao {
    /**
     * 根据关联药企Id获取平台配置信息
     *
     * @param pharmacyId
     * @return
     */
    MemberCardConfig queryAppInfoById(String pharmacyId);

    /**
     * 根据appId获取父级配置
     *
     * @param appId
     * @return
     */
    MemberCardConfig queryParentAppInfoById(@Param("appId") String appId);

    List<String> selectWxAppletInfo();

    /**
     * The single unnamed storeId string is the only parameter, so the SQL may refer to it by any
     * name.
     */
    List<PatientStoreReg> queryWxMemberCardById(String storeId);

    /**
     * The list is bound as list, which is the name the SQL must iterate over.
     */
    void batchUpdateStoreId(@Param("list") List<PatientStoreReg> storeIds);
}
