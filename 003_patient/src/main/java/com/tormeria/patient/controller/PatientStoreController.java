/*
 * Exposes store endpoints under /api/patientStore, with cross-origin calls allowed by
 * @CrossOrigin, and delegates each one to IPatientStoreBusiness. The selection and by-id list
 * endpoints resolve the token header through TokenUtil and set its id as userId on PatientStoreQO
 * before querying. The mini-program list is keyed on an appCode header instead, and the C-end,
 * manager and pharmacist lookups use only their bodies. The import endpoint parses an uploaded
 * Excel file into StoreImportDto rows here and leaves everything else to the business layer. The
 * export and download endpoints write into the HttpServletResponse they pass through.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.DrugStoreListResDTO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.vo.AccountInfoVO;
import com.tormeria.patient.pojo.vo.PatientStoreShoppingReqVo;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.StoreImportDto;
import com.tormeria.patient.service.IPatientStoreBusiness;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 门店控制类
 *
 */
@Api(tags = "门店接口")
@CrossOrigin
@RequestMapping("/api/patientStore")
@RestController
public class PatientStoreController {

    /**
     * The single business facade behind every endpoint in this controller.
     */
    @Autowired
    private IPatientStoreBusiness patientStoreBusiness;
    /**
     * Used only by the handlers that need the caller's id from the token header: store selection,
     * lookup by ids and import.
     */
    @Autowired
    TokenUtil tokenUtil;


    /**
     * 门店列表
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/getList")
    @ApiOperation(value = "门店列表", notes = "门店分页列表")
    public BaseResponse<PageInfo<PatientStoreBO>> getlist(@RequestBody PatientStoreQO patientStoreQO) {
        // The query goes through unchanged; unlike getListByStore, no token is read and no user id
        // is set.
        PageInfo<PatientStoreBO> patientStoreBOPageInfo = patientStoreBusiness.getPatientStoreList(patientStoreQO);
        return BaseResponse.success(patientStoreBOPageInfo);

    }



    @ApiOperation("导出门店信息")
    @PostMapping({"/v1/exportStoreList"})
    public BaseResponse<Boolean> exportPatientStoreListInfo(@RequestBody @Validated PatientStoreQO patientStoreQO, HttpServletResponse response) {
        // The business call writes the export into the passed response, and its Boolean result is
        // wrapped in a success response.
        return BaseResponse.success(patientStoreBusiness.exportPatientStoreListInfo(patientStoreQO, response));
    }

    /**
     * 新增门店保存或修改
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/saveOrUpdate")
    @ApiOperation(value = "门店新增/修改", notes = "门店新增/修改")
    public BaseResponse saveOrUpdate(@RequestBody @Valid PatientStoreBO patientStoreBO) {
        // The business layer builds the raw BaseResponse itself. @Valid without a BindingResult
        // means Spring rejects an invalid body with an exception before this line runs.
        BaseResponse response = patientStoreBusiness.insertOrUpdatePatientStore(patientStoreBO);
        return response;

    }

    /**
     * 门店删除
     */
    @OptionAuthProcess("")
    @DeleteMapping("/v1/delete")
    @ApiOperation(value = "门店删除", notes = "门店删除")
    public BaseResponse delete(@RequestParam("storeId") String storeId) {
        // storeId comes from a required query parameter on an HTTP DELETE, so Spring rejects a
        // request without it before this call.
        BaseResponse response = patientStoreBusiness.deletePatientStoreById(storeId);
        return response;

    }

    /**
     * 门店详细
     */
    @GetMapping("/v1/getById")
    @ApiOperation(value = "通过id查询详情", notes = "通过id查询详情")
    public BaseResponse<PatientStoreBO> getById(@RequestParam("storeId") String storeId) {
        // The found store is wrapped in a success response here, so not-found handling depends on
        // what getPatientStoreById returns or throws.
        PatientStoreBO response = patientStoreBusiness.getPatientStoreById(storeId);
        return BaseResponse.success(response);

    }


    /**
     * 选择门店列表
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/getListByStore")
    @ApiOperation(value = "选择门店列表", notes = "选择门店分页列表")
    public BaseResponse<PageInfo<PatientStoreBO>> getListByStore(@RequestHeader("token") String token, @RequestBody PatientStoreQO patientStoreQO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Replaces any client-sent userId with the token owner's id, so the selectable stores are
        // filtered for the caller.
        patientStoreQO.setUserId(tokenEntity.getId());
        PageInfo<PatientStoreBO> patientStoreBOPageInfo = patientStoreBusiness.getPatientStoreListByStore(patientStoreQO);
        return BaseResponse.success(patientStoreBOPageInfo);

    }

    /**
     * 根据门店id集合获取门店列表
     */
    @OptionAuthProcess("")
    @PostMapping("/v1/getStoreListByIds")
    @ApiOperation(value = "根据门店id集合获取门店列表", notes = "门店分页列表")
    public BaseResponse<PageInfo<PatientStoreBO>> getStoreListByIds(@RequestHeader("token") String token, @RequestBody PatientStoreQO patientStoreQO) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Applies the same token-based scoping as getListByStore before the id-based lookup.
        patientStoreQO.setUserId(tokenEntity.getId());
        PageInfo<PatientStoreBO> patientStoreBOPageInfo = patientStoreBusiness.getStoreListByIds(patientStoreQO);
        return BaseResponse.success(patientStoreBOPageInfo);

    }

    /**
     * 选择小程序门店分页列表
     */
    @PostMapping("/v1/getAppletStoreList")
    @ApiOperation(value = "选择小程序门店分页列表", notes = "选择小程序门店分页列表")
    public BaseResponse<PageInfo<DrugStoreListResDTO>> getAppletStoreList(@RequestHeader("appCode") String appCode, @RequestBody ShoppingDrugDetailVO shoppingDrugDetailVO) {
        // The appCode header overrides any appCode in the body, so the mini-program store list is
        // filtered by the header value.
        shoppingDrugDetailVO.setAppCode(appCode);
        return BaseResponse.success(patientStoreBusiness.getAppletStoreList(shoppingDrugDetailVO));
    }

    @PostMapping("/import/store")
    @ApiOperation(value = "门店导入", notes = "门店导入")
    public BaseResponse<ImportColdChainDto> importStore(@RequestHeader("token") String token,
                                                        MultipartFile file, HttpServletResponse response) throws IOException {
        // The token is resolved before parsing so that the importer's id can be passed along with
        // the rows.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The multipart part is bound by the parameter name file, and ExcelUtils maps its rows
        // onto StoreImportDto; an IOException while reading propagates out of the handler.
        List<StoreImportDto> list = ExcelUtils.importExcel(file, StoreImportDto.class);
        // Passes the servlet response along with the rows and id, and wraps the returned
        // ImportColdChainDto in a success response.
        return BaseResponse.success(patientStoreBusiness.importStore(list, tokenEntity.getId(), response));
    }

    /**
     * @Description 下载失败门店导入excel
     **/
    @GetMapping("/download/failStore")
    @ApiOperation(value = "下载失败门店导入excel", notes = "下载失败门店导入excel")
    public void downloadFailStore(@RequestParam("failId") String failId, HttpServletResponse response) {
        // Returns void; the business layer writes the file selected by failId straight into the
        // servlet response.
        patientStoreBusiness.downloadFailStore(failId, response);
    }

    /**
     * @Description 下载门店导入模板
     **/
    @GetMapping("/download/storeTemplate")
    @ApiOperation(value = "下载门店导入模版", notes = "下载门店导入模版")
    public void downloadStoreTemplate(@RequestHeader("token") String token, HttpServletResponse response) throws IOException {
        // The template is written straight into the response, and an IOException from writing
        // propagates out of the handler.
        patientStoreBusiness.downloadStoreTemplate(response);
    }

    /**
     * @Description C端查询门店列表的接口
     **/
    @PostMapping("/shopping/storeList")
    @ApiOperation(value = "C端查询门店列表的接口", notes = "C端查询门店列表的接口")
    public BaseResponse<List<PatientStoreBO>> shoppingStoreList(@RequestBody PatientStoreShoppingReqVo patientStoreShoppingReqVo) {
        // A body-only lookup with no token that returns a plain list rather than a page.
        return BaseResponse.success(patientStoreBusiness.shoppingStoreList(patientStoreShoppingReqVo));
    }

    @PostMapping("/v1/getStoreManager")
    @ApiOperation(value = "查找门店店长", notes = "查找门店店长")
    public BaseResponse<AccountInfoBO> getStoreManager(@RequestBody AccountInfoVO accountInfoVO) {
        // The lookup uses the AccountInfoVO body alone; no token header is read.
        return BaseResponse.success(patientStoreBusiness.getStoreManager(accountInfoVO));
    }

    @PostMapping("/v1/getStorePharmacist")
    @ApiOperation(value = "查找门店药师", notes = "查找门店药师")
    public BaseResponse<AccountInfoBO> getStorePharmacist(@RequestBody AccountInfoVO accountInfoVO) {
        // Same shape as getStoreManager, routed to the pharmacist lookup.
        return BaseResponse.success(patientStoreBusiness.getStorePharmacist(accountInfoVO));
    }

}
