/*
 * MyBatis mapper for the chronic-disease directory, drug categories and items, visit rules and
 * templates, and follow-up and check statistics. Each method runs the mapped statement of the same
 * name. A parameter marked with @Param is read in SQL under that name, so a property p of the
 * VisitRuleVO in insertVisitRule is read as vo.p. A single unannotated object parameter exposes
 * its properties directly. Single-object results are null when no row matches, and MyBatis throws
 * TooManyResultsException when several rows match.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.dto.AnomalyVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.dto.ItemAnomalyAndVisitDTO;
import com.tormeria.patient.pojo.dto.ShopVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.StoreVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.UsageDrugInfoDTO;
import com.tormeria.patient.pojo.dto.VisitRuleDTO;
import com.tormeria.patient.pojo.dto.VisitTemplateDTO;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckDetailRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStaffRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStoreRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicInfoStatisticsDTO;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeStaticsQo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeStaticsVo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeTotalVo;
import com.tormeria.patient.pojo.dto.chronic.QueryChronicInfoDto;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsQo;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsVo;
import com.tormeria.patient.pojo.dto.chronic.StoreRecodeStatisticsVo;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.model.ThresholdQuota;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.pojo.vo.AddDirectoryVO;
import com.tormeria.patient.pojo.vo.AnomalyVisitStatisticsVO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.tormeria.patient.pojo.vo.CalculateUsageDayVO;
import com.tormeria.patient.pojo.vo.CheckItemVO;
import com.tormeria.patient.pojo.vo.DiseaseItemDTO;
import com.tormeria.patient.pojo.vo.DrugItemVO;
import com.tormeria.patient.pojo.vo.RuleVO;
import com.tormeria.patient.pojo.vo.ShopVisitStatisticsListVO;
import com.tormeria.patient.pojo.vo.StoreVisitStatisticsVO;
import com.tormeria.patient.pojo.vo.UpdateDrugCategoryVO;
import com.tormeria.patient.pojo.vo.VisitRuleVO;
import com.tormeria.patient.pojo.vo.VisitStatisticsVO;
import com.tormeria.patient.pojo.vo.VisitTemplateVO;
import com.tormeria.patient.pojo.vo.follow.FollowDrugInsertVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ChronicDiseaseDao {


    /**
     * MyBatis returns an empty list, not null, when no directory entry matches the two named
     * filters.
     */
    List<ChronicDisease> getDirectoryList(@Param("className") String className, @Param("brandId") String brandId);

    /**
     * Returns the affected-row count; the VO is wrapped as addDirectoryVO, so its fields are read
     * as addDirectoryVO.field.
     */
    Integer addDirectory(@Param("addDirectoryVO") AddDirectoryVO addDirectoryVO);

    /**
     * Unlike addDirectory, this and delDirectory return void, so the caller cannot tell whether
     * any row changed.
     */
    void updateDirectory(@Param("addDirectoryVO") AddDirectoryVO addDirectoryVO);


    void delDirectory(@Param("addDirectoryVO") AddDirectoryVO addDirectoryVO);

    /**
     * Both account lookups give a single String, which is null when no row matches the accountNo.
     */
    String getBrandIdByAccountNo(@Param("accountNo") String accountNo);

    String getIdByAccountNo(@Param("accountNo") String accountNo);

    /**
     * The boxed Integer can be null when the query yields no row, and unboxing it to int would
     * then throw.
     */
    Integer getDirectoryByName(@Param("illnessName") String illnessName);

    ChronicDisease getChronicDiseaseById(@Param("id") Integer id);

    /**
     * Batch form of getChronicDiseaseById: it takes one query for the whole ids list instead of
     * one query per id.
     */
    List<ChronicDisease> batchQueryChronicDiseaseById(@Param("ids") List<Integer> ids);

    /**
     * This query and getDiseaseListBySelfId both take an Integer bound as id and differ only in
     * their mapped SQL.
     */
    List<ChronicDisease> getDiseaseListByParentId(@Param("id") Integer id);

    List<ChronicDisease> getDiseaseListBySelfId(@Param("id") Integer id);

    /**
     * A null Integer here is not the same as a count of zero.
     */
    Integer getDrugCountByCompleteSortName(@Param("completeSortName") String completeSortName);

    UpdateDrugCategoryVO getDrugInfoByCategory(@Param("completeSortName") String completeSortName);

    void updateDrugCategory(@Param("updateDrugCategoryVO") UpdateDrugCategoryVO updateDrugCategoryVO);

    void insertVisitRule(@Param("vo") VisitRuleVO visitRuleVO);

    void saveVisitTemplate(@Param("vo") VisitTemplateVO visitTemplateVO);

    void updateVisitTemplate(@Param("vo") VisitTemplateVO visitTemplateVO);

    /**
     * Single-row result for a parent id, so more than one matching row raises an exception rather
     * than returning the first.
     */
    ChronicDisease getChronicDiseaseByParentId(@Param("id") Integer id);

    List<VisitRuleDTO> getAllVisitRule(@Param("vo") RuleVO vo);

    /**
     * Takes no parameters, so each call reads everything the mapped query selects, as do the other
     * no-argument loaders below.
     */
    List<ThresholdQuota> getAllItem();

    void updateVisitRule(@Param("vo") VisitRuleVO ruleVO);

    List<CheckItemVO> getAllCheckItemList();

    List<DiseaseItemDTO> getAllDiseaseItem();

    List<AssistantVisitDTO> getVisitTaskList(@Param("vo") AssistantVisitVO vo);

    /**
     * The list and total queries for each statistics view take the same VisitStatisticsVO as vo.
     * Passing one object to both keeps the totals consistent with the rows.
     */
    List<ShopVisitStatisticsListVO> getShopVisitStatisticsList(@Param("vo") VisitStatisticsVO vo);

    ShopVisitStatisticsDTO getShopVisitStatisticsTotal(@Param("vo") VisitStatisticsVO vo);

    List<StoreVisitStatisticsVO> getStoreVisitStatisticsList(@Param("vo")VisitStatisticsVO vo);

    StoreVisitStatisticsDTO getStoreVisitStatisticsTotal(@Param("vo")VisitStatisticsVO vo);

    List<AnomalyVisitStatisticsVO> getAnomalyVisitStatisticsList(@Param("vo")VisitStatisticsVO vo);

    AnomalyVisitStatisticsDTO getAnomalyVisitStatisticsTotal(@Param("vo")VisitStatisticsVO vo);

    List<ItemAnomalyAndVisitDTO> getItemAnomalyAndVisitList();

    /**
     * Batch writes bind their list under a name used by the SQL, and return void, so inserted or
     * updated counts are not reported.
     */
    void batchInsertFollowDrug(@Param("drugInsertList") List<FollowDrugInsertVO> drugInsertList);

    void batchInsertDrugItem(@Param("drugItemList") List<DrugItemVO> drugItemVOList);

    Integer getTemplete(@Param("vo") VisitTemplateVO visitTemplateVO);

    UsageDrugInfoDTO getDrugInfoById(@Param("drugId") String drugId);

    void updateDrugInfo(CalculateUsageDayVO calculateUsageDayVO);

    void batchInsertChronicDisease(@Param("addFirst") List<AddDirectoryVO> addFirst);

    ChronicDisease getChronicDiseaseByName(@Param("illnessName") String illnessName);

    VisitTemplateDTO getVisitTemplateById(@Param("buildType") String buildType, @Param("brandId") String brandId);

    void delRuleConfig(@Param("templateId") Long templateId);

    List<UpdateDrugCategoryVO> getAllDrugItem();

    /**
     * The string is bound under the name toString, so the SQL must read it as toString.
     */
    List<UpdateDrugCategoryVO> getDirectoryByClass(@Param("toString") String toString);

    void batchUpdateDrugCategory(@Param("updateList") List<UpdateDrugCategoryVO> updateList);

    List<ChronicInfoStatisticsDTO> empAddChronicInfo(QueryChronicInfoDto vo);

    Integer getYlCn(QueryChronicInfoDto vo);

    String getLyNumByAccountId(@Param("accountId") String accountId,@Param("temID") String temID);

    /**
     * Detail, per-staff and per-store check reports all take the same ChronicCheckConditionQO, so
     * one condition object yields three consistent views.
     */
    List<ChronicCheckDetailRecordDto> queryChronicCheckDetailInfo(ChronicCheckConditionQO chronicCheckConditionQO);

    List<ChronicCheckStaffRecordDto> queryChronicCheckInfoByStaff(ChronicCheckConditionQO chronicCheckConditionQO);

    List<ChronicCheckStoreRecordDto> queryChronicCheckInfoByStore(ChronicCheckConditionQO chronicCheckConditionQO);

    void batchUpdateDrugItem(@Param("updateList") List<DrugItemBO> drugItemBOList);


    List<StaffRecodeStatisticsVo> queryStaffRecodeList(StaffRecodeStatisticsQo staffRecodeStatisticsQo);

    List<StoreRecodeStatisticsVo> queryStoreRecodeList(StaffRecodeStatisticsQo staffRecodeStatisticsQo);


    /**
     * The staff and store queries for lists and counts share one ChronicMergeStaticsQo, so the
     * totals match the rows only when the same qo is passed to both.
     */
    List<ChronicMergeStaticsVo> queryChronicMergeStaticsListByStaff(ChronicMergeStaticsQo qo);

    List<ChronicMergeStaticsVo> queryChronicMergeStaticsListByStore(ChronicMergeStaticsQo qo);

    List<ChronicMergeTotalVo> queryChronicMergeCountByStaff(ChronicMergeStaticsQo qo);

    List<ChronicMergeTotalVo> queryChronicMergeCountByStore(ChronicMergeStaticsQo qo);
}
