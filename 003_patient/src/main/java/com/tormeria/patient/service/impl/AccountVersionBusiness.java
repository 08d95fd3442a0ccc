/*
 * Keeps one version record per user holding the applet version they last reported and an isNotice
 * flag. getAccountVersion returns the details of the reported version and creates or updates the
 * user's record. Its flag is 1 for a new user or a changed version, the stored flag when the
 * version is unchanged, and 3 when the version is not found. readAccountVersion sets the stored
 * flag to 2, so a later getAccountVersion with the same version returns 2 until the version
 * changes. Both methods reject input lacking a user id or version.
 */
package com.tormeria.patient.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiAccountVersionDao;
import com.tormeria.patient.dao.BiAppletVersionDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountVersionBO;
import com.tormeria.patient.pojo.bo.AppletVersionBO;
import com.tormeria.patient.pojo.dto.AppletVersionDto;
import com.tormeria.patient.pojo.vo.AppletVersionVO;
import com.tormeria.patient.service.IAccountVersionBusiness;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class AccountVersionBusiness implements IAccountVersionBusiness {

    private static final Logger log = LoggerFactory.getLogger(AccountVersionBusiness.class);

    /**
     * Values used for isNotice and for readAccountVersion's return value: 1 after a new user or
     * version change, 2 once read, 3 for an unknown version, and 0 when no record exists.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int ZEO = 0;
    public static final int THREE = 3;

    @Autowired
    private BiAccountVersionDao biAccountVersionDao;

    @Autowired
    private BiAppletVersionDao biAppletVersionDao;

    @Override
    public AppletVersionDto getAccountVersion(AppletVersionVO appletVersionVO) {
        // A null request, or an empty useVersion or userId, ends with BusinessException code "-1"
        // before any database access.
        if (ObjectUtils.isEmpty(appletVersionVO) || StringUtils.isEmpty(appletVersionVO.getUseVersion()) || StringUtils.isEmpty(appletVersionVO.getUserId())) {
            log.info("参数异常{}", JSONObject.toJSONString(appletVersionVO));
            throw new BusinessException("-1", "参数异常");
        }
        AppletVersionDto appletVersionDto = new AppletVersionDto();
        //查询所用版本号对应的版本信息
        AppletVersionBO newAppletVersion = biAppletVersionDao.getAppletVersionByVersion(appletVersionVO.getUseVersion());
        // For an unknown version, only isNotice is set to 3. Version, content and force flag stay
        // unset, and the user's record is neither read nor written.
        if (newAppletVersion == null) {
            appletVersionDto.setIsNotice(3);
            return appletVersionDto;
        }
        appletVersionDto.setVersion(newAppletVersion.getVersion());
        appletVersionDto.setUpdateContent(newAppletVersion.getUpdateContent());
        appletVersionDto.setIsForce(newAppletVersion.getIsForce());
        //查询用户的版本记录
        AccountVersionBO bo = biAccountVersionDao.getAccountVersionByUserId(appletVersionVO.getUserId());
        // First call for this user: a new record is stored with the reported version and isNotice
        // 1, and 1 is returned.
        if (bo == null) {
            bo = new AccountVersionBO();
            bo.setAccountVersionId(UUIDUtils.getUUID());
            bo.setCreateTime(new Date());
            bo.setUpdateTime(new Date());
            bo.setUserId(appletVersionVO.getUserId());
            bo.setUseVersion(appletVersionVO.getUseVersion());
            bo.setIsNotice(ONE);
            bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            biAccountVersionDao.insert(bo);
            appletVersionDto.setIsNotice(ONE);
        } else {
            if (appletVersionVO.getUseVersion().equals(bo.getUseVersion())) {
                // An unchanged version echoes the stored flag, for example 2 after
                // readAccountVersion was called.
                appletVersionDto.setIsNotice(bo.getIsNotice()); //版本号相同，则返回是否提示状态
            } else {
                // On a version change the response is 1 whatever is stored; useVersion is
                // written back and the stored isNotice is reset to 1.
                appletVersionDto.setIsNotice(ONE); //版本号不相同，则提示用户更新版本
                bo.setUseVersion(appletVersionVO.getUseVersion());
                bo.setIsNotice(ONE);
                biAccountVersionDao.updateByPrimaryKey(bo);
            }
        }
        return appletVersionDto;
    }

    @Override
    public Integer readAccountVersion(AppletVersionVO appletVersionVO) {
        // Same validation as getAccountVersion, with the same "-1" error.
        if (ObjectUtils.isEmpty(appletVersionVO) || StringUtils.isEmpty(appletVersionVO.getUseVersion()) || StringUtils.isEmpty(appletVersionVO.getUserId())) {
            log.info("参数异常{}", JSONObject.toJSONString(appletVersionVO));
            throw new BusinessException("-1", "参数异常");
        }
        AccountVersionBO accountVersionBO = biAccountVersionDao.getAccountVersionByUserId(appletVersionVO.getUserId());
        // A user with no record yet gets 0 and no record is created; records are only created by
        // getAccountVersion.
        if (ObjectUtils.isEmpty(accountVersionBO)) return ZEO;
        accountVersionBO.setUpdateTime(new Date());
        // The reported version is stored together with flag 2, so getAccountVersion with this
        // version takes the unchanged-version branch and returns 2.
        accountVersionBO.setUseVersion(appletVersionVO.getUseVersion());
        accountVersionBO.setIsNotice(TWO);
        // Returns whatever updateByPrimaryKey returns for the update.
        return biAccountVersionDao.updateByPrimaryKey(accountVersionBO);
    }
}
