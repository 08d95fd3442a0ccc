package com.tormeria.patient.dao;

import com.tormeria.patient.annotation.UpdateDataSqlResultValid;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.bo.StoreFollowBO;
import com.tormeria.patient.pojo.model.PharmaceuticalCompany;
import com.tormeria.patient.pojo.qo.PharmaceuticalCompanyQO;
import com.tormeria.patient.pojo.vo.VisitRuleVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BiPharmaceuticalCompanyDao {


    /**
     * 通过业务主键查询单条数据
     *
     * @param phId
     * @return
     */
    PharmaceuticalCompanyBO getPharmaceuticalCompanyByPid(@Param("pharmaceuticalCompanyId") String phId);


    /**
     * The id is bound as pharmaceuticalCompanyId, not phId, so the mapped statement must use the
     * annotation names. It returns null when nothing matches, and MyBatis throws if more than one
     * row matches.
     */
    PharmaceuticalCompany getPharmaceuticalCompanyByNameOrCode(@Param("pharmaceuticalCompanyId") String phId,@Param("pharmaceuticalCompanyName")String name, @Param("pharmaceuticalCode")String code);

    /**
     * 分页查询 数据库 品牌入口映射表 信息
     *
     * @param pharmaceuticalCompanyQO 查询实体
     * @return 实例对象集合
     */
    List<PharmaceuticalCompanyBO> getPharmaceuticalCompanyList(PharmaceuticalCompanyQO pharmaceuticalCompanyQO);

    /**
     * 新增数据
     *
     * @param pharmaceuticalCompanyList
     * @return 影响行数
     */
    Integer batchInsertPharmaceuticalCompany(List<PharmaceuticalCompanyBO> pharmaceuticalCompanyList);

    /**
     * 新增数据
     *
     * @param pharmaceuticalCompanyBO
     * @return
     */
    @UpdateDataSqlResultValid
    Integer insert(PharmaceuticalCompany pharmaceuticalCompanyBO);

    /**
     * 修改数据
     *
     * @param pharmaceuticalCompanyBO
     * @return
     */
    @UpdateDataSqlResultValid
    Integer updateByPrimaryKey(PharmaceuticalCompanyBO pharmaceuticalCompanyBO);

    /**
     * 通过主键删除数据
     *
     * @param id
     * @return
     */
    Integer deleteByPrimaryKey(String id);

    /**
     * 通过品牌id获取appCode
     *
     * @param phId
     * @return
     */
    StoreFollowBO getAppCodeByMainId(String phId);

    /**
     *  通过品牌id获取appCode,含中台
     * @param phId
     * @param i
     * @return
     */
    StoreFollowBO getAppCodeByMainIdV2(@Param("mainId") String phId,@Param("businessType") Integer i);

    /**
     *  获取所有的检测id
     * @param phId
     * @return
     */
    List<String> getCheckItemTotalIds(@Param("baseBrandId")String phId);

    /**
     *  获取所有的慢病id
     * @param phId
     * @return
     */
    List<String> getChronicTotalIds(@Param("baseBrandId")String phId);

    /**
     *  保存默认规则
     * @param visitRuleVOList
     */
    void saveDefaultRule(@Param("defaultRuleList") List<VisitRuleVO> visitRuleVOList);

    /**
     * 根据品牌商名称获取id
     * @param
     * @return
     */
    List<PharmaceuticalCompanyBO> getPharmaceuticalCompanyByNames(@Param("brandNames") List<String> brandNames
    );

    /**
     * Takes no filter, so every row in the table is loaded into memory at once.
     */
    List<PharmaceuticalCompanyBO> getPharmaceuticalCompanyAll();

    /**
     * A single unannotated String is bound whatever placeholder name the statement uses. It
     * returns null when no row has the appCode, and it throws when several rows do.
     */
    String getPharmaceuticalCompanyIdByAppCode(String appCode);
}
