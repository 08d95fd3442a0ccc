/*
 * MyBatis mapper that looks up medical insurance zones as MedicalInsuranceZoneResVO lists, either
 * for one province code or by region name.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneResVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The SQL sees the bound names proviceCode and name, not the Java parameter names.
 */
@Mapper
public interface BiMedicalInsuranceZoneDao {

    /**
     * 获取所有医保统筹区数据列表
     *
     * @param provinceCode
     * @return
     */
    List<MedicalInsuranceZoneResVO> getAllMedicalInsuranceZoneListByProvice(@Param("proviceCode") String provinceCode);

    /**
     * 根据地域名称查询相关统筹区信息
     *
     * @param regionName
     * @return
     */
    List<MedicalInsuranceZoneResVO> getMedicalInsuranceZoneListByName(@Param("name") String regionName);
}
