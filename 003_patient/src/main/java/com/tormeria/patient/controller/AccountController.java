/*
 * Exposes the account endpoints under /api/account: paged listing, export, id lists, details,
 * batch delete, save, insert-or-update, password reset and change, sync, auth lookup, existence
 * check, and person import and download. Most handlers that take a token header turn it into a
 * TokenEntity through TokenUtil, write its id onto the request object, and delegate to
 * IAccountInfoBusiness or ILoginBusiness. Handlers with a BindingResult check validation first and
 * return early on errors. importAccountExcel does its own work: it removes repeated phone numbers,
 * finds the caller's brand and matches rows against stored accounts. Rows that do not match are
 * cached in Redis under a snowflake id.
 */
package com.tormeria.patient.controller;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.AccountInfoDto;
import com.tormeria.patient.pojo.dto.ImportPersonManageDto;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.login.LoginResponseDto;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.account.AccountBatchDeleteReqVO;
import com.tormeria.patient.pojo.vo.account.UpdateUserPassWordVO;
import com.tormeria.patient.service.IAccountInfoBusiness;
import com.tormeria.patient.service.ILoginBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 用户表 前端控制器
 * </p>
 */
@Api(tags = "用户接口API")
@RequestMapping("/api/account")
@RestController
public class AccountController  {
    /**
     * Business service behind the listing, export, detail, delete, save, insert-or-update,
     * password and sync endpoints.
     */
    @Autowired
    private IAccountInfoBusiness iAccountInfoBusiness;

    /**
     * Used only by importAccountExcel, to find the brand id tied to the calling user.
     */
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    /**
     * Used only by importAccountExcel, to load accounts already stored for the imported phone
     * numbers within the caller's brand.
     */
    @Autowired
    BiAccountInfoDao biAccountInfoDao;

    /**
     * Turns the token header into a TokenEntity whose id most handlers write onto the request as
     * the acting user.
     */
    @Autowired
    TokenUtil tokenUtil;
    /**
     * Used only by importAccountExcel, to cache the rows it could not match.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Serves the auth info lookup, the existence check and the person import and download
     * endpoints.
     */
    @Autowired
    ILoginBusiness loginBusiness;

    @PostMapping("manage/v1/paginglist")
    @ApiOperation(value = "用户列表", notes = "管理端用户分页列表")
    public BaseResponse<PageInfo<AccountInfoDto>> pagingList(@RequestHeader("token") String token, @RequestBody @Validated AccountInfoVO accountInfoVO,
                                                             BindingResult bindingResult) {
        // Binding errors are checked before the token is read, so an invalid body gets the first
        // field error's default message and no service call; the same guard recurs in the other
        // handlers that take a BindingResult.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The id from the token overwrites any userId the client put in the body, so the service
        // sees the caller, not a client-chosen user.
        accountInfoVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iAccountInfoBusiness.getAccountInfoDtoList(accountInfoVO));
    }

    @ApiOperation(value = "导出用户信息")
    @PostMapping("/v1/exportPaginglist")
    public BaseResponse<Boolean> exportPaginglist(@RequestHeader("token") String token,@RequestBody @Validated AccountInfoVO accountInfoVO,
              BindingResult bindingResult, HttpServletResponse response){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        accountInfoVO.setUserId(tokenEntity.getId());
        // The servlet response goes to the service together with the caller-scoped query, and the
        // service's Boolean result is wrapped in BaseResponse.
        return BaseResponse.success(iAccountInfoBusiness.exportPaginglist(accountInfoVO,response));
    }

    @PostMapping("manage/v1/getAccountInfoIds")
    @ApiOperation(value = "用户ids", notes = "管理端用户分页列表")
    public BaseResponse<List<AccountInfoDto>> getAccountInfoIds(@RequestHeader("token") String token, @RequestBody @Validated AccountInfoVO accountInfoVO,
                                                           BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        accountInfoVO.setUserId(tokenEntity.getId());
        // Takes the same caller-scoped AccountInfoVO as pagingList but returns a plain list rather
        // than a PageInfo page.
        return BaseResponse.success(iAccountInfoBusiness.getAccountInfoIds(accountInfoVO));
    }

    @PostMapping("manage/v1/detail")
    @ApiOperation(value = "用户详情", notes = "管理端用户详情")
    public BaseResponse<AccountInfoDto> detail(@RequestHeader("token") String token, @RequestBody @Validated AccountInfoVO accountInfoVO,
                                               BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        accountInfoVO.setUserId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(iAccountInfoBusiness.getAccountDetails(accountInfoVO));
    }

    @OptionAuthProcess(value = "account-edit-option")
    @PostMapping("manage/v1/batch/delete")
    @ApiOperation(value = "删除用户", notes = "管理端删除角色")
    public BaseResponse<Object> batchDelete(@RequestHeader("token") String token, @RequestBody @Validated AccountBatchDeleteReqVO accountBatchDeleteReqVO,
                                            BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The operator's id from the token is set on the delete request before it reaches
        // batchDeleteUser.
        accountBatchDeleteReqVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iAccountInfoBusiness.batchDeleteUser(accountBatchDeleteReqVO));
    }

    @OptionAuthProcess(value = "account-edit-option")
    @PostMapping("manage/v1/batch/insertOrUpdate")
    @ApiOperation(value = "更新用户", notes = "更新用户")
    public BaseResponse<Object> insertOrUpdateAccountInfo(@RequestBody @Validated AccountInfoBO accountInfoBO) {
        return BaseResponse.success(iAccountInfoBusiness.insertOrUpdateAccountInfo(accountInfoBO));
    }

    @OptionAuthProcess(value = "account-edit-option")
    @PostMapping("manage/v1/save")
    @ApiOperation(value = "保存用户", notes = "管理端保存用户")
    public BaseResponse<Integer> save(@RequestHeader("token") String token, @RequestBody @Validated AccountInfoVO accountSaveReqVO,
                                      BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Here the token id is stored as createPerson rather than userId; the service's Integer
        // result is returned inside BaseResponse.
        accountSaveReqVO.setCreatePerson(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(iAccountInfoBusiness.save(accountSaveReqVO));
    }

    @OptionAuthProcess(value = "account-reset-pass")
    @PostMapping("manage/v1/initUserPassWord")
    @ApiOperation(value = "初始化用户密码", notes = "初始化用户密码")
    public BaseResponse<Object> batchDelete(@RequestHeader("token") String token, @RequestBody @Validated AccountInfoVO accountInfoVO,
                                            BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The account to reset comes from accountInfoId in the body, and the caller's token id is
        // passed as the second argument.
        return BaseResponse.success(iAccountInfoBusiness.initUserPassWord(accountInfoVO.getAccountInfoId(), tokenEntity.getId()));
    }

    @OptionAuthProcess(value = "account-edit-option")
    @PostMapping("manage/v1/updatePassword")
    @ApiOperation(value = "密码修改", notes = "密码修改")
    public BaseResponse<Object> updatePassword(@RequestHeader("token") String token, @RequestBody @Validated UpdateUserPassWordVO updateUserPassWordVO,
                                               BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The account is taken from the token, so only the caller's own password is targeted; the
        // body supplies only the old and new passwords. The service returns nothing, so the
        // success response carries no data.
        iAccountInfoBusiness.updatePassword(updateUserPassWordVO.getOldPassWord(), updateUserPassWordVO.getPassword(), tokenEntity.getId());
        return BaseResponse.success();

    }

    @OptionAuthProcess(value = "account-edit-option")
    @PostMapping("v1/syncAccount")
    @ApiOperation(value = "保存用户", notes = "管理端保存用户")
    public BaseResponse<Boolean> save(@RequestBody @Validated AccountInfoBO accountInfoBO,
                                      BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(iAccountInfoBusiness.syncAccount(accountInfoBO));
    }

    @GetMapping("operation/manage/v1/authInfo")
    @ApiOperation(value = "获取用户权限", notes = "获取用户权限")
    public BaseResponse<LoginResponseDto> authInfo(@RequestParam(value = "mobilePhone",required = true) String mobilePhone) {
        // The service already builds the BaseResponse, so it is returned without wrapping;
        // mobilePhone is a required query parameter and no token is read.
        return loginBusiness.getAccountAuthInfo(mobilePhone);
    }


    @GetMapping("/v1/checkAccountUser")
    @ApiOperation(value = "判断用户是否存在", notes = "判断用户是否存在")
    public BaseResponse<Integer> checkAccountUser(@RequestParam("searchText") String searchText){
        // Reads no token; searchText goes to the service as given, and its Integer result is
        // wrapped.
        return BaseResponse.success(loginBusiness.checkAccountUser(searchText));
    }

    @ApiOperation(value = "人员导入")
    @PostMapping("/import/personManage")
    public BaseResponse<ImportColdChainDto> importPersonManage(@RequestHeader("token") String token, MultipartFile file,HttpServletResponse response) throws IOException {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // ExcelUtils parses the upload into ImportPersonManageDto rows, which go to loginBusiness
        // with the caller id and the servlet response.
        List<ImportPersonManageDto> list = ExcelUtils.importExcel(file, ImportPersonManageDto.class);
        return BaseResponse.success(loginBusiness.importPersonManage(list,tokenEntity.getId(),response));
    }

    @GetMapping("/download/failPersonManage")
    @ApiOperation(value = "下载导入失败的人员数据excel", notes = "下载导入失败的人员数据excel")
    public void downloadFailPersonManage(@RequestParam("failId") String failId,HttpServletResponse response) {
        loginBusiness.downloadFailPersonManage(failId,response);
    }

    @GetMapping("/download/personManage")
    @ApiOperation(value = "下载人员导入模版", notes = "下载人员导入模版")
    public void downloadPersonManageTemplate(@RequestHeader("token") String token,HttpServletResponse response) throws IOException {
        loginBusiness.downloadPersonManageTemplate(response);
    }

    @PostMapping("/getAccountInfoByBrand")
    public PageInfo<AccountInfoBO> getAccountInfoByBrand(@RequestHeader("token") String
                                                      token,@RequestBody PageRequest<AccountInfoQO> pageRequest){
        // storeId and roleIds are rewritten through convertToStringWithSingleQuote only when not
        // blank, so blank filters reach the service unchanged; getQuery() must be non-null because
        // it is dereferenced here.
        if (StringUtil.isNotBlank(pageRequest.getQuery().getStoreId())){
            pageRequest.getQuery().setStoreId(StringUtil.convertToStringWithSingleQuote(pageRequest.getQuery().getStoreId()));
        }
        if (StringUtil.isNotBlank(pageRequest.getQuery().getRoleIds())){
            pageRequest.getQuery().setRoleIds(StringUtil.convertToStringWithSingleQuote(pageRequest.getQuery().getRoleIds()));
        }
        pageRequest.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        // The PageInfo is returned directly, not wrapped in BaseResponse like the other endpoints.
        return iAccountInfoBusiness.getAccountInfoByBrand(pageRequest);
    }

    /**
     * Splits imported rows into matched and unmatched by phone. After repeats are removed, a row
     * matches when its telephone equals the accountNo of an account already stored under the
     * caller's brand. Example: rows with phones A, B, A become A, B; if the DAO returns one
     * account whose accountNo is A, the result has successCount 1, erroCount 1, data holding
     * account A, and a failId for row B.
     */
    @ApiOperation(value = "批量导入会员信息(获取id)")
    @PostMapping("/importAccountExcel")
    public BaseResponse<Map<String,Object>> importAccountExcel(@RequestHeader("token") String token, MultipartFile file, HttpServletResponse response) throws IOException {
        Map<String,Object> map = new HashMap<>();
        List<AccountInfoBO> successList = new ArrayList<>();
        List<ImportPersonManageDto> erroList = new ArrayList<>();
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<ImportPersonManageDto> list = ExcelUtils.importExcel(file, ImportPersonManageDto.class);
        // An empty or null parse result stops here, before any lookup or caching.
        if (CollectionUtils.isEmpty(list)){
            return BaseResponse.error("数据不可为空");
        }
        // Drops later rows whose telephone repeats an earlier one, in place, so the counts below
        // are per distinct phone.
        checkRepeat(list);
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(tokenEntity.getId());
        List<String> allPhone = list.stream().map(i -> i.getTelephone()).collect(Collectors.toList());
        // 获取数据库中已经存在的成功数据
        List<AccountInfoBO> successAccounts = biAccountInfoDao.getAccountInfoByMobiles(allPhone, pharmaceuticalId);
        // Positions here match successAccounts, so an indexOf hit gives the account to return; if
        // two stored accounts share an accountNo, the first one is used.
        List<String> successAccountPhone = successAccounts.stream().map(i -> i.getAccountNo()).collect(Collectors.toList());
        // 排除掉已存在的成功数据,剩余的就为异常数据
        for (ImportPersonManageDto row : list){
            // A row with an empty telephone gets -1 without a lookup and is counted as an error.
            int index = StringUtil.isNotEmpty(row.getTelephone()) ? successAccountPhone.indexOf(row.getTelephone()) : -1;
            if (index >= 0){
                successList.add(successAccounts.get(index));
            }else {
                erroList.add(row);
            }
        }
        // 返回成功数量与数据
        map.put("successCount",successList.size());
        map.put("erroCount",erroList.size());
        map.put( "data",successList);
        // 失败数据处理
        if (erroList.size()>0){
            // 生成失败id
            String failId = String.valueOf(IdUtil.getSnowflakeNextId());
            // 失败数据存入缓存,一小时过期
            redisUtil.set("uploadFailedData:"+failId,JSON.toJSONString(erroList),3600L);
            // failId is added only when some row failed, so its absence means every row matched;
            // the Redis key is uploadFailedData: followed by this id.
            map.put("failId",failId);
        }
        return BaseResponse.success(map);
    }

    /**
     * 剔除掉list中手机号重复的数据
     * @param list 导入的人员数据
     */
    private void checkRepeat(List<ImportPersonManageDto> list) {
        // Holds the telephones seen so far; contains uses equals, so a second null telephone also
        // counts as a repeat and is dropped.
        List<String> repeat = Lists.newArrayList();
        Iterator<ImportPersonManageDto> iterator = list.iterator();
        while (iterator.hasNext()){
            ImportPersonManageDto next = iterator.next();
            if (repeat.contains(next.getTelephone())){
                // Removal goes through the iterator to avoid ConcurrentModificationException, so
                // the caller's list must be modifiable.
                iterator.remove();
            }else {
                repeat.add(next.getTelephone());
            }
        }
    }
}
