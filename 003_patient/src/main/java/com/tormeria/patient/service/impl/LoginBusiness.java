/*
 * Handles staff sign-in and account setup: password login for the management back end, WeChat
 * mini-program phone login, logout, captcha images, and bulk import of staff accounts from
 * spreadsheets. Both login paths end in getUserTokenInfo, which issues the token and caches it in
 * Redis under a channel + account id + account number key that manageLogout deletes. Redis is the
 * shared state between calls. getVerCode stores captcha text that verifyVerCodeWithManage
 * consumes. getWxOpenId stores the WeChat session key that wxPhoneLogin reads. importPersonManage
 * stores failed rows that downloadFailPersonManage returns. Each of those pairs must therefore be
 * called in that order.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.PasswordUtil;
import com.tormeria.framework.utils.VerifyCodeUtil;
import com.tormeria.patient.common.config.ProjProperties;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.ErrorEnum;
import com.tormeria.patient.common.enums.RequestChannelTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiAuthInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiPatientOrgDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.BiRoleInfoDao;
import com.tormeria.patient.dao.BiUserRoleRegDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXAppletManage;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.bo.RoleInfoBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.bo.UserRoleRegBO;
import com.tormeria.patient.pojo.dto.AuthInfoDto;
import com.tormeria.patient.pojo.dto.ImportPersonManageDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.login.LoginResponseDto;
import com.tormeria.patient.pojo.dto.login.VerCodeResponseDto;
import com.tormeria.patient.pojo.dto.wx.WxAppletResponseDto;
import com.tormeria.patient.pojo.model.AccountInfo;
import com.tormeria.patient.pojo.model.AuthInfo;
import com.tormeria.patient.pojo.model.PatientOrg;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.data.auth.InsertOrUpdateDataAuthVO;
import com.tormeria.patient.pojo.vo.login.GetWxOpenIdVO;
import com.tormeria.patient.pojo.vo.login.LoginRequestVO;
import com.tormeria.patient.pojo.vo.login.LogoutRequestVO;
import com.tormeria.patient.service.IAccountInfoBusiness;
import com.tormeria.patient.service.ILoginBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RandomUtil;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.WxGetPhoneNumberUtil;
import com.tormeria.patient.utils.newtokenutil.TokenJson;
import com.tormeria.patient.utils.newtokenutil.TokenUtil;
import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

import java.util.Base64;

@Service("iLoginBusiness")
public class LoginBusiness implements ILoginBusiness {
    private static final Logger log = LoggerFactory.getLogger(LoginBusiness.class);

    @Autowired
    private WXAppletManage wxAppletManage;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private BiAuthInfoDao biAuthInfoDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Converts the raw permission rows loaded by biAuthInfoDao into the DTO list that both login
     * responses and getAccountAuthInfo carry.
     */
    @Autowired
    private AuthInfoBusiness authInfoBusiness;

    @Resource
    private BiPatientStoreDao biPatientStoreDao;

    @Resource
    private BiRoleInfoDao biRoleInfoDao;

    @Resource
    private BiUserRoleRegDao biUserRoleRegDao;

    /**
     * 图文验证码 前缀
     */
    public static final String VERCODE = "vercode_";
    /**
     * Format name handed to ImageIO.write when the captcha image is encoded.
     */
    public static final String PNG = "png";
    /**
     * Data-URI prefix put in front of the Base64 text so the client can use verCodeBase64 directly
     * as an image source.
     */
    public static final String BASE64_PRE = "data:image/jpeg;base64,";
    /**
     * Sentinel for getVerCode: a zero width or height means VerifyCodeUtil keeps its own size.
     */
    public static final Integer ZERO = 0;
    /**
     * Lifetime of a captcha entry in Redis; since 86400 is used for twenty-four hours, the unit is
     * seconds, so this is ten minutes.
     */
    public static final Integer SIX_HUNDRED = 600;

    @Resource
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    /**
     * 二十四个小时
     */
    public static final Integer TWENTY_FOUR_HOUR = 86400;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Resource
    private IAccountInfoBusiness iAccountInfoBusiness;

    @Resource
    private BiPatientOrgDao biPatientOrgDao;

    @Resource
    private ProjProperties projProperties;
    /**
     * 管理后台用户登录
     *
     * @param loginRequestVO
     * @return
     */
    @Override
    public LoginResponseDto manageLogin(LoginRequestVO loginRequestVO) {
        // A null request or a blank account number is rejected before any captcha or database
        // work.
        if (ObjectUtils.isEmpty(loginRequestVO) || StringUtils.isBlank(loginRequestVO.getAccountNo())) {
            throw new BusinessException("参数错误");
        }

        // 管理后台渠道需要验证验证码
        if (RequestChannelTypeEnum.MANAGE_CHANNEL.name().equalsIgnoreCase(loginRequestVO.getChannel())) {
            // Only the management channel, matched case-insensitively against the enum name, needs
            // a captcha; other channels go straight to the account check. The helper either
            // returns 1 or throws its own BusinessException, so an expired or wrong code reaches
            // the caller with that error rather than the message below.
            Integer baseResponse = verifyVerCodeWithManage(loginRequestVO.getVerCodeKey(), loginRequestVO.getVerCodeValue());
            if (!Integer.valueOf(1).equals(baseResponse)) {
                throw new BusinessException("验证码错误!");
            }
        }

        //验证用户是否存在
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByAccountNo(loginRequestVO.getAccountNo());
        // An unknown account number stops here with USER_NOT_EXIT, before any password hashing.
        if (accountInfoEntity == null) {
            throw new BusinessException(ErrorEnum.USER_NOT_EXIT);
        }
        //验证密码是否正确
        String mix = PasswordUtil.mix(loginRequestVO.getPassword(), accountInfoEntity.getPwSalt());
        // The supplied password is mixed with the account's stored salt, and the result must equal
        // the stored hash exactly.
        if (!mix.equals(accountInfoEntity.getAccountPw())) {
            throw new BusinessException(ErrorEnum.INVALID_PASSWORD);
        }
        //带出登录返回
        LoginResponseDto loginResponseDto = getUserTokenInfo(loginRequestVO, accountInfoEntity);
        log.info("登录用户的线程" + Thread.currentThread().getName());
        return loginResponseDto;
    }

    /**
     * Builds the same account, role, store and permission data as a login response, but issues and
     * caches no token; the phone number is used as the account number. Unlike getUserTokenInfo, it
     * also fills brandId.
     */
    @Override
    public BaseResponse<LoginResponseDto> getAccountAuthInfo(String mobilePhone) {
        LoginResponseDto loginResponseDto = new LoginResponseDto();
        //验证用户是否存在
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByAccountNo(mobilePhone);
        log.info("账号信息：{}", mobilePhone);
        // ObjectUtil.isEmpty treats a null account as missing, so an unknown phone number fails
        // here.
        if (ObjectUtil.isEmpty(accountInfoEntity)) {
            throw new BusinessException("该账号不存在");
        }
        //获取权限信息
        List<AuthInfoBO> authInfoList = biAuthInfoDao.getAuthListByUserId(accountInfoEntity.getAccountInfoId());
        List<AuthInfoDto> authInfoDTOS = authInfoBusiness.getAuthInfoDTOS(authInfoList);
        // Only the detail lookup and the copying are wrapped. A BusinessException from inside is
        // rethrown unchanged, while any other exception is logged and replaced with
        // TOKEN_SECRYKEY_NOT_EXIST.
        try {
            loginResponseDto.setAccountId(accountInfoEntity.getAccountInfoId());
            loginResponseDto.setAccountNo(accountInfoEntity.getAccountNo());
            loginResponseDto.setLoginName(accountInfoEntity.getLoginName());
            loginResponseDto.setAuthType(accountInfoEntity.getAuthType());
            loginResponseDto.setPwInitStatus(accountInfoEntity.getPwInitStatus());
            AccountInfoBO accountDetailRespVO = biAccountInfoDao.selectAccountDetailById(accountInfoEntity.getAccountInfoId());
            if (Objects.isNull(accountDetailRespVO)) {
                throw new BusinessException("当前登录用户不存在");
            }
            // A blank role id string becomes "", so roleIds is never null in the response.
            loginResponseDto.setRoleIds(StringUtils.isNotBlank(accountDetailRespVO.getRoleId()) ? accountDetailRespVO.getRoleId() : "");
            loginResponseDto.setStoreId(accountDetailRespVO.getStoreId());
            loginResponseDto.setStoreName(accountDetailRespVO.getStoreName());
            loginResponseDto.setStoreCode(accountDetailRespVO.getStoreCode());
            loginResponseDto.setBrandId(accountDetailRespVO.getBrandId());
            loginResponseDto.setAuthInfoDTOS(authInfoDTOS);

        } catch (BusinessException e) {
            throw e;
        } catch (Exception e) {
            log.error("获取账号权限信息异常", e);
            throw new BusinessException(ErrorEnum.TOKEN_SECRYKEY_NOT_EXIST);
        }
        return BaseResponse.success(loginResponseDto);
    }

    /**
     * 查询是否有默认机构
     *
     * @param pharmaceuticalId
     */
    private void specialDefaultOrg(String pharmaceuticalId) {
        // Creates an organisation for the company, named after it and coded with its
        // pharmaceutical code. This happens only when the company exists, has a name, and
        // getOrgBrandByName counts fewer than one organisation by that name.
        PharmaceuticalCompanyBO pharmaceuticalCompanyByPid =
                biPharmaceuticalCompanyDao.getPharmaceuticalCompanyByPid(pharmaceuticalId);
        if (ObjectUtil.isNotEmpty(pharmaceuticalCompanyByPid) && ObjectUtil.isNotEmpty(pharmaceuticalCompanyByPid.getPharmaceuticalCompanyName())) {
            Integer orgBrandByName = biPatientOrgDao.getOrgBrandByName(pharmaceuticalCompanyByPid.getPharmaceuticalCompanyName());
            if (orgBrandByName < 1) {
                PatientOrg brandPatientOrg = new PatientOrg();
                brandPatientOrg.setPatientOrgId(GenSeqUtils.getUniqueNo());
                brandPatientOrg.setBrandId(pharmaceuticalId);
                // The organisation is stored with parent id "0", level 1 and the initial status;
                // its contact fields are empty strings rather than null.
                brandPatientOrg.setParentId("0");
                brandPatientOrg.setOrgName(pharmaceuticalCompanyByPid.getPharmaceuticalCompanyName());
                brandPatientOrg.setOrgId(pharmaceuticalCompanyByPid.getPharmaceuticalCode());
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
    }

    /**
     * 微信一键登录
     *
     * @param loginRequestVO
     * @return
     */
    @Override
    public LoginResponseDto wxPhoneLogin(LoginRequestVO loginRequestVO) {
        //入参非空校验
        if (Objects.isNull(loginRequestVO) || StringUtils.isBlank(loginRequestVO.getEncrypdata()) || StringUtils.isBlank(loginRequestVO.getIvdata()) || StringUtils.isBlank(loginRequestVO.getSessionId())) {
            // Encrypted data, IV and session id are all required, because each one feeds the
            // decryption below.
            throw new BusinessException("参数错误");
        }
        //获取sessionKey
        Object cachedSessionKey = redisUtil.get(loginRequestVO.getSessionId());
        // The session id is the Redis key written by getWxOpenId. An expired or unknown id yields
        // null and is rejected next.
        String sessionKey = cachedSessionKey == null ? null : cachedSessionKey.toString();

        if (StringUtils.isBlank(sessionKey)) {
            throw new BusinessException("sessionKey失效!");
        }
        //sessionKey、iv、密文 解密 解出用户手机号
        String userInfo = WxGetPhoneNumberUtil.getUserInfo(loginRequestVO.getEncrypdata(), sessionKey, loginRequestVO.getIvdata());
        // The decrypted text is parsed as JSON and only its phoneNumber field is used. That number
        // becomes the account number, so the rest follows the password-login path without a
        // password or captcha check.
        JSONObject jsonObject = JSON.parseObject(userInfo);
        log.info("微信一键登录获取用户手机号:{}", JSON.toJSONString(jsonObject));
        //判断jsonObject中是否储存有手机号
        if (jsonObject == null || jsonObject.isEmpty() || jsonObject.get("phoneNumber") == null) {
            log.error("获取微信小程序手机号 jsonObject.isEmpty");
            throw new BusinessException("获取手机号异常");

        }
        String phoneNumber = (String) jsonObject.get("phoneNumber");
        loginRequestVO.setAccountNo(phoneNumber);
        //登录流程和账号密码登录流程一致
        //验证用户是否存在
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByAccountNo(loginRequestVO.getAccountNo());
        // A phone number with no account fails here; this path never creates accounts.
        if (accountInfoEntity == null) {
            throw new BusinessException("请先进行药店员工内部账号创建");
        }

        //拿到sessionId的openid和数据中的openid做对比
        String wxOpenId = loginRequestVO.getSessionId().substring(loginRequestVO.getSessionId().lastIndexOf("_")+1);
        log.info("获取wxOpenId:{}" , wxOpenId);
        //判断数据中的openid和现在获取到的微信的openid是否一致 不一致则进行更新
        if (!wxOpenId.equals(accountInfoEntity.getWxOpenId())){
            log.info("准备更新openId,之前的值为{}",accountInfoEntity.getWxOpenId());
            AccountInfoBO newInfo = new AccountInfoBO();
            newInfo.setAccountInfoId(accountInfoEntity.getAccountInfoId());
            newInfo.setUpdateTime(new Date());
            newInfo.setWxOpenId(wxOpenId);
            biAccountInfoDao.updateByPrimaryKey(newInfo);
            log.info("更新wxOpenId成功");
        }

        //带出登录返回
        LoginResponseDto loginResponseDto = getUserTokenInfo(loginRequestVO, accountInfoEntity);
        return loginResponseDto;
    }

    /**
     * Deletes the cached token under the same channel + account id + account number key that
     * getUserTokenInfo writes; for example channel "APP", id "a1" and number "139" give
     * "APPa1139". An unknown account id deletes nothing, and the method returns 1 either way.
     */
    @Override
    public Integer manageLogout(LogoutRequestVO logoutRequestVO) {
        //登出后清除通道下token
        //判断存在账户信息后才清除对应通道token
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByPid(logoutRequestVO.getAccountInfoId());
        if (accountInfoEntity != null) {
            redisUtil.del(logoutRequestVO.getChannel() + accountInfoEntity.getAccountInfoId() + accountInfoEntity.getAccountNo());
        }
        return 1;
    }

    /**
     * Exchanges the mini-program jsCode for the openid and session key. The session key stays
     * server-side in Redis for twenty-four hours, and the client gets only an opaque session id to
     * pass to wxPhoneLogin.
     */
    @Override
    public WxAppletResponseDto getWxOpenId(GetWxOpenIdVO getWxOpenIdVO) {
        if (StringUtils.isBlank(getWxOpenIdVO.getJsCode())) {
            throw new BusinessException("jsCode为空");
        }
        //拼接微信请求地址
        String wxUrlPrefix = "https://api.weixin.qq.com/sns/jscode2session?appid=YOUR_APP_ID&secret=YOUR_APP_SECRET&js_code=JS_CODE&grant_type=authorization_code";

        //请求微信获取鉴权信息
        WxAppletResponseDto wxAppletResponseDto = wxAppletManage.wxAppletRequest(wxUrlPrefix.replace("JS_CODE", getWxOpenIdVO.getJsCode()));
        // The key ends with "_" + openid so that wxPhoneLogin can recover the openid from it; the
        // millisecond timestamp gives calls made at different times different keys.
        String sessionId = "byh-patient-platform:cache:get_wxsessionkey_" + System.currentTimeMillis() + "_" + wxAppletResponseDto.getOpenid();
        redisUtil.set(sessionId, wxAppletResponseDto.getSession_key(), TWENTY_FOUR_HOUR);

        //删除原来的session_key
        wxAppletResponseDto.setSession_key(null);
        wxAppletResponseDto.setSessionId(sessionId);
        return wxAppletResponseDto;
    }

    /**
     * Returns 1 when the DAO finds an account id by phone or job number, and 0 when the id is null
     * or blank.
     */
    @Override
    public Integer checkAccountUser(String phoneOrJobNo) {
        String id = biAccountInfoDao.getAccountInfoByAccountNoOrJobNo(phoneOrJobNo);
        return StringUtils.isNotBlank(id) ? 1 : 0;
    }

    /**
     * Imports staff rows as new accounts and changes list in place. checkRepeat removes rows whose
     * phone repeats within the batch or already has an account. Those rows, plus any rejected
     * later, collect in failList, which is cached for an hour under "uploadFailedData:" + a
     * snowflake id so downloadFailPersonManage can return them.
     */
    @Override
    public ImportColdChainDto importPersonManage(List<ImportPersonManageDto> list, String userId, HttpServletResponse response) {
        ImportColdChainDto dto = new ImportColdChainDto();
        //错误泳道
        List<ImportPersonManageDto> failList = new ArrayList<>();
        //返回泳道
        List<AccountInfoBO> boList = new ArrayList<>();
        //关联表泳道
        List<UserRoleRegBO> userRoleRegBOList = Lists.newArrayList();


        //去除重复的用户数据
        //1.本批次内重复
        //2.在数据库中重复
        checkRepeat(list, failList);

        // If every row was a duplicate, the duplicates are cached and the method returns with zero
        // successes, skipping the store and role lookups.
        if (CollectionUtil.isEmpty(list)) {
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            // 60 * 60 seconds keeps the failed rows downloadable for one hour.
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 60 * 60L);
            dto.setFailCount(failList.size());
            dto.setSuccessCount(boList.size());
            return dto;
        }

        //获取当前操作人账号信息
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        //校验本次上传的是否通过
        //1.校验药店code
        List<String> storeCodes = list.stream().map(ImportPersonManageDto::getStoreCode).distinct().collect(Collectors.toList());
        // Store codes are looked up in one batch, and if none match, returnFailData marks every
        // remaining row as failed. When only some codes match, the unmatched rows are caught one
        // by one in checkAndTransInfo.
        List<PatientStoreBO> storeByCodes = biPatientStoreDao.getStoreByCodes(storeCodes);
        if (CollectionUtil.isEmpty(storeByCodes)) {
            return returnFailData(list, dto, failList, boList);
        }
        // Maps store code to store id; Collectors.toMap throws IllegalStateException if two
        // returned stores share a code.
        Map<String, String> codeToIdMap = storeByCodes.stream().collect(Collectors.toMap(e -> e.getStoreCode(), e -> e.getPatientStoreId()));

        //2.角色信息 (需要获取药企信息)
        List<String> roleNames = list.stream().map(ImportPersonManageDto::getRole).distinct().collect(Collectors.toList());
        // Role names are looked up together with the brand id found for the operator. An empty
        // result fails the whole batch the same way as the store check.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(userId);
        List<RoleInfoBO> roleInfoByName = biRoleInfoDao.getRoleInfoByName(roleNames, pharmaceuticalId);
        if (CollectionUtil.isEmpty(roleInfoByName)) {
            return returnFailData(list, dto, failList, boList);
        }

        // Counts the accounts that checkAndTransInfo saves; it is passed in because that method
        // returns nothing.
        AtomicInteger atomicInteger = new AtomicInteger();
        //一切无误 开始执行操作
        Map<String, String> roleToMap = roleInfoByName.stream().collect(Collectors.toMap(e -> e.getRoleName(), e -> e.getRoleInfoId()));

        checkAndTransInfo(list, failList, boList, userRoleRegBOList, accountInfoByPid, codeToIdMap, roleToMap, userId, atomicInteger);

        // Failed rows are cached only when there are any; otherwise the response carries no
        // failId.
        if (CollectionUtils.isNotEmpty(failList)) {
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 60 * 60L);
        }
        dto.setFailCount(failList.size());
        // The success count is the number of save calls that returned, not the size of boList.
        dto.setSuccessCount(atomicInteger.get());
        return dto;
    }

    /**
     * 信息错误返回
     *
     * @param list
     * @return
     */
    private ImportColdChainDto returnFailData(List<ImportPersonManageDto> list, ImportColdChainDto dto, List<ImportPersonManageDto> failList, List<AccountInfoBO> boList) {
        // Used when a whole batch cannot be matched. Every remaining row joins the duplicates
        // already in failList, so failCount equals the original row count. The success count is
        // the size of boList, which is still empty at both call sites.
        long failId = IdUtil.getSnowflakeNextId();
        dto.setFailId(failId);
        //都算错误数据
        failList.addAll(list);
        redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(failList), 60 * 60L);
        dto.setFailCount(failList.size());
        dto.setSuccessCount(boList.size());
        return dto;
    }

    /**
     * Turns each remaining row into an AccountInfoVO and saves it through iAccountInfoBusiness,
     * one row at a time. A row fails if any of its six text fields is blank, or if its store code
     * or role is missing from the lookup maps; for example, role "Clerk" fails when roleToMap
     * holds only "Manager". An exception from save is not caught here.
     */
    private void checkAndTransInfo(List<ImportPersonManageDto> list, List<ImportPersonManageDto> failList, List<AccountInfoBO> boList, List<UserRoleRegBO> userRoleRegBOList, AccountInfoBO accountInfoByPid, Map<String, String> codeToIdMap, Map<String, String> roleToMap, String userId, AtomicInteger atomicInteger) {
        //信息完善的进行更新
        if (CollectionUtils.isNotEmpty(list)) {


            for (ImportPersonManageDto importDrugItemDto : list) {
                boolean flag = StringUtil.isBlank(importDrugItemDto.getLoginName())
                        || StringUtil.isBlank(importDrugItemDto.getEmplNo())
                        || StringUtil.isBlank(importDrugItemDto.getTelephone())
                        || StringUtil.isBlank(importDrugItemDto.getStoreCode())
                        || StringUtil.isBlank(importDrugItemDto.getStoreName())
                        || StringUtil.isBlank(importDrugItemDto.getRole());

                if (flag) {
                    //校验必传参数异常
                    failList.add(importDrugItemDto);
                    continue;
                }
                // Checking the maps here keeps the later get calls from returning null for this
                // row.
                if (!codeToIdMap.containsKey(importDrugItemDto.getStoreCode()) || !roleToMap.containsKey(importDrugItemDto.getRole())) {
                    //校验药店或角色信息异常
                    failList.add(importDrugItemDto);
                    continue;
                }

                // 类型转换 ImportPersonManageDto -> AccountInfoVO
                AccountInfoVO accountInfoVO = new AccountInfoVO();
                // 账号
                accountInfoVO.setAccountNo(importDrugItemDto.getTelephone());
                // 密码
                accountInfoVO.setAccountPw(projProperties.getAccountInitPassword());
                // 工号
                accountInfoVO.setEmplNo(importDrugItemDto.getEmplNo());
                // 昵称
                accountInfoVO.setLoginName(importDrugItemDto.getLoginName());
                // 角色信息
                accountInfoVO.setRoleIds(Lists.newArrayList(roleToMap.get(importDrugItemDto.getRole())));
                // The account's phone becomes its account number, and it gets the configured
                // initial password. The looked-up store id is both its store and, below, the only
                // entry of its data permission.
                accountInfoVO.setStoreId(codeToIdMap.get(importDrugItemDto.getStoreCode()));

                // 设置数据权限信息
                InsertOrUpdateDataAuthVO insertOrUpdateDataAuthVO = new InsertOrUpdateDataAuthVO();
                // Data permission is type 2 with isAll 0 and a single auth id (the same store id),
                // with an empty parent id.
                insertOrUpdateDataAuthVO.setDataAuthType(2);
                insertOrUpdateDataAuthVO.setIsAll(0);
                insertOrUpdateDataAuthVO.setAuthIds(Lists.newArrayList(codeToIdMap.get(importDrugItemDto.getStoreCode())));
                insertOrUpdateDataAuthVO.setParentId("");
                accountInfoVO.setDataAuthVO(insertOrUpdateDataAuthVO);

                // 设置药店员工联系电话
                accountInfoVO.setTelephone(importDrugItemDto.getTelephone());
                // 设置创建人
                accountInfoVO.setCreatePerson(userId);

                // 调用 账号生成接口
                iAccountInfoBusiness.save(accountInfoVO);
                // Counted only after save returns, so rows rejected above are not included.
                atomicInteger.getAndIncrement();
            }
        }

    }

    /**
     * Removes rows from list in place through iterators and adds each removed row to failList. The
     * first pass keeps the first row for each phone and drops later repeats; the second drops rows
     * whose phone already belongs to an account. For example, phones A, B, A with B in the
     * database leave [A] in list and put the second A and B in failList. Existing accounts are
     * fetched once for all distinct phones, before either pass.
     */
    private void checkRepeat(List<ImportPersonManageDto> list, List<ImportPersonManageDto> failList) {
        List<String> telephones = list.stream().map(ImportPersonManageDto::getTelephone).distinct().collect(Collectors.toList());
        List<String> telephoneList = Lists.newArrayList();
        Iterator<ImportPersonManageDto> iterator = list.iterator();
        List<AccountInfoBO> bos = biAccountInfoDao.batchAccountInfo(telephones);
        while (iterator.hasNext()) {
            ImportPersonManageDto next = iterator.next();
            if (telephoneList.contains(next.getTelephone())) {
                failList.add(next);
                iterator.remove();
                continue;
            }
            if (!telephoneList.contains(next.getTelephone())) {
                telephoneList.add(next.getTelephone());
            }
        }
        if (CollectionUtil.isNotEmpty(bos)) {
            Iterator<ImportPersonManageDto> dtoIterator = list.iterator();
            // Groups existing accounts by telephone so each check is a map lookup; groupingBy
            // keeps duplicates in one list instead of throwing.
            Map<String, List<AccountInfoBO>> accountToMap = bos.stream().collect(Collectors.groupingBy(AccountInfo::getTelephone));
            while (dtoIterator.hasNext()) {
                ImportPersonManageDto next = dtoIterator.next();
                if (accountToMap.containsKey(next.getTelephone())) {
                    failList.add(next);
                    dtoIterator.remove();
                }
            }
        }
    }

    /**
     * Returns the failed rows cached by importPersonManage as an Excel file. A null entry, whether
     * the hour has passed or the id is unknown, returns without writing to the response, and an
     * empty list also writes nothing.
     */
    @Override
    public void downloadFailPersonManage(String failId, HttpServletResponse response) {
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (null == data) {
            return;
        }
        List<ImportPersonManageDto> failList = JSON.parseArray(data, ImportPersonManageDto.class);
        if (CollectionUtils.isNotEmpty(failList)) {
            try {
                ExcelUtils.exportExcel(failList, null, "下载导入失败的人员", ImportPersonManageDto.class, "下载导入失败的人员", true, response);
            } catch (IOException e) {
                log.error("下载导入失败的人员 异常", e);
                throw new BusinessException("下载导入失败的人员异常");
            }
        }
    }

    /**
     * Writes an Excel file with no rows, laid out by ImportPersonManageDto, for users to fill in
     * and import.
     */
    @Override
    public void downloadPersonManageTemplate(HttpServletResponse response) {
        try {
            ExcelUtils.exportExcel(new ArrayList(), null, "人员导出模版", ImportPersonManageDto.class, "人员导出模版", true, response);
        } catch (IOException e) {
            log.error("人员导出模版 异常", e);
            throw new BusinessException("人员导出模版异常");
        }
    }

    /**
     * Binds an openid to the account with this account number, and only the account's own id may
     * do it; a different operator id throws. A missing account is not an error: nothing is updated
     * and the same success text is returned. The write happens only when the stored openid is
     * empty or differs.
     */
    @Override
    public Object updateOpenId(String accountNo, String openId, String operator) {
        //获取用户信息
        AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByAccountNo(accountNo);
        //只能更新当前登录账号的openid
        if (accountInfoEntity != null && !accountInfoEntity.getAccountInfoId().equals(operator)) {
            throw new BusinessException("无权更新该账号的openId");
        }
        //判断数据中的openid和现在获取到的微信的openid是否一致
        if (accountInfoEntity != null
                && (StringUtil.isEmpty(accountInfoEntity.getWxOpenId())
                || !accountInfoEntity.getWxOpenId().equals(openId))) {
            AccountInfoBO newInfo = new AccountInfoBO();
            newInfo.setAccountInfoId(accountInfoEntity.getAccountInfoId());
            newInfo.setUpdateTime(new Date());
            newInfo.setWxOpenId(openId);
            biAccountInfoDao.updateByPrimaryKey(newInfo);
        }
        return "操作成功";
    }

    /**
     * Draws a captcha image and stores its text in Redis for ten minutes under "vercode_" plus a
     * random string. It returns that full key together with the image as a Base64 data URI, but
     * not the text itself.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<VerCodeResponseDto> getVerCode(int width, int height) {
        VerifyCodeUtil vc = new VerifyCodeUtil();
        //param值为0表示使用默认值
        if (height != ZERO && width != ZERO) {
            vc.setHeight(height);
            vc.setWidth(width);
        }
        BufferedImage image = vc.getImage();
        String text = vc.getText();
        //获取一个随机字符串
        String random = RandomUtil.getRandom();
        //验证码保存redis
        redisUtil.set(VERCODE + random, text, SIX_HUNDRED);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // If encoding fails, the error is only logged and the method carries on with whatever
            // bytes were written.
            ImageIO.write(image, PNG, baos);
        } catch (IOException e) {
            log.error("获取图文验证码 异常", e);
        }
        byte[] bytes = baos.toByteArray();
        String png_base64 = Base64.getEncoder().encodeToString(bytes);
        //删除\r\n
        png_base64 = png_base64.replaceAll("\n", "").replaceAll("\r", "");
        VerCodeResponseDto verCodeResponseDto = new VerCodeResponseDto();
        //key
        verCodeResponseDto.setVerCodeKey(VERCODE + random);
        // The value is left null, so the answer never reaches the client; the client sends its
        // answer back with the key to manageLogin.
        verCodeResponseDto.setVerCodeValue(null);
        verCodeResponseDto.setVerCodeBase64(BASE64_PRE + png_base64);
        log.info("获取图文验证码 key:" + VERCODE + random);
        return BaseResponse.success(verCodeResponseDto);
    }

    /**
     * 提取token数据
     *
     * @param loginRequestVO
     * @param accountInfoEntity
     * @return
     */
    private LoginResponseDto getUserTokenInfo(LoginRequestVO loginRequestVO, AccountInfoBO accountInfoEntity) {
        // Shared end of both login paths. It loads the account's permissions and details, issues a
        // token through TokenUtil with the configured app secret and an eight-hour life, and
        // caches it in Redis for twenty-four hours. A new login on the same channel replaces the
        // cached token under that key.
        LoginResponseDto loginResponseDto = new LoginResponseDto();
        //获取权限信息
        List<AuthInfoBO> authInfoList = biAuthInfoDao.getAuthListByUserId(accountInfoEntity.getAccountInfoId());

        List<AuthInfoDto> authInfoDTOS = authInfoBusiness.getAuthInfoDTOS(authInfoList);
        try {
            TokenEntity tokenEntity = new TokenEntity();
            tokenEntity.setId(accountInfoEntity.getAccountInfoId());

            tokenEntity.setDataAuthType(accountInfoEntity.getAuthType());
            tokenEntity.setAccountNo(accountInfoEntity.getAccountNo());
            // Permissions of type 2 with a non-empty code are joined with "&&"; for example
            // "order:view" and "order:edit" give "order:view&&order:edit". joining keeps list
            // order even on a parallel stream.
            tokenEntity.setPermissions(authInfoList.parallelStream().filter(dto -> Integer.valueOf(2).equals(dto.getType())
                    && StringUtils.isNotEmpty(dto.getPermission())
            ).map(AuthInfo::getPermission).collect(Collectors.joining("&&")));
            String subject = JSON.toJSONString(tokenEntity);
            AccountInfoBO accountDetailRespVO = biAccountInfoDao.selectAccountDetailById(accountInfoEntity.getAccountInfoId());
            // A missing detail row passes through the BusinessException catch below unchanged,
            // while other failures become TOKEN_SECRYKEY_NOT_EXIST.
            if (Objects.isNull(accountDetailRespVO)) {
                throw new BusinessException("当前登录用户不存在");
            }
            // a user-centre token ("jwt***appCode") for the account and its brand, as the auth service and TokenUtil read it
            TokenJson tokenJson = new TokenJson();
            tokenJson.setAccountId(accountInfoEntity.getAccountInfoId());
            tokenJson.setAccountNo(accountInfoEntity.getAccountNo());
            tokenJson.setChannelCode(loginRequestVO.getChannel());
            PharmaceuticalCompanyBO brand = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyByPid(accountDetailRespVO.getBrandId());
            // The app code comes from the company matched by the account's brand id; if no company
            // matches, it is left null.
            tokenJson.setAppCode(Objects.isNull(brand) ? null : brand.getAppCode());
            String token = TokenUtil.gen(tokenJson, projProperties.getAuthTokenAppSecret(), 8L, TimeUnit.HOURS);

            // This key must match the one manageLogout deletes, or logout will no longer clear the
            // token.
            redisUtil.set(loginRequestVO.getChannel() + accountInfoEntity.getAccountInfoId() + accountInfoEntity.getAccountNo(), token, TWENTY_FOUR_HOUR);
            loginResponseDto.setAccountId(accountInfoEntity.getAccountInfoId());
            loginResponseDto.setToken(token);
            loginResponseDto.setAccountNo(accountInfoEntity.getAccountNo());
            loginResponseDto.setLoginName(accountInfoEntity.getLoginName());
            loginResponseDto.setAuthType(accountInfoEntity.getAuthType());
            loginResponseDto.setPwInitStatus(accountInfoEntity.getPwInitStatus());
            loginResponseDto.setRoleIds(StringUtils.isNotBlank(accountDetailRespVO.getRoleId()) ? accountDetailRespVO.getRoleId() : "");
            loginResponseDto.setStoreId(accountDetailRespVO.getStoreId());
            loginResponseDto.setStoreName(accountDetailRespVO.getStoreName());
            loginResponseDto.setStoreCode(accountDetailRespVO.getStoreCode());
            loginResponseDto.setAuthInfoDTOS(authInfoDTOS);

        } catch (BusinessException e) {
            throw e;
        } catch (Exception e) {
            log.error("生成token异常", e);
            throw new BusinessException(ErrorEnum.TOKEN_SECRYKEY_NOT_EXIST);
        }

        return loginResponseDto;
    }

    /**
     * 管理后台验证验证码
     *
     * @param verCodeKey
     * @param verCodeValue
     * @return
     */
    private Integer verifyVerCodeWithManage(String verCodeKey, String verCodeValue) {
        Object verCode = null;
        // Key and value must both be non-empty, otherwise VERCODE_ERROR is thrown. The key is used
        // as given, so it must be the full "vercode_..." key returned by getVerCode.
        if (!StringUtils.isEmpty(verCodeKey) && !StringUtils.isEmpty(verCodeValue)) {
            verCode = redisUtil.get(verCodeKey);
            // A null entry means the ten-minute entry has expired or the key is unknown, and is
            // reported as VERCODE_EXPIRES.
            if (verCode == null) {
                throw new BusinessException(ErrorEnum.VERCODE_EXPIRES);
            }
            //验证码比较
            if (!verCodeValue.equalsIgnoreCase(verCode.toString())) {
                log.info("图文验证不通过--入参：{},实际验证码：{}", verCodeValue, verCode);
                throw new BusinessException(ErrorEnum.VERCODE_ERROR);
            }
            try {
                log.info("图文验证通过--入参：{},实际验证码：{}", verCodeValue, verCode);
                // Deleting the entry on success makes each code usable only once; if the delete
                // fails, it is reported as a wrong code.
                redisUtil.del(verCodeKey);
                return 1;
            } catch (Exception e) {
                throw new BusinessException(ErrorEnum.VERCODE_ERROR);
            }
        } else {
            throw new BusinessException(ErrorEnum.VERCODE_ERROR);
        }
    }

}
