/*
 * Manages per-account data-permission rules, whose scope is everything, chosen pharmaceutical
 * companies or chosen stores, as given by AccountDataAuthEnum. Saving validates the operator and
 * target accounts, disables the target's existing rules, batch-inserts one rule per selected id
 * and sends the new scope type to the account row. The base-list query builds the companies or
 * stores an operator can choose from, ticks those the target account already holds and puts ticked
 * entries first. Delete, lookup by id, bulk status update by account ids and a paged list go
 * straight to BiUserDataAuthsDao.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.common.enums.AccountDataAuthEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiUserDataAuthsDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.UserDataAuthsBO;
import com.tormeria.patient.pojo.dto.data.auth.DataAuthBaseListDto;
import com.tormeria.patient.pojo.model.UserDataAuths;
import com.tormeria.patient.pojo.qo.UserDataAuthsQO;
import com.tormeria.patient.pojo.vo.data.auth.GetDataAuthBaseListRequestVO;
import com.tormeria.patient.pojo.vo.data.auth.InsertOrUpdateDataAuthVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IUserDataAuthsBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 用户数据权限规则表实现层
 **/
@Service
public class UserDataAuthsBusiness implements IUserDataAuthsBusiness {

    private static final Logger log = LoggerFactory.getLogger(UserDataAuthsBusiness.class);

    @Autowired
    private BiUserDataAuthsDao biUserDataAuthsDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Override
    public Integer insertOrUpdateUserDataAuths(InsertOrUpdateDataAuthVO insertOrUpdateDataAuthVO) {
        if (Objects.isNull(insertOrUpdateDataAuthVO)) {
            throw new BusinessException("请输入数据权限参数");
        }

        AccountDataAuthEnum updateLevelEnum = AccountDataAuthEnum.getEnumByValue(insertOrUpdateDataAuthVO.getDataAuthType());
        if (Objects.isNull(updateLevelEnum)) {
            throw new BusinessException("权限类型错误");
        }

        if (!AccountDataAuthEnum.DATA_ALL.getValue().equals(updateLevelEnum.getValue()) && CollectionUtils.isEmpty(insertOrUpdateDataAuthVO.getAuthIds())) {
            throw new BusinessException("请选择数据权限");
        }

        //校验当前操作账号是否存在且启用
        AccountInfoBO optionAccount = biAccountInfoDao.getAccountInfoByPid(insertOrUpdateDataAuthVO.getOptionUserId());
        // Status 1 counts as enabled, and a missing operator gets the same message as a disabled
        // one.
        if (optionAccount == null || !Integer.valueOf(1).equals(optionAccount.getStatus())) {
            throw new BusinessException("您的账户已禁用，不能修改！");
        }
        AccountInfoBO updateAccountInfo = insertOrUpdateDataAuthVO.getUpdateAccountInfo();
        // The target comes from the request's account object when one is supplied, otherwise from
        // loading updateUserId. Only a target loaded here is checked for status 1.
        if (Objects.isNull(updateAccountInfo) && StringUtils.isBlank(insertOrUpdateDataAuthVO.getUpdateUserId())) {
            throw new BusinessException("请选择被修改的用户");
        }
        if (Objects.isNull(updateAccountInfo) && StringUtils.isNotBlank(insertOrUpdateDataAuthVO.getUpdateUserId())) {
            updateAccountInfo = biAccountInfoDao.getAccountInfoByPid(insertOrUpdateDataAuthVO.getUpdateUserId());
            if (Objects.isNull(updateAccountInfo) || !Integer.valueOf(1).equals(updateAccountInfo.getStatus())) {
                throw new BusinessException("被修改的用户已禁用！");
            }
        }
        // 数据权限为门店时，若被修改用户所属门店属于所选连锁，则将该门店加入权限列表
        if (AccountDataAuthEnum.DATA_STORE.getValue().equals(updateLevelEnum.getValue())) {
            // Adds the target's own store when it belongs to the company given as parentId and is
            // not already selected. For example, target store S3 under company C1, with parentId
            // C1 and selection [S1], becomes [S1, S3]. The request's list is changed in place.
            boolean b = Objects.nonNull(updateAccountInfo) && Objects.nonNull(updateAccountInfo.getPatientStoreBO()) &&
                    updateAccountInfo.getPatientStoreBO().getPharmaceuticalCompanyId().equals(insertOrUpdateDataAuthVO.getParentId()) &&
                    !insertOrUpdateDataAuthVO.getAuthIds().contains(updateAccountInfo.getStoreId());
            if (b) {
                insertOrUpdateDataAuthVO.getAuthIds().add(updateAccountInfo.getStoreId());
            }
        }
        if (updateAccountInfo == null){
            throw new BusinessException("出现错误");
        }
        // Existing rules are disabled before the new set is inserted, so a save replaces the whole
        // rule set rather than merging with it.
        biUserDataAuthsDao.updateUserDataAuthToDisable(updateAccountInfo.getAccountInfoId());
        List<UserDataAuthsBO> userDataAuthsEntities = new ArrayList<>();
        // DATA_ALL replaces the selection with the single entry "0", which only makes the loop
        // build exactly one row. The switch below sets no authId or parentId for this type.
        if (AccountDataAuthEnum.DATA_ALL.getValue().equals(updateLevelEnum.getValue())) {
            List<String> auths = new ArrayList<>();
            auths.add("0");
            insertOrUpdateDataAuthVO.setAuthIds(auths);
        }

        // One timestamp serves as both create and update time for every row of this batch.
        Date date = new Date();
        for (String authId : insertOrUpdateDataAuthVO.getAuthIds()) {
            UserDataAuthsBO userDataAuthsEntity = new UserDataAuthsBO();
            userDataAuthsEntity.setUserId(updateAccountInfo.getAccountInfoId());
            userDataAuthsEntity.setAuthType(updateLevelEnum.getValue());
            userDataAuthsEntity.setCreatePerson(optionAccount.getAccountInfoId());
            userDataAuthsEntity.setStatus(1);
            userDataAuthsEntity.setCreateTime(date);
            userDataAuthsEntity.setUpdateTime(date);

            // Company rules use the company id as both authId and parentId. Store rules take the
            // store id as authId and the request's parentId as parent. Other types leave both
            // unset.
            switch (updateLevelEnum) {
                case DATA_PHARMACEUTICAL:
                    userDataAuthsEntity.setAuthId(authId);
                    userDataAuthsEntity.setParentId(authId);
                    break;
                case DATA_STORE:
                    userDataAuthsEntity.setAuthId(authId);
                    userDataAuthsEntity.setParentId(insertOrUpdateDataAuthVO.getParentId());
                    break;
                default:
                    break;
            }
            userDataAuthsEntities.add(userDataAuthsEntity);
        }

        if (CollectionUtils.isEmpty(userDataAuthsEntities)) {
            throw new BusinessException("数据权限添加有误");
        }
        biUserDataAuthsDao.batchInsertUserDataAuths(userDataAuthsEntities);
        // A fresh object holding only the account id, authType and update time is sent to
        // updateByPrimaryKey to store the account's new scope type.
        AccountInfoBO updateInfoNew = new AccountInfoBO();
        updateInfoNew.setAuthType(updateLevelEnum.getValue());
        updateInfoNew.setUpdateTime(new Date());
        updateInfoNew.setAccountInfoId(updateAccountInfo.getAccountInfoId());
        biAccountInfoDao.updateByPrimaryKey(updateInfoNew);
        return 1;
    }

    @Override
    public Integer deleteUserDataAuthsById(Integer userDataAuthsId) {
        if (userDataAuthsId == null) {
            log.error("校验失败:{}", "用户数据权限规则Id不能为Null");
            throw new BusinessException("-1", "用户数据权限规则Id不能为Null");
        }
        Integer ret = biUserDataAuthsDao.deleteByPrimaryKey(userDataAuthsId);
        return ret;
    }

    @Override
    public UserDataAuthsBO getUserDataAuthsById(Long userDataAuthsId) {
        UserDataAuthsBO userDataAuthsBO = biUserDataAuthsDao.getUserDataAuthsByPid(userDataAuthsId);
        return userDataAuthsBO;
    }

    @Override
    public int updateUserDataAuthByStoreByUserIds(List<String> accountIds) {
        // A null or empty id list skips the database and returns 1 rather than a row count.
        if (CollectionUtils.isEmpty(accountIds)) {
            return 1;
        }

        // Otherwise returns the DAO's count, passing the current date-time from DateUtils.
        int count = biUserDataAuthsDao.updateUserDataAuthByStoreByUserIds(DateUtils.getDateTime(), accountIds);
        return count;
    }

    @Override
    public List<DataAuthBaseListDto> getDataAuthBaseList(GetDataAuthBaseListRequestVO requestVO) {
        // authLevel chooses which kind of entry to list, and userId is the operator whose own
        // rules scope the list. updateUserId is optional and only drives the ticks.
        if (Objects.isNull(requestVO) || Objects.isNull(requestVO.getAuthLevel()) || Objects.isNull(requestVO.getUserId())) {
            throw new BusinessException("参数错误");
        }

        AccountDataAuthEnum updateLevelEnum = AccountDataAuthEnum.getEnumByValue(requestVO.getAuthLevel());
        if (Objects.isNull(updateLevelEnum)) {
            throw new BusinessException("权限类型错误");
        }

        //获取被修改用户已勾选的数据权限集合
        List<String> checkedIds = null;
        List<String> parentIds = null;
        AccountInfoBO updateInfoEntity = null;
        boolean isCompare = false;
        if (StringUtils.isNotBlank(requestVO.getUpdateUserId())) {
            updateInfoEntity = biAccountInfoDao.getAccountInfoByPid(requestVO.getUpdateUserId());
            if (Objects.isNull(updateInfoEntity) || !Integer.valueOf(1).equals(updateInfoEntity.getStatus())) {
                throw new BusinessException("被修改的用户不存在！");
            }
            // Ticks are compared per item only when the target has a stored type other than
            // DATA_ALL. A DATA_ALL target ticks every item in the loop below, while no target or
            // no stored type ticks nothing.
            isCompare = Objects.nonNull(updateInfoEntity.getAuthType()) && !AccountDataAuthEnum.DATA_ALL.getValue().equals(updateInfoEntity.getAuthType());
            if (isCompare) {
                List<UserDataAuthsBO> updateListBOS = biUserDataAuthsDao.getUserDataAuthsByUserId(requestVO.getUpdateUserId());
                // checkedIds holds the target's auth ids, matched against stores, and parentIds
                // holds its parent ids, matched against companies.
                checkedIds = updateListBOS.stream().map(UserDataAuths::getAuthId).collect(Collectors.toList());
                parentIds = updateListBOS.stream().map(UserDataAuths::getParentId).collect(Collectors.toList());
            }
        }

        List<DataAuthBaseListDto> baseListDtos = new ArrayList<>();
        UserDataAuthsQO userDataAuthsQO = new UserDataAuthsQO();
        userDataAuthsQO.setAuthLevel(updateLevelEnum.getValue());
        userDataAuthsQO.setUserId(requestVO.getUserId());
        userDataAuthsQO.setPharmacyId(requestVO.getPharmacyId());

        // For store listing, the operator's own rules supply distinct company ids, which are
        // passed to the query as brandIds. With no rules, no brand ids are set.
        if (updateLevelEnum == AccountDataAuthEnum.DATA_STORE) {
            List<UserDataAuthsBO> dataAuthsByUserId = biUserDataAuthsDao.getUserDataAuthsByUserId(requestVO.getUserId());
            if (CollectionUtil.isNotEmpty(dataAuthsByUserId)) {
                List<String> brandIds = dataAuthsByUserId.stream().map(UserDataAuthsBO::getPharmaceuticalCompanyId).distinct().collect(Collectors.toList());
                userDataAuthsQO.setBrandIds(brandIds);
            }
        }
        List<UserDataAuthsBO> dataAuthListBOS = biUserDataAuthsDao.getBaseUserDataAuths(userDataAuthsQO);
        for (UserDataAuthsBO dataAuthListBO : dataAuthListBOS) {
            DataAuthBaseListDto baseListDto = new DataAuthBaseListDto();
            baseListDto.setAuthId(dataAuthListBO.getAuthId());
            baseListDto.setAuthName(dataAuthListBO.getAuthName());

            if (Objects.nonNull(updateInfoEntity) && AccountDataAuthEnum.DATA_ALL.getValue().equals(updateInfoEntity.getAuthType())) {
                baseListDto.setIsCheck(true);
                baseListDtos.add(baseListDto);
                continue;
            }

            if (isCompare) {
                switch (updateLevelEnum) {
                    case DATA_PHARMACEUTICAL:
                        // A company row is ticked when its company id appears among the target's
                        // parent ids, which for company rules equal the auth ids.
                        if (parentIds.contains(dataAuthListBO.getPharmaceuticalCompanyId())) {
                            baseListDto.setIsCheck(true);
                        }
                        break;
                    case DATA_STORE:
                        // A store row is ticked when its store id is one of the target's auth ids.
                        if (checkedIds.contains(dataAuthListBO.getStoreId())) {
                            baseListDto.setIsCheck(true);
                        }
                        break;
                    default:
                        break;
                }
            }

            baseListDtos.add(baseListDto);
        }

        if (CollectionUtils.isNotEmpty(baseListDtos)) {
            // Sorting on isCheck reversed puts true before false, and the stream sort keeps the
            // original order within each group. So [A unticked, B ticked, C unticked] becomes [B,
            // A, C].
            baseListDtos = baseListDtos.stream()
                    .sorted(Comparator.comparing(DataAuthBaseListDto::getIsCheck).reversed())
                    .collect(Collectors.toList());
        }

        return baseListDtos;
    }

    @Override
    public PageInfo<UserDataAuthsBO> getUserDataAuthsList(PageVO pageVO, UserDataAuthsQO userDataAuthsQO) {
        // startPage must sit directly before the list query so that only this query is paged.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<UserDataAuthsBO> userDataAuthsBOList = biUserDataAuthsDao.getUserDataAuthsList(userDataAuthsQO);
        PageInfo<UserDataAuthsBO> userDataAuthsBOPageInfo = new PageInfo<>(userDataAuthsBOList);
        return userDataAuthsBOPageInfo;
    }
}
