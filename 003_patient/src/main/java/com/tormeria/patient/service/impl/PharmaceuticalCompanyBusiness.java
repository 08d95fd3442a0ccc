/*
 * Maintains brands (pharmaceutical companies). Save first rejects a duplicate name or code. An
 * update then copies the input onto the stored brand. A create gives the brand a new id, adds a
 * matching patient_org entry if none has that name, and creates three default roles from a fixed
 * authority query. Delete is refused while any store belongs to the brand. Lookup returns one
 * brand, and listing pages only when both paging values are supplied.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowsConfigEnum;
import com.tormeria.patient.dao.BiAuthInfoDao;
import com.tormeria.patient.dao.BiPatientOrgDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.BiRoleInfoDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanySaveOrUpdateBO;
import com.tormeria.patient.pojo.model.PatientOrg;
import com.tormeria.patient.pojo.model.PharmaceuticalCompany;
import com.tormeria.patient.pojo.qo.AuthInfoQO;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.qo.PharmaceuticalCompanyQO;
import com.tormeria.patient.pojo.vo.VisitRuleVO;
import com.tormeria.patient.pojo.vo.role.RoleSaveReqVO;
import com.tormeria.patient.service.IPharmaceuticalCompanyBusiness;
import com.tormeria.patient.service.IRoleInfoBusiness;
import com.tormeria.patient.utils.GenSeqUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class PharmaceuticalCompanyBusiness implements IPharmaceuticalCompanyBusiness {

    private static final Logger log = LoggerFactory.getLogger(PharmaceuticalCompanyBusiness.class);

    @Autowired
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Autowired
    private BiRoleInfoDao biRoleInfoDao;
    @Autowired
    private BiAuthInfoDao biAuthInfoDao;
    @Autowired
    private IRoleInfoBusiness iRoleInfoBusiness;
    @Autowired
    private ChronicDiseaseDao chronicDiseaseDao;

    @Resource
    private BiPatientOrgDao biPatientOrgDao;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse insertOrUpdatePharmaceuticalCompany(PharmaceuticalCompanySaveOrUpdateBO bo,String accountNo) {
        /*校验品牌名，编码是否重复*/
        PharmaceuticalCompany pharmaceuticalCompanyOld = biPharmaceuticalCompanyDao
                .getPharmaceuticalCompanyByNameOrCode(bo.getId(),bo.getPharmaceuticalCompanyName(), bo.getPharmaceuticalCode());
        // The DAO is given the id together with name and code. Any match returns an error response
        // before any write, on both the create and the update path.
        if (null != pharmaceuticalCompanyOld) {
            return BaseResponse.error("品牌名称或编码重复，请修改后再次尝试");
        }

        /*修改*/
        if (!StringUtils.isEmpty(bo.getId())) {
            // Update path, taken when the id is neither null nor "". Exceptions are caught and
            // turned into an error response. Because they never leave this @Transactional method,
            // they do not trigger its rollback.
            try {
                PharmaceuticalCompanyBO pharmaceuticalCompanyBO = new PharmaceuticalCompanyBO();
                BeanUtils.copyProperties(bo, pharmaceuticalCompanyBO);
                // copyProperties matches properties by name, so the input's id is set explicitly
                // as pharmaceuticalCompanyId.
                pharmaceuticalCompanyBO.setPharmaceuticalCompanyId(bo.getId());
                biPharmaceuticalCompanyDao.updateByPrimaryKey(pharmaceuticalCompanyBO);

                return BaseResponse.success("修改成功！");
            } catch (Exception e) {
                log.error("品牌修改失败：{}", e);
                return BaseResponse.error("修改失败！");
            }
        } else {
            /*新增*/
            PharmaceuticalCompany pharmaceuticalCompany = new PharmaceuticalCompany();
            BeanUtils.copyProperties(bo, pharmaceuticalCompany);
            // This one generated id is the new brand's key and is also passed to sepcailOrgInfo as
            // the org entry's brandId.
            String uniqueNo = GenSeqUtils.getUniqueNo();
            pharmaceuticalCompany.setPharmaceuticalCompanyId(uniqueNo);
            biPharmaceuticalCompanyDao.insert(pharmaceuticalCompany);
            /*处理特殊的品牌信息，patient_org，brand_id字段*/
            sepcailOrgInfo(bo, uniqueNo);

            /*2、查询权限信息*/
            AuthInfoQO authInfoQO = new AuthInfoQO();
            // Only auth entries with status 1 and the numbers listed in setNoList are fetched.
            // Their ids become the permission set of every default role created below.
            authInfoQO.setStatus(1);
            authInfoQO.setNoList("12,21,22");
            List<AuthInfoBO> authInfoBOList = biAuthInfoDao.getAuthInfoList(authInfoQO);

            /*3、生成角色信息数据*/
            RoleSaveReqVO reqVO = new RoleSaveReqVO();
            reqVO.setPharmaceuticalId(pharmaceuticalCompany.getPharmaceuticalCompanyId());
            reqVO.setDescription("系统角色");
            reqVO.setRoleName("平台管理员");
            // The first role gets isDefault 3 and the next two get 4.
            reqVO.setIsDefault(3);
            reqVO.setAuthIds(authInfoBOList.parallelStream().map(s -> String.valueOf(s.getAuthInfoId())).collect(Collectors.toList()));
            // The same reqVO instance is reused for all three saves. Only roleName and isDefault
            // change, so the brand id, description and authIds are shared by all three.
            iRoleInfoBusiness.save(reqVO);


            reqVO.setRoleName("店长");
            reqVO.setIsDefault(4);

            iRoleInfoBusiness.save(reqVO);

            reqVO.setRoleName("店员");
            reqVO.setIsDefault(4);

            iRoleInfoBusiness.save(reqVO);

            // The create path has no catch. An exception from the insert, the org step or a role
            // save propagates out of the @Transactional method and rolls back this transaction's
            // writes.
            return BaseResponse.success("新增成功！");

        }

    }

    /**
     * 处理特殊的品牌信息，patient_org，brand_id字段
     *
     * @param bo
     * @param uniqueNo
     */
    private void sepcailOrgInfo(PharmaceuticalCompanySaveOrUpdateBO bo, String uniqueNo) {
        /*查询需要插入的patientOrg是否已经存在*/
        Integer orgBrandByName = biPatientOrgDao.getOrgBrandByName(bo.getPharmaceuticalCompanyName());
        // The org entry is inserted only when no existing entry has this brand name. If one
        // already exists, the brand is created without its own org entry.
        if (orgBrandByName < 1) {
            PatientOrg brandPatientOrg = new PatientOrg();
            brandPatientOrg.setPatientOrgId(GenSeqUtils.getUniqueNo());
            brandPatientOrg.setBrandId(uniqueNo);
            brandPatientOrg.setParentId("0");
            brandPatientOrg.setOrgName(bo.getPharmaceuticalCompanyName());
            // The org code is taken from the brand code, and the contact and remark fields are
            // stored as empty strings rather than null.
            brandPatientOrg.setOrgId(bo.getPharmaceuticalCode());
            brandPatientOrg.setHeadName("");
            brandPatientOrg.setHeadTelephone("");
            brandPatientOrg.setRemark("");
            brandPatientOrg.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            brandPatientOrg.setCreateTime(new Date());
            brandPatientOrg.setUpdateTime(new Date());
            brandPatientOrg.setLevel(1);
            biPatientOrgDao.insert(brandPatientOrg);
        }

    }

    /**
     * Looks up a base brand from the account number and reads two id lists for that base brand. It
     * builds one rule for each id, all aimed at brandId, and saves every rule in a single
     * saveDefaultRule call.
     */
    private void insertDefaultRule(String brandId,String accountNo) {
        /*查询诊疗中品牌Id*/
        String baseBrandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        VisitRuleVO baseVO = new VisitRuleVO();
        baseVO.setAssignPriority(FollowsConfigEnum.FILE_RULE.getAssignPriority())
                .setTriggerMode(FollowsConfigEnum.FILE_RULE.getTriggerMode())
                .setTriggerTime(FollowsConfigEnum.FILE_RULE.getTriggerTime())
                .setTriggerScenario(FollowsConfigEnum.FILE_RULE.getTriggerScenario())
                .setPharmaceuticalId(brandId)
                .setDuration(FollowsConfigEnum.FILE_RULE.getDuration());

        List<String> checkTotalIds = biPharmaceuticalCompanyDao.getCheckItemTotalIds(baseBrandId);
        List<String> chronicTotalIds = biPharmaceuticalCompanyDao.getChronicTotalIds(baseBrandId);

        List<VisitRuleVO> defaultRuleList = new ArrayList<>();
        checkTotalIds
                .stream()
                .forEach(item->{
                    VisitRuleVO visitRuleVO = new VisitRuleVO();
                    // Each rule copies the base settings (the FILE_RULE trigger values plus
                    // brandId), then gets a fresh id and one entry from the list. Check-item ids
                    // get followType 6 and chronic ids get followType 7.
                    BeanUtils.copyProperties(baseVO,visitRuleVO);
                    visitRuleVO.setFollowType(6);
                    visitRuleVO.setTotalIds(item);
                    visitRuleVO.setId(GenSeqUtils.getUniqueNo());
                    defaultRuleList.add(visitRuleVO);
                });
        chronicTotalIds
                .stream()
                .forEach(item->{
                    VisitRuleVO visitRuleVO = new VisitRuleVO();
                    BeanUtils.copyProperties(baseVO,visitRuleVO);
                    visitRuleVO.setFollowType(7);
                    visitRuleVO.setTotalIds(item);
                    visitRuleVO.setId(GenSeqUtils.getUniqueNo());
                    defaultRuleList.add(visitRuleVO);
                });
        biPharmaceuticalCompanyDao.saveDefaultRule(defaultRuleList);
    }

    @Override
    public BaseResponse deletePharmaceuticalCompanyById(String pharmaceuticalCompanyId) {
        // Spring's StringUtils.isEmpty treats null and "" as empty. Either one returns an error
        // response without any query.
        if (StringUtils.isEmpty(pharmaceuticalCompanyId)) {
            log.error("删除失败:{}", "品牌表Id不能为Null");
            return BaseResponse.error("删除失败,品牌表Id不能为空");
        }

        PatientStoreQO patientStoreQO = new PatientStoreQO();
        patientStoreQO.setPharmaceuticalCompanyId(pharmaceuticalCompanyId);
        //查询门店数量
        Integer storeCount = biPatientStoreDao.selectCountByPharmacyId(pharmaceuticalCompanyId);
        // Any store under the brand blocks deletion. With two stores, for example, storeCount is 2
        // and the method returns an error without deleting.
        if (storeCount > 0) {
            log.error("删除失败，该品牌下已有门店");
            return BaseResponse.error("删除失败，该品牌下已有门店");
        }
        // A failure in the delete is logged and returned as an error response instead of being
        // thrown.
        try {
            biPharmaceuticalCompanyDao.deleteByPrimaryKey(pharmaceuticalCompanyId);
            return BaseResponse.success("品牌删除成功");
        } catch (Exception e) {
            log.error("删除失败{}", e);
            return BaseResponse.error("删除失败");
        }
    }

    @Override
    public PharmaceuticalCompanyBO getPharmaceuticalCompanyById(String pharmaceuticalCompanyId) {
        // Returns the DAO result as is, which may be null when no brand has this id.
        PharmaceuticalCompanyBO pharmaceuticalCompanyBO = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyByPid(pharmaceuticalCompanyId);
        return pharmaceuticalCompanyBO;
    }

    @Override
    public PageInfo<PharmaceuticalCompanyBO> getPharmaceuticalCompanyList(PharmaceuticalCompanyQO pharmaceuticalCompanyQO) {
        /*设置分页属性*/
        if (!ObjectUtils.isEmpty(pharmaceuticalCompanyQO.getPageIndex()) && !ObjectUtils.isEmpty(pharmaceuticalCompanyQO.getPageSize())) {
            // Paging starts only when both pageIndex and pageSize are present. Otherwise the full
            // result comes back, and PageInfo treats it as a single page whose total is the list
            // size.
            PageHelper.startPage(pharmaceuticalCompanyQO.getPageIndex(), pharmaceuticalCompanyQO.getPageSize());
        }

        /*查询集合*/
        List<PharmaceuticalCompanyBO> pharmaceuticalCompanyBOList = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyList(pharmaceuticalCompanyQO);
        PageInfo<PharmaceuticalCompanyBO> pharmaceuticalCompanyBOPageInfo = new PageInfo<>(pharmaceuticalCompanyBOList);

        return pharmaceuticalCompanyBOPageInfo;
    }


}
