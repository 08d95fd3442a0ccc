/*
 * Maps the ps_patient_hospital_relation table, which links a patient id to a hospital id under an
 * app code, using MyBatis annotation SQL for insert, full update, single lookup and batch lookup.
 */
package com.tormeria.patient.server.dao;

import com.tormeria.patient.common.model.PsPatientHospitalRelationEntity;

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
public interface IPatientHospitalRelationMapper {

    String All = " id, patient_id, hospital_id, app_code," +
            "create_time, update_time ";

    /**
     * useGeneratedKeys writes the database-generated id back into the entity's id property;
     * create_time and update_time are not supplied by this insert.
     */
    @Insert("insert into ps_patient_hospital_relation (patient_id, hospital_id, app_code)" +
            "values(#{patientId},#{hospitalId},#{appCode})")
    @Options(useGeneratedKeys = true,keyProperty = "id",keyColumn = "id")
    void save(PsPatientHospitalRelationEntity psPatientHospitalRelationEntity);

    /**
     * Writes all three columns unconditionally, so a null field in the entity is stored as null.
     */
    @Update("update ps_patient_hospital_relation set patient_id=#{patientId},hospital_id=#{hospitalId},app_code=#{appCode}" +
            " where id = #{id}")
    void update(PsPatientHospitalRelationEntity psPatientHospitalRelationEntity);

    /**
     * All three filters must match, and limit 1 returns at most one row, with null when none
     * matches.
     */
    @Select("select * from ps_patient_hospital_relation where patient_id=#{patientId} " +
            "and hospital_id=#{hospitalId} and app_code=#{appCode} " + "limit 1")
    PsPatientHospitalRelationEntity findByPatientId(
            @Param("patientId") String patientId,@Param("hospitalId") String hospitalId,
            @Param("appCode") String appCode);

    /**
     * ids is one comma-separated string: apostrophes and spaces are removed, the rest is split on
     * commas, and each piece is bound as its own parameter, e.g. "'p1', 'p2'" becomes patient_id
     * in (?, ?) with p1 and p2.
     */
    @Select("<script>select * from ps_patient_hospital_relation where patient_id in " +
            "<foreach collection='ids.replace(\"&apos;\", \"\").replace(\" \", \"\").split(\",\")' item='id' open='(' separator=',' close=')'>#{id}</foreach> " +
            "and hospital_id=#{hospitalId} and app_code=#{appCode}</script>")
    List<PsPatientHospitalRelationEntity> findByIds(@Param("ids") String ids,@Param("hospitalId") String hospitalId,
                                          @Param("appCode") String appCode);

}
