/*
 * Exposes REST endpoints under /api/coldChain for three kinds of cold-chain equipment: insulated
 * boxes, ice packs and thermometers. Each kind gets the same set of operations: insert, delete,
 * update, paged query, Excel import, template download and failed-row download. Every handler is a
 * thin pass-through to the matching service, and the service's BaseResponse or servlet output
 * reaches the client unchanged. For delete, query and import, the caller is first resolved from
 * the token header through TokenUtil, and its id is passed along as the user id. The handlers
 * share no state beyond the injected singletons.
 */
package com.tormeria.patient.controller.coldChain;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainBox;
import com.tormeria.patient.pojo.model.ColdChainRaft;
import com.tormeria.patient.pojo.model.ColdChainThermometer;
import com.tormeria.patient.pojo.vo.cold.AddColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.AddColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.AddColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainThermometerVO;
import com.tormeria.patient.service.ColdChainBoxService;
import com.tormeria.patient.service.ColdChainRaftService;
import com.tormeria.patient.service.ColdChainThermometerService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 冷链管理相关接口
 */
@RequestMapping("/api/coldChain")
@RestController
@Api(tags = "冷链设备管理API")
@CrossOrigin(origins = "*")
public class ColdChainManagerController {

    private static final Logger log = LoggerFactory.getLogger(ColdChainManagerController.class);

    /**
     * Turns the token string into a TokenEntity whose id is used as the acting user's id for
     * delete, query and import calls.
     */
    @Autowired
    TokenUtil tokenUtil;

    @Autowired
    private ColdChainBoxService coldChainBoxService;
    @Autowired
    private ColdChainRaftService coldChainRaftService;
    @Autowired
    private ColdChainThermometerService coldChainThermometerService;

    @PostMapping("/insert/box")
    @ApiOperation(value = "新增保温箱", notes = "新增保温箱")
    public BaseResponse<String> insertBox(@RequestHeader(value = "token") String token,
                                          @Validated @RequestBody AddColdChainBoxVO vo
    ) {
        return coldChainBoxService.insert(vo);
    }

    @PostMapping("/insert/raft")
    @ApiOperation(value = "新增冰排", notes = "新增冰排")
    public BaseResponse<String> insertRaft(@RequestHeader(value = "token") String token,
                                          @Validated @RequestBody AddColdChainRaftVO vo
    ) {
        return coldChainRaftService.insert(vo);
    }

    @PostMapping("/insert/thermometer")
    @ApiOperation(value = "新增温度计", notes = "新增温度计")
    public BaseResponse<String> insertThermometer(@RequestHeader(value = "token") String token,
                                          @Validated @RequestBody AddColdChainThermometerVO vo
    ) {
        return coldChainThermometerService.insert(vo);
    }

    /**
     * Deletion is mapped to GET, with the record id taken from the path as a String.
     */
    @GetMapping("/delete/box/{id}")
    @ApiOperation(value = "删除保温箱", notes = "删除保温箱")
    public BaseResponse<String> deleteBox(@RequestHeader(value = "token") String token,
                                          @PathVariable String id
    ) {
        // The token is resolved before the id is parsed, so a bad token is handled by TokenUtil
        // before any id check.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Long.parseLong turns "42" into 42L. A non-numeric or out-of-range id such as "4x" throws
        // NumberFormatException, so the service is never called; the caller's id goes with the
        // record id so the service knows who deleted it.
        return coldChainBoxService.delete(Long.parseLong(id), tokenEntity.getId());
    }

    @GetMapping("/delete/raft/{id}")
    @ApiOperation(value = "删除冰排", notes = "删除冰排")
    public BaseResponse<String> deleteRaft(@RequestHeader(value = "token") String token,
                                           @PathVariable String id
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return coldChainRaftService.delete(Long.parseLong(id), tokenEntity.getId());
    }

    @GetMapping("/delete/thermometer/{id}")
    @ApiOperation(value = "删除温度计", notes = "删除温度计")
    public BaseResponse<String> deleteThermometer(@RequestHeader(value = "token") String token,
                                           @PathVariable String id
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        return coldChainThermometerService.delete(Long.parseLong(id), tokenEntity.getId());
    }

    /**
     * Update reuses the insert body type AddColdChainBoxVO, so the same validation rules apply to
     * both.
     */
    @PostMapping("/update/box")
    @ApiOperation(value = "修改保温箱", notes = "修改保温箱")
    public BaseResponse<String> updateBox(@RequestHeader(value = "token") String token,
                                          @Validated @RequestBody AddColdChainBoxVO vo
    ) {
        return coldChainBoxService.update(vo);
    }

    @PostMapping("/update/raft")
    @ApiOperation(value = "修改冰排", notes = "修改冰排")
    public BaseResponse<String> updateRaft(@RequestHeader(value = "token") String token,
                                           @Validated @RequestBody AddColdChainRaftVO vo
    ) {
        return coldChainRaftService.update(vo);
    }

    @PostMapping("/update/thermometer")
    @ApiOperation(value = "修改温度计", notes = "修改温度计")
    public BaseResponse<String> updateThermometer(@RequestHeader(value = "token") String token,
                                           @Validated @RequestBody AddColdChainThermometerVO vo
    ) {
        return coldChainThermometerService.update(vo);
    }

    /**
     * The query is a POST so the filter and paging fields can travel in a JSON body; the service
     * returns the page already wrapped in BaseResponse.
     */
    @PostMapping("/select/box")
    @ApiOperation(value = "查询保温箱", notes = "查询保温箱")
    public BaseResponse<PageInfo<ColdChainBox>> getBox(@RequestHeader(value = "token") String token,
                                  @Validated @RequestBody GetColdChainBoxVO qo
    ) {

        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId the client put in the body with the one from the token, so the
        // service always filters by the caller's id.
        qo.setUserId(tokenEntity.getId());
        return coldChainBoxService.getBox(qo);
    }

    @PostMapping("/select/raft")
    @ApiOperation(value = "查询冰排", notes = "查询冰排")
    public BaseResponse<PageInfo<ColdChainRaft>> getRaft(@RequestHeader(value = "token") String token,
                                           @Validated @RequestBody GetColdChainRaftVO qo
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        // The ice-pack service's query method is named getBox, like the box service's.
        return coldChainRaftService.getBox(qo);
    }

    @PostMapping("/select/thermometer")
    @ApiOperation(value = "查询温度计", notes = "查询温度计")
    public BaseResponse<PageInfo<ColdChainThermometer>> getThermometer(@RequestHeader(value = "token") String token,
                                           @Validated @RequestBody GetColdChainThermometerVO qo
    ) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        qo.setUserId(tokenEntity.getId());
        // The result is held in a local and then returned as is, the same as returning the call
        // directly.
        BaseResponse<PageInfo<ColdChainThermometer>> box = coldChainThermometerService.getBox(qo);
        return box;
    }

    /**
     * 保温箱excel导入
     */
    @PostMapping(value = "/import/box")
    @ApiOperation(value = "保温箱导入", notes = "保温箱导入")
    public BaseResponse<ImportColdChainDto> importBox(@RequestHeader(value = "token") String token,
                                                     MultipartFile file, HttpServletResponse response) throws IOException {
        // The caller is resolved before the upload is parsed, and its id is passed to addAll with
        // the parsed rows.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // ExcelUtils reads the multipart part bound to the parameter name "file" into one
        // ImpColdChainBoxVO per row.
        List<ImpColdChainBoxVO> list = ExcelUtils.importExcel(file, ImpColdChainBoxVO.class);
        // addAll also receives the servlet response, and its ImportColdChainDto is returned as the
        // JSON body.
        return coldChainBoxService.addAll(list, tokenEntity.getId(), response);
    }

    /**
     * The token comes as a query parameter rather than a header and is not forwarded; the service
     * writes the template file to the response itself, so the method returns nothing.
     */
    @GetMapping("/download/box")
    @ApiOperation(value = "下载保温箱模版", notes = "下载保温箱模版")
    public void downloadBox(@RequestParam(value = "token") String token, HttpServletResponse response) throws IOException {
        coldChainBoxService.downloadBox( response);
    }

    @GetMapping("/download/failBox")
    @ApiOperation(value = "下载失败保温箱excel", notes = "下载失败保温箱excel")
    public void downloadFailBox(@RequestParam(value = "failId") String failId, HttpServletResponse response) throws IOException {
        coldChainBoxService.downloadFailBox(failId, response);
    }

    /**
     * 冰排excel导入
     */
    @PostMapping(value = "/import/raft")
    @ApiOperation(value = "冰排导入", notes = "冰排导入")
    public BaseResponse<ImportColdChainDto> importRaft(@RequestHeader(value = "token") String token,
                                                      MultipartFile file, HttpServletResponse response) throws IOException {
        // Same flow as the box import: resolve the caller, parse the rows as ImpColdChainRaftVO,
        // then hand both to the ice-pack service.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<ImpColdChainRaftVO> list = ExcelUtils.importExcel(file, ImpColdChainRaftVO.class);
        return coldChainRaftService.addAll(list, tokenEntity.getId(), response);
    }

    @GetMapping("/download/raft")
    @ApiOperation(value = "下载冰排模版", notes = "下载冰排模版")
    public void downloadRaft(@RequestParam(value = "token") String token, HttpServletResponse response) throws IOException {
        // The ice-pack service reuses the method name downloadBox for its own template.
        coldChainRaftService.downloadBox( response);
    }

    @GetMapping("/download/failRaft")
    @ApiOperation(value = "下载失败冰排excel", notes = "下载失败冰排excel")
    public void downloadFailRaft(@RequestParam(value = "failId") String failId, HttpServletResponse response) throws IOException {
        // Failed-row download for ice packs, delegated to the ice-pack service's downloadFailBox.
        coldChainRaftService.downloadFailBox(failId, response);
    }

    /**
     * 温度计excel导入
     */
    @PostMapping(value = "/import/thermometer")
    @ApiOperation(value = "温度计导入", notes = "温度计导入")
    public BaseResponse<ImportColdChainDto> importThermometer(@RequestHeader(value = "token") String token,
                                                       MultipartFile file, HttpServletResponse response) throws IOException {
        // Same flow as the box import, with ImpColdChainThermometerVO rows and the thermometer
        // service.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        List<ImpColdChainThermometerVO> list = ExcelUtils.importExcel(file, ImpColdChainThermometerVO.class);
        return coldChainThermometerService.addAll(list, tokenEntity.getId(), response);
    }

    @GetMapping("/download/thermometer")
    @ApiOperation(value = "下载温度计模版", notes = "下载温度计模版")
    public void downloadThermometer(@RequestParam(value = "token") String token, HttpServletResponse response) throws IOException {
        // The thermometer service also names its template method downloadBox; the token query
        // parameter is required but not forwarded.
        coldChainThermometerService.downloadBox( response);
    }

    @GetMapping("/download/failThermometer")
    @ApiOperation(value = "下载失败温度计excel", notes = "下载失败温度计excel")
    public void downloadFailThermometer(@RequestParam(value = "failId") String failId, HttpServletResponse response) throws IOException {
        // Failed-row download for thermometers, writing directly to the response.
        coldChainThermometerService.downloadFailBox(failId, response);
    }

}
