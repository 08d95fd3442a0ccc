/*
 * Maps the ps_patient table with MyBatis annotation SQL: insert with generated key, full update by
 * primary key, single lookups by patient id or by credential number plus type, and batch lookup by
 * a comma-separated id string. Each single lookup uses limit 1, so at most one row comes back and
 * MyBatis yields null when none matches.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PsPatientEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * @Description 患者资料信息处理
 */
@Mapper
public interface IPatientInfoMapper {

    String All = " id, patient_id, patient_name, cred_no, cred_type_code, sex_code, dob, nation_code, occupation_code," +
            "province_code, city_code, city_area_code,detail_address,tel,register_source, create_time, update_time ";

    /**
     * The timestamp columns are not in the insert list, and the generated primary key is copied
     * into the entity's id after the insert.
     */
    @Insert("insert into ps_patient (patient_id, patient_name, cred_no, cred_type_code, sex_code, dob, " +
            "nation_code, occupation_code,province_code, city_code, city_area_code,detail_address,tel,register_source)" +
            " values(#{patientId},#{patientName},#{credNo},#{credTypeCode},#{sexCode},#{dob},#{nationCode},#{occupationCode}," +
            "#{provinceCode},#{cityCode},#{cityAreaCode},#{detailAddress},#{tel},#{registerSource})")
    @Options(useGeneratedKeys = true,keyProperty = "id",keyColumn = "id")
    void save(PsPatientEntity psPatientEntity);

    /**
     * Every column, patient_id included, is overwritten from the entity by id, so callers must
     * fill all fields first or the unset ones are stored as null.
     */
    @Update("update ps_patient set patient_id=#{patientId},patient_name=#{patientName},cred_no=#{credNo}," +
            "cred_type_code=#{credTypeCode},sex_code=#{sexCode},dob=#{dob},nation_code=#{nationCode}, " +
            "occupation_code=#{occupationCode},province_code=#{provinceCode},city_code=#{cityCode}," +
            "city_area_code=#{cityAreaCode},detail_address=#{detailAddress},tel=#{tel}," +
            "register_source=#{registerSource} where id = #{id}")
    void update(PsPatientEntity psPatientEntity);

    @Select("select * from ps_patient where patient_id=#{patientId} " + "limit 1")
    PsPatientEntity findByPatientId(
            @Param("patientId") String patientId);

    /**
     * Both the credential number and its type code must match, so the same number under a
     * different type is a different patient.
     */
    @Select("select * from ps_patient where cred_no=#{credNo} and cred_type_code=#{credTypeCode}" + " limit 1")
    PsPatientEntity findByCredNoAndCredTypeCode(
            @Param("credNo") String credNo,@Param("credTypeCode") String credTypeCode);

    /**
     * Splits ids the same way as the relation mapper: apostrophes and spaces are stripped, and
     * each comma-separated piece becomes one bound value in the in list.
     */
    @Select("<script>select * from ps_patient where patient_id in " +
            "<foreach collection='ids.replace(\"&apos;\", \"\").replace(\" \", \"\").split(\",\")' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<PsPatientEntity> findByIds(@Param("ids") String ids);

}
