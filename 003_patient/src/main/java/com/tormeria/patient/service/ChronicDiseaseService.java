/*
 * Declares the chronic-disease service contract: directory maintenance per organization, visit
 * rules and templates, visit task and statistics queries, file imports, check, staff and store
 * record reports, merged statistics and exports. Paged queries return PageHelper's PageInfo, and
 * exports write into the supplied HttpServletResponse. Return conventions are mixed: some results
 * come back bare, some wrapped in BaseResponse, and some exports report a Boolean.
 */
package com.tormeria.patient.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.AnomalyVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.dto.ShopVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.StoreVisitStatisticsDTO;
import com.tormeria.patient.pojo.dto.UsageDrugInfoDTO;
import com.tormeria.patient.pojo.dto.VisitRuleDTO;
import com.tormeria.patient.pojo.dto.VisitTemplateDTO;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckDetailRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStaffRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStoreRecordDto;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeStaticsQo;
import com.tormeria.patient.pojo.dto.chronic.ChronicMergeVo;
import com.tormeria.patient.pojo.dto.chronic.QueryChronicInfoDto;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsQo;
import com.tormeria.patient.pojo.dto.chronic.StaffRecodeStatisticsVo;
import com.tormeria.patient.pojo.dto.chronic.StoreRecodeStatisticsVo;
import com.tormeria.patient.pojo.model.ChronicDisease;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.pojo.vo.AddDirectoryVO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.tormeria.patient.pojo.vo.CalculateUsageDayVO;
import com.tormeria.patient.pojo.vo.CheckItemVO;
import com.tormeria.patient.pojo.vo.DiseaseItemDTO;
import com.tormeria.patient.pojo.vo.RuleVO;
import com.tormeria.patient.pojo.vo.VisitRuleVO;
import com.tormeria.patient.pojo.vo.VisitStatisticsVO;
import com.tormeria.patient.pojo.vo.VisitTemplateVO;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * @description： 慢病相关逻辑处理
 */
public interface ChronicDiseaseService {


    /**
     * Filters by a parent id passed as categoryPid and by organId, and returns a plain list rather
     * than a page.
     */
    List<ChronicDisease> getDirectoryList(String categoryPid, String organId);

    void addDirectory(AddDirectoryVO addDirectoryVO);

    void updateDirectory(AddDirectoryVO addDirectoryVO);

    void delDirectory(AddDirectoryVO addDirectoryVO);

    /**
     * Takes the upload and organId and declares no checked exception, unlike
     * importChronicServiceData.
     */
    void importDirectoryExcel(MultipartFile file, String organId);

    /**
     * Both visit rule and template saves take the acting userId separately from the VO.
     */
    void setDetectionItemVisitRule(VisitRuleVO visitRuleVO, String userId);

    void saveOrUpdateVisitTemplate(VisitTemplateVO visitTemplateVO, String userId);

    /**
     * Selects by an Integer index rather than by an id or organization.
     */
    List<ChronicDisease> getSuperiorList(Integer index);

    /**
     * Paging parameters travel inside the VO, and the result is a PageInfo.
     */
    PageInfo<VisitRuleDTO> getVisitRuleList(RuleVO ruleVO, String orgId);

    List<CheckItemVO> getCheckList();

    PageInfo<AssistantVisitDTO> getVisitTaskList(AssistantVisitVO assistantVisitVO, String orgId);

    List<DiseaseItemDTO> getAllDiseaseItem();

    ShopVisitStatisticsDTO getShopVisitStatisticsList(VisitStatisticsVO visitStatisticsVO);

    StoreVisitStatisticsDTO getStoreVisitTaskList(VisitStatisticsVO visitStatisticsVO);

    AnomalyVisitStatisticsDTO getAnomalyVisitTaskList(VisitStatisticsVO visitStatisticsVO);

    /**
     * Declares throws Exception, so every caller must catch or propagate a checked exception.
     */
    void importChronicServiceData(MultipartFile file, String orgId) throws Exception;

    UsageDrugInfoDTO getDrugInfoById(String drugId);

    void calculateUsageDay(CalculateUsageDayVO calculateUsageDayVO);

    /**
     * Both exports write straight into the given response and return void, so a caller gets no
     * result value back.
     */
    void visitDataExport(AssistantVisitVO assistantVisitVO, HttpServletResponse response);

    void exportChronicVisitRecord(VisitStatisticsVO visitStatisticsVO,HttpServletResponse response);

    /**
     * Looks a template up by orgId together with an executionName string.
     */
    VisitTemplateDTO getVisitTemplate(String orgId, String executionName);

    /**
     * Wraps the header list in BaseResponse, whereas getChronicMergeNewHeads returns a bare Map;
     * the implementation sets what the int argument selects.
     */
    BaseResponse<List<String>> getHeads(int i, String organId);

    /**
     * Each row comes back as a Map<String, String>, so its columns carry no types.
     */
    BaseResponse<PageInfo<Map<String, String>>> empAddChronicInfo(QueryChronicInfoDto queryChronicInfoDto);

    void exportExcelChronicInfo(QueryChronicInfoDto queryChronicInfoDto, HttpServletResponse response);

    PageInfo<ChronicCheckDetailRecordDto> queryChronicCheckDetailInfo(ChronicCheckConditionQO qo);

    PageInfo<ChronicCheckStaffRecordDto> queryChronicCheckInfoByStaff(ChronicCheckConditionQO qo);

    PageInfo<ChronicCheckStoreRecordDto> queryChronicCheckInfoByStore(ChronicCheckConditionQO qo);

    /**
     * Returns a boxed Boolean while also writing to the response, so unboxing it directly would
     * throw if it were null.
     */
    Boolean exportChronicCheckInfo(ChronicCheckConditionQO qo, HttpServletResponse response);

    PageInfo<StaffRecodeStatisticsVo> queryStaffRecodeList(StaffRecodeStatisticsQo vo);

    Boolean exportStaffRecodeList(StaffRecodeStatisticsQo vo,HttpServletResponse response);

    PageInfo<StoreRecodeStatisticsVo> queryStoreRecodeList(StaffRecodeStatisticsQo vo);

    Boolean exportStoreRecodeList(StaffRecodeStatisticsQo vo,HttpServletResponse response);

    /**
     * Returns a single ChronicMergeVo rather than a PageInfo, unlike the other report queries.
     */
    ChronicMergeVo queryChronicMergeStaticsList(ChronicMergeStaticsQo qo);

    Map<String, String> getChronicMergeNewHeads(int i, String organId);

    void exportChronicStaticsMergeInfo(ChronicMergeStaticsQo qo, HttpServletResponse response);

    /**
     * The date arrives as a String, so the implementation fixes its format.
     */
    String getBloodPressureGrading(String date, String organId);
}
