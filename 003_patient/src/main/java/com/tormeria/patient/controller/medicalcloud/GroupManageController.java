/*
 * Manages drug groups. The operate and select endpoints stamp the token owner's id on the request
 * before delegating to GroupManageService. The drug-link delete and query endpoints forward the
 * body unchanged. The template download writes straight to the servlet response. Import reads an
 * uploaded Excel sheet into ImportDrugDto rows and keeps one row per product code. It then turns
 * each row whose code matches a drug item of the user's brand into a CouponMarketDrugRegDto that
 * carries that item's id.
 */
package com.tormeria.patient.controller.medicalcloud;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.dto.ImportDrugDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDrugRegDto;
import com.tormeria.patient.pojo.model.GroupDrugLinkInfo;
import com.tormeria.patient.pojo.vo.GroupManageInfoReqVo;
import com.tormeria.patient.pojo.vo.QueryGroupDrugLinkReqVo;
import com.tormeria.patient.pojo.vo.QueryGroupManageInfoReqVo;
import com.tormeria.patient.service.GroupManageService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "药品群组管理 API")
@RequestMapping("/api/groupmanage")
public class GroupManageController {

    /**
     * Used only during import, to map the user id to the brand id that product codes are matched
     * against.
     */
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;

    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Looks up drug items by product code and brand id during import.
     */
    @Autowired
    private BiDrugItemDao biDrugItemDao;

    @Autowired
    private GroupManageService groupManageService;


    @PostMapping("/operate")
    public BaseResponse addBackList(@RequestHeader(value = "token") String token, @RequestBody @Validated GroupManageInfoReqVo param) {
        // The token owner's id replaces any user id sent in the request body.
        String accountId = tokenUtil.getTokenEntity(token).getId();
        param.setUserId(accountId);
        BaseResponse baseResponse = groupManageService.operate(param);
        return baseResponse;
    }

    @PostMapping("/select")
    public BaseResponse select(@RequestHeader(value = "token") String token, @RequestBody @Validated QueryGroupManageInfoReqVo param) {
        String accountId = tokenUtil.getTokenEntity(token).getId();
        param.setUserId(accountId);
        BaseResponse baseResponse = groupManageService.select(param);
        return baseResponse;
    }


    /**
     * The token header is required but not read. The request body goes to the service unchanged.
     */
    @PostMapping("/delgroupdrug")
    public BaseResponse delgroupdrug(@RequestHeader(value = "token") String token, @RequestBody @Validated GroupDrugLinkInfo param) {
        BaseResponse baseResponse = groupManageService.delgroupdrug(param);
        return baseResponse;
    }

    @PostMapping("/querygroupdrug")
    public BaseResponse querygroupdrug(@RequestHeader(value = "token") String token, @RequestBody @Validated QueryGroupDrugLinkReqVo param) {
        BaseResponse baseResponse = groupManageService.querygroupdrug(param);
        return baseResponse;
    }


    /**
     * 下载药品模版
     *
     * @param token
     */
    @GetMapping("/download/drugTemplate")
    @ApiOperation(value = "下载药品导入模版", notes = "下载药品导入模版")
    public void downloadDrugTemplate(@RequestHeader(value = "token") String token,
                                     HttpServletResponse response) throws IOException {
        // The token header is required but unused. The service writes the template into the
        // response itself, so this method returns nothing.
        groupManageService.downloadDrugTemplate(response);
    }


    /**
     * 导入商品信息
     *
     * @param token
     * @param file
     */
    @ApiOperation("导入商品信息")
    @PostMapping("/importDrugExcle")
    public BaseResponse<List<CouponMarketDrugRegDto>> importDrugExcle(@RequestHeader(value = "token") String token,
                                                                      MultipartFile file, HttpServletResponse response) throws IOException {
        String userId = tokenUtil.getTokenEntity(token).getId();
        // The brand id is resolved once for the whole file and reused for every row lookup.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(userId);
        List<ImportDrugDto> list = ExcelUtils.importExcel(file, ImportDrugDto.class);
        // An empty sheet, or a null result from the reader, returns an error before any lookup
        // runs.
        if (CollectionUtils.isEmpty(list)) {
            return BaseResponse.error("数据不可为空");
        }
        // Collapses rows by product code and keeps the first row seen for each code. For example,
        // rows A, B and a second A give A and B. The map behind toMap is a HashMap, so the order
        // of uniqueList need not follow the sheet.
        List<ImportDrugDto> uniqueList = list.stream()
                .collect(Collectors.toMap(ImportDrugDto::getProductCode,
                        importDrugDto ->
                                importDrugDto, (existing, replacement) -> existing)).values().stream().collect(Collectors.toList());
        List<CouponMarketDrugRegDto> couponMarketDrugRegDtos = new ArrayList<>();
        for (ImportDrugDto importDrugDto : uniqueList) {
            // A row without a product code ends the import with an error, and any matches already
            // collected are discarded.
            if (null == importDrugDto.getProductCode()){
                return BaseResponse.error("商品编码不能为空");
            }
            DrugItemBO drugItemBO1 = biDrugItemDao.getDrugItemByCodeANDPharmaceuticalId(importDrugDto.getProductCode(), pharmaceuticalId);
            // Codes with no drug item under this brand are skipped without an error, so the result
            // can hold fewer rows than the sheet.
            if (Objects.nonNull(drugItemBO1)) {
                CouponMarketDrugRegDto couponMarketDrugRegDto = new CouponMarketDrugRegDto();
                // Copies the properties whose names match from the row, then sets the drug id from
                // the matched item.
                BeanUtils.copyProperties(importDrugDto, couponMarketDrugRegDto);
                couponMarketDrugRegDto.setDrugId(drugItemBO1.getDrugItemId());
                couponMarketDrugRegDtos.add(couponMarketDrugRegDto);
            }
        }
        return BaseResponse.success(couponMarketDrugRegDtos);
    }
}
