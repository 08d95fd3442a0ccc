/*
 * MyBatis mapper for the drugs tied to follow-up. It does single and filtered reads, and inserts,
 * updates and deletes rows. It also inserts from a FollowDrugInsertBO, updates by a list of ids,
 * and changes a switch from a view object.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.FollowDrugInsertBO;
import com.tormeria.patient.pojo.bo.PatientFollowDrugBO;
import com.tormeria.patient.pojo.dto.PatientFollowDrugDto;
import com.tormeria.patient.pojo.qo.PatientFollowDrugQO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugUpdateSwitchVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPatientFollowDrugDao {

    /**
    * 根据id获取信息
	* @param id
    * @return
    */
    PatientFollowDrugBO getPatientFollowDrugByPid(@Param(value = "patientFollowDrugId") Integer id);

    /**
     * 根据关联药企id获取数据
     * @param pharmaceuticalId
     * @return
     */
    List<PatientFollowDrugBO> getPatientFollowDrugByPharmaceuticalId(@Param(value = "pharmaceuticalId") String pharmaceuticalId, @Param(value = "businessType") Integer businessType);

    /**
    * 根据条件查询列表
	* @param patientFollowDrugQo
    * @return
    */
    List<PatientFollowDrugDto> getPatientFollowDrugList(PatientFollowDrugQO patientFollowDrugQo);

    /**
    * 批量插入
	* @param patientFollowDrugList
    * @return
    */
    Integer batchInsertPatientFollowDrug(List<PatientFollowDrugBO> patientFollowDrugList);

    /**
    * 新增不为空的字段
	*
	* @param patientFollowDrugBo
    * @return
    */
    Integer insert(PatientFollowDrugBO patientFollowDrugBo);

    /**
    * 更新不为空的字段根据主键
	* @param patientFollowDrugBo
    * @return
    */
    Integer updateByPrimaryKey(PatientFollowDrugBO patientFollowDrugBo);

    /**
    * 根据主键删除
	* @param id
    * @return
    */
    Integer deleteByPrimaryKey(Object id);

    /**
     * The whole BO is bound as followDrugInsertBO, so the SQL must prefix its properties with that
     * name.
     */
    Integer insertFollowDrugs(@Param("followDrugInsertBO") FollowDrugInsertBO followDrugInsertBO);

    /**
     * Only the integer ids are passed, bound as ids; which columns change is fixed in the SQL.
     */
    Integer updateFollowDrugs(@Param("ids") List<Integer> ids);

    /**
     * The single unnamed object's properties are visible to the SQL by their own names; the result
     * is the affected-row count.
     */
    Integer followDrugUpdateSwitch(FollowDrugUpdateSwitchVO followDrugUpdateSwitchVO);
}
