/*
 * Maintains a tree of patient organisations through the org DAO: it creates, edits, reads and
 * deletes nodes and returns a query result as a nested tree. Each node stores a level, and a
 * created node gets its parent's level plus one; root nodes have parent id "0" and level 1. At
 * startup a Redis key gates a seeding pass that adds one root org for each pharmaceutical company
 * name not yet used as an org name. resetOrgId rewrites store registrations' single org ids into
 * comma-joined ancestor paths.
 */
package com.tormeria.patient.service.org;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiPatientOrgDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.model.PatientOrg;
import com.tormeria.patient.pojo.model.PatientOrgStoreReg;
import com.tormeria.patient.pojo.model.PharmaceuticalCompany;
import com.tormeria.patient.pojo.qo.org.OrgInfoQo;
import com.tormeria.patient.pojo.qo.org.OrgListQo;
import com.tormeria.patient.pojo.vo.org.OrgDetailVo;
import com.tormeria.patient.pojo.vo.org.OrgInfoVo;
import com.tormeria.patient.pojo.vo.org.OrgTreeVo;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrgInfoServiceImpl implements OrgInfoService, InitializingBean {
    private final static Logger log = LoggerFactory.getLogger(OrgInfoServiceImpl.class);
    /**
     * Parent id that marks a root org; checkOrgLevel skips the level check for it, and seeded
     * roots use the same literal.
     */
    private final static String ZERO = "0";
    /**
     * Redis key used as a short-lived lock so that only the instance that sets it runs the startup
     * seeding; it expires after five minutes if it is not deleted.
     */
    private final static String ORG_INIT_FLAG = "byh-patient-palatform:org:flag";
    @Resource
    private BiPatientOrgDao biPatientOrgDao;
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private RedisTemplate<String,Object> redisTemplate;
    @Resource
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    /**
     * 新增组织架构
     * @param conditionDto
     * @return
     */
    @Override
    public Boolean saveOrgInfo(OrgInfoQo conditionDto) {
        // A null query returns false instead of throwing.
        if (ObjectUtil.isEmpty(conditionDto)) {
            return false;
        }
        // The duplicate check runs before the length check and the parent lookup, so a duplicate
        // is reported even when the parent is missing.
        if (checkOrgRepeat(conditionDto)) {
            throw new BusinessException("组织名称或机构id重复、请修改后再尝试！");
        }
        checkOrgNameLength(conditionDto);
        String pharmaceuticalId = conditionDto.getBrandId();
        OrgDetailVo parentPatientOrg = biPatientOrgDao.getOrgDetailById(conditionDto.getParentId());
        if (parentPatientOrg == null) {
            throw new BusinessException("父机构不存在，请修改后再尝试");
        }
        Integer level = parentPatientOrg.getLevel();
        //新机构的层级为父机构层级加一
        AtomicInteger atomicInteger = new AtomicInteger(level);
        PatientOrg patientOrg = new PatientOrg();
        // Example: a parent at level 2 makes incrementAndGet return 3, which becomes the new org's
        // level.
        setPatientOrgInfo(conditionDto, pharmaceuticalId, patientOrg, atomicInteger.incrementAndGet());
        biPatientOrgDao.insert(patientOrg);
        return true;
    }

    /**
     * 校验字符串长度
     * @param conditionDto
     */
    private void checkOrgNameLength(OrgInfoQo conditionDto) {
        // Spaces are stripped before measuring, so "AB 12" counts as 4 characters. The id must be
        // at most 15 characters and the name at most 30, or a BusinessException is thrown.
        String orgId = conditionDto.getOrgId().replace(" ", "");
        String orgName = conditionDto.getOrgName().replace(" ", "");
        if (orgId.length() <= 15 && orgName.length() <= 30) {
            return;
        }
        throw new BusinessException("组织机构名称或者id长度过长");
    }

    /**
     * 设置组织机构信息
     * @param conditionDto
     * @param pharmaceuticalId
     * @param patientOrg
     * @param level
     */
    private void setPatientOrgInfo(OrgInfoQo conditionDto, String pharmaceuticalId, PatientOrg patientOrg, Integer level) {
        // The primary key comes from GenSeqUtils, not from the caller, while parentId, orgName and
        // orgId are copied as given.
        patientOrg.setPatientOrgId(GenSeqUtils.getUniqueNo());
        patientOrg.setBrandId(pharmaceuticalId);
        patientOrg.setParentId(conditionDto.getParentId());
        patientOrg.setOrgName(conditionDto.getOrgName());
        patientOrg.setOrgId(conditionDto.getOrgId());
        // Optional contact and remark fields are stored as empty strings rather than null.
        patientOrg.setHeadName(ObjectUtil.isEmpty(conditionDto.getHeadName()) ? "" : conditionDto.getHeadName());
        patientOrg.setHeadTelephone(ObjectUtil.isEmpty(conditionDto.getHeadTelephone()) ? "" : conditionDto.getHeadTelephone());
        patientOrg.setRemark(ObjectUtil.isEmpty(conditionDto.getRemark()) ? "" : conditionDto.getRemark());
        patientOrg.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientOrg.setCreateTime(new Date());
        patientOrg.setLevel(level);
        patientOrg.setUpdateTime(new Date());
    }

    /**
     * 判断机构重复
     * @param bo
     * @return true重复  false不重复
     */
    private boolean checkOrgRepeat(OrgInfoQo bo) {
        OrgInfoQo storeByNameOrCode;
        if (ObjectUtil.isEmpty(bo.getPatientOrgId())) {
            // On create the query has no patientOrgId, so the DAO gets null and any org with this
            // name or id is a match; on edit the org's own id is passed in as well.
            storeByNameOrCode = biPatientOrgDao.getStoreByNameOrCode(bo.getOrgName(), bo.getOrgId(), null);
        } else {
            storeByNameOrCode = biPatientOrgDao.getStoreByNameOrCode(bo.getOrgName(), bo.getOrgId(), bo.getPatientOrgId());
        }
        // 编辑  查到同名
        if (null != storeByNameOrCode && ObjectUtil.isNotEmpty(bo.getPatientOrgId()) && !bo.getPatientOrgId().equals(storeByNameOrCode.getPatientOrgId())) {
            return true;
        }
        // 新增  查到同名
        if (null != storeByNameOrCode && ObjectUtil.isEmpty(bo.getPatientOrgId())) {
            return true;
        }
        return false;
    }


    /**
     * 修改组织架构
     * @param conditionDto
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Boolean updateOrgInfo(OrgInfoQo conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return false;
        }
        if (checkOrgRepeat(conditionDto)) {
            throw new BusinessException("组织名称或机构id重复、请修改后再尝试！");
        }
        // Updates may be partial, so the length check runs only when both the id and the name are
        // supplied.
        if (conditionDto.getOrgId() != null && conditionDto.getOrgName() != null) {
            checkOrgNameLength(conditionDto);
        }
        checkOrgLevel(conditionDto);
        biPatientOrgDao.updateOrgInfo(conditionDto);
        return true;
    }

    /**
     * 校验组织层级
     * @param conditionDto
     */
    private void checkOrgLevel(OrgInfoQo conditionDto) {
        //父机构的层级不能比子机构大
        if (!ZERO.equals(conditionDto.getParentId())) {
            // Example: an org at level 3 may move under a parent at level 2 or 1, but a parent at
            // level 3 or deeper is rejected. Both orgs are read by id, and the levels are compared
            // as unboxed ints.
            OrgDetailVo newPatientOrg = biPatientOrgDao.getOrgDetailById(conditionDto.getParentId());
            Integer newLevel = newPatientOrg.getLevel();
            OrgDetailVo oldPatientOrg = biPatientOrgDao.getOrgDetailById(conditionDto.getPatientOrgId());
            Integer oldLevel = oldPatientOrg.getLevel();
            if (newLevel >= oldLevel) {
                throw new BusinessException("父机构的层级不能比子机构大，请修改后再尝试");
            }
        }
    }


    /**
     * 通过id查询组织架构详情
     * @param conditionDto
     * @return
     */
    @Override
    public OrgInfoQo getOrgDetailById(OrgInfoQo conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return null;
        }
        OrgDetailVo orgDetailById = biPatientOrgDao.getOrgDetailById(conditionDto.getPatientOrgId());
        OrgInfoQo orgInfoQo = new OrgInfoQo();
        // Spring copies the readable properties of the detail into the same-named writable
        // properties of the query object.
        BeanUtils.copyProperties(orgDetailById, orgInfoQo);
        return orgInfoQo;
    }

    /**
     * 通过id删除组织架构
     * @param conditionDto
     * @return
     */
    @Override
    public Boolean deleteOrgInfo(OrgInfoQo conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return false;
        }
        //判断该层级下是否有下级子机构、有则提醒先删除下级子机构
        Integer childOrgCountById = biPatientOrgDao.getChildOrgCountById(conditionDto.getPatientOrgId());
        if (childOrgCountById > 0) {
            throw new BusinessException("该层级机构下有下级子机构，请先删除下级子机构数据");
        }
        //判断该机构是否已经被门店使用
        Integer orgStoreRegById = biPatientOrgDao.getOrgStoreRegById(conditionDto.getPatientOrgId());
        if (orgStoreRegById > 0) {
            throw new BusinessException("该层级机构已被门店使用，请先修改相应门店所属机构");
        }
        //删除组织架构信息
        biPatientOrgDao.deleteOrgInfo(conditionDto.getPatientOrgId());
        //删除组织架构与要注册门店关联信息
        biPatientOrgDao.deleteOrgStoreInfo(conditionDto.getPatientOrgId());
        return true;
    }


    /**
     * 查询组织结构列表
     * @param conditionDto
     * @return
     */
    @Override
    public OrgTreeVo getOrgList(OrgListQo conditionDto) {
        if (ObjectUtil.isEmpty(conditionDto)) {
            return null;
        }
        List<OrgInfoVo> orgList = biPatientOrgDao.getOrgList(conditionDto);
        int size = orgList.size();
        OrgTreeVo orgTreeVo = new OrgTreeVo();
        // The total is the size of the flat result before tree building, so it counts every
        // matched node, not only the top-level ones.
        orgTreeVo.setTotal(size);
        // The nodes are sorted by level so that shallower nodes claim their children first. The
        // sort goes into a separate list, so removals from orgList during builderTree do not
        // disturb this iteration.
        List<OrgInfoVo> sortNodes = orgList.stream().sorted(Comparator.comparing(OrgInfoVo::getLevel)).collect(Collectors.toList());

        // Example: A (level 1), B (parent A) and C (parent B). Processing A removes B and, through
        // recursion, C, leaving orgList as [A] with A→B→C. Nodes whose parent is not in the result
        // stay at the top level.
        sortNodes.forEach(node -> builderTree(node, orgList));
        // On an empty result the tree carries total 0, and its org list is not set.
        if (CollectionUtil.isNotEmpty(orgList)) {
            orgTreeVo.setOrgInfoVos(orgList);
            return orgTreeVo;
        }
        return orgTreeVo;
    }

    /**
     * 递归处理
     * @param node
     * @param nodes
     */
    public static void builderTree(OrgInfoVo node, List<OrgInfoVo> nodes) {
        // Children are matched by comparing this node's id with each node's parentId. Matched
        // nodes are removed from the shared list, so each node is attached to one parent only
        // once.
        Iterator<OrgInfoVo> iterator = nodes.iterator();
        List<OrgInfoVo> children = Lists.newArrayList();
        while (iterator.hasNext()) {
            OrgInfoVo next = iterator.next();
            if (node.getId().equals(next.getParentId())) {
                children.add(next);
                iterator.remove();
            }
        }
        // A later call on a node whose children were already taken returns here without calling
        // setChildren, which keeps the children attached earlier.
        if (children.isEmpty()) {
            return;
        }
        node.setChildren(children);
        children.forEach(item -> builderTree(item, nodes));
    }


    /**
     * 初始化组织机构数据
     */
    @Override
    public void afterPropertiesSet()  {
        // Spring calls this once the fields are injected. setIfAbsent with a five-minute expiry
        // lets only the instance that creates the key continue.
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(ORG_INIT_FLAG, "1", 5, TimeUnit.MINUTES);
        // Boolean.TRUE.equals also treats a null reply as not acquired.
        if (!Boolean.TRUE.equals(acquired)){
            return;
        }
        // 查询所以品牌数据
        List<PharmaceuticalCompanyBO> pharmaceuticalCompanyAll = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyAll();
        // With no companies, the method returns before deleting the key, so the key stays until it
        // expires.
        if (CollectionUtil.isEmpty(pharmaceuticalCompanyAll)) {
            return;
        }
        log.info("开始执行组织机构品牌数据初始化操作！");
        initOrgData(pharmaceuticalCompanyAll);

        // The key is released only after seeding finishes; if seeding throws, the key stays until
        // it expires.
        redisUtil.del(ORG_INIT_FLAG);
    }

    /**
     * 初始化机构数据，与品牌名称对应
     * @param pharmaceuticalCompanyAll
     */
    private void initOrgData(List<PharmaceuticalCompanyBO> pharmaceuticalCompanyAll) {
        //通过品牌名查询已创建的机构
        List<String> brandNames = pharmaceuticalCompanyAll.stream().map(PharmaceuticalCompany::getPharmaceuticalCompanyName).distinct().collect(Collectors.toList());
        // The DAO returns the company names that already exist as orgs. The filter then runs over
        // the full company list, not the distinct names, so two companies sharing a new name each
        // produce an org.
        List<String> orgBrandByNames = biPatientOrgDao.getOrgBrandByNames(brandNames);
        //过滤已创建的机构
        List<PharmaceuticalCompanyBO> collect = pharmaceuticalCompanyAll.stream().filter(item -> !orgBrandByNames.contains(item.getPharmaceuticalCompanyName())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(collect)) {
            collect.forEach(item -> {
                PatientOrg brandPatientOrg = new PatientOrg();
                // Each seeded org is a root: parent "0", level 1, orgId taken from the company
                // code and brandId from the company id.
                brandPatientOrg.setPatientOrgId(GenSeqUtils.getUniqueNo());
                brandPatientOrg.setBrandId(item.getPharmaceuticalCompanyId());
                brandPatientOrg.setParentId("0");
                brandPatientOrg.setOrgName(item.getPharmaceuticalCompanyName());
                brandPatientOrg.setOrgId(item.getPharmaceuticalCode());
                brandPatientOrg.setHeadName("");
                brandPatientOrg.setHeadTelephone("");
                brandPatientOrg.setRemark("");
                brandPatientOrg.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                brandPatientOrg.setCreateTime(new Date());
                brandPatientOrg.setUpdateTime(new Date());
                brandPatientOrg.setLevel(1);
                biPatientOrgDao.insert(brandPatientOrg);
            });
        }
    }


    /**
     * 刷新数据
     */
    @Override
    public void resetOrgId() {
        // Example: a store registered on C (level 3), whose parent is B and whose root is A, ends
        // up with orgId "A,B,C".
        List<PatientOrgStoreReg> patientOrgStoreRegList = biPatientOrgDao.getAllOrgStoreReg();
        for (PatientOrgStoreReg ps : patientOrgStoreRegList) {
            // Ids that already contain a comma are skipped, so rows converted by an earlier run
            // keep their value.
            if (Objects.nonNull(ps.getOrgId()) && !ps.getOrgId().contains(",")) {
                OrgDetailVo orgDetailVo = biPatientOrgDao.getOrgDetailById(ps.getOrgId());
                // The walk stops at a level-1 org or at a missing parent. If the org itself is not
                // found, the loop is skipped and the row is written back with its id unchanged.
                while (Objects.nonNull(orgDetailVo) && orgDetailVo.getLevel() != 1) {
                    OrgDetailVo parentOrgVo = biPatientOrgDao.getOrgDetailById(orgDetailVo.getParentId());
                    if (Objects.isNull(parentOrgVo)) {
                        break;
                    } else {
                        ps.setOrgId(parentOrgVo.getPatientOrgId() + "," + ps.getOrgId());
                        orgDetailVo = parentOrgVo;
                    }
                }
                biPatientOrgDao.updateOrgStoreRegById(ps);
            }
        }
    }
}
