package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.qo.IcdItemQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiIcdItemDao {

    /**
    * 根据id获取信息
	* @param icdItemId icdItemId
    * @return
    */
    IcdItemBO getIcdItemByPid(@Param(value = "icdItemId") Long icdItemId);

    /**
    * 根据父ID获取子分组信息
	* @param icdItemId icdItemId
    * @return
    */
    List<IcdItemBO> getIcdItemByParentId(@Param(value = "icdItemId") Long icdItemId);

    /**
     * 根据ID查询诊断字典明细
     * @param icdItemId
     * @return
     */
    IcdItemBO getIcdItemById(@Param(value = "icdItemId") Long icdItemId);

    /**
    * 根据条件查询列表
	* @param iCDItemQo iCDItemQo
    * @return
    */
    List<IcdItemBO> getIcdItemList(IcdItemQO iCDItemQo);

    /**
    * 根据条件查询列表
	* @param icdCodes icdCodes
    * @return
    */
    List<IcdItemBO> getIcdItemListByCodes(@Param(value = "icdCodes") List<String> icdCodes);

    /**
    * 批量插入
	* @param iCDItemList iCDItemList
    * @return
    */
    Integer batchInsertIcdItem(List<IcdItemBO> iCDItemList);

    /**
    * 新增不为空的字段
	* @param iCDItemBo iCDItemBo
    * @return
    */
    @UpdateDataSqlResultValid
    Integer insert(IcdItemBO iCDItemBo);

    /**
    * 根据主键更新（更新不为空的字段）
	* @param iCDItemBo iCDItemBo
    * @return
    */
    Integer updateByPrimaryKey(IcdItemBO iCDItemBo);

    /**
    * 根据主键删除
	* @param id id
    * @return
    */
    Integer deleteByPrimaryKey(@Param(value = "id") Integer id);

    /**
     * 获取ICD诊断字典明细
     * @param icdName
     * @return
     */
    List<IcdItemBO> getIcdItemByIcdName(@Param(value = "icdName") String icdName);

    /**
     * 根据诊断名称批量获取icd相关信息
     * @param list
     * @return
     */
    List<IcdItemBO> getIcdItemByIcdNames(@Param(value = "list") List<String> list);

    /**
     * 获取历史诊断 从his
     * @param patientId
     * @return
     */
    List<String> getIcdNameList(@Param(value = "patientId") String patientId);

    /**
     * 根据icd编码批量逻辑删除icd字典项
     * @param icdCodes
     */
    void batchUpdateStatusByIds(@Param(value = "icdCodes") List<String> icdCodes);

    /**
     * Returns a boxed Integer, so unboxing a null result into an int throws NullPointerException.
     */
    Integer getPatientIcdByIds(@Param(value = "allChildId") List<String> allChildId);

    /**
     * Takes the same id list under the same name, "allChildId", as the method above. Only the
     * statement behind it differs.
     */
    Integer getPrescriptionIcdByIds(@Param(value = "allChildId") List<String> allChildId);
}
