/*
 * Builds the applet's contract detail view from a contract configuration business object. Dates
 * become text, and the drug list and its count are derived from the item list. The stage list with
 * its coupons is built by ContractConfigAppletDetailStageListDto. Which source feeds the stage
 * list depends on mapperType: the value 2 selects the patient's claimed coupon records, and every
 * other value, null included, selects the configured stage coupon records. The list and page
 * helpers repeat the single-object conversion with the same null handling as the other DTOs in
 * this package.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.framework.utils.DateUtils;
import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

@ApiModel(value = "小程序合约配置")
public class ContractConfigAppletDetailDto {

    @ApiModelProperty(value = "contractConfigId")
    private String contractConfigId;

    @ApiModelProperty(value = "合约封面图")
    private String contractCover;

    @ApiModelProperty(value = "合约名称")
    private String contractName;

    @ApiModelProperty(value = "药品数量")
    private Integer drugCount;

    /**
     * toDtoFromBo writes this with the pattern yyyy.MM.dd, with dots between year, month and day.
     */
    @ApiModelProperty(value = "活动开始时间 yyyy-MM-dd")
    private String activityStartTime;

    @ApiModelProperty(value = "活动结束时间 yyyy-MM-dd")
    private String activityEndTime;

    @ApiModelProperty(value = "参与人数")
    private Integer joinPersonCount;

    /**
     * toDtoFromBo does not set this or the join fields below itself; they hold a value only if
     * copyProperties finds a matching property on the business object.
     */
    @ApiModelProperty(value = "最高可省金额")
    private String saveMaxSumMoney;

    @ApiModelProperty(value = "参加患者名称")
    private String joinPatientName;

    @ApiModelProperty(value = "参加时间")
    private String joinCreateTime;

    @ApiModelProperty(value = "参加门店")
    private String joinStoreName;

    @ApiModelProperty(value = "合约购药药品列表")
    private List<ContractDrugAppletListDto> contractDrugAppletListDtos;

    /**
     * Stays null when the source chosen by mapperType is null or empty, because neither branch in
     * toDtoFromBo then runs.
     */
    @ApiModelProperty(value = "合约购药分期期数列表")
    private List<ContractConfigAppletDetailStageListDto>  configAppletDetailStageListDtos;

    public static ContractConfigAppletDetailDto toDtoFromBo(ContractConfigBO bo){
        if(null == bo){
            return null;
        }
        ContractConfigAppletDetailDto detailsDto = new ContractConfigAppletDetailDto();
        // Copies same-named, type-compatible properties first, so that the explicit setters after
        // it overwrite any copied values rather than being overwritten by them.
        BeanUtils.copyProperties(bo,detailsDto);
        detailsDto.setActivityStartTime(DateUtils.formatDateByDateFormate(bo.getActivityStartTime(),"yyyy.MM.dd"));
        detailsDto.setActivityEndTime(DateUtils.formatDateByDateFormate(bo.getActivityEndTime(),"yyyy.MM.dd"));
        detailsDto.setContractConfigId(String.valueOf(bo.getId()));
        // CollectionUtils.isEmpty treats null and empty alike, so a contract with no items reports
        // 0 instead of failing on size().
        detailsDto.setDrugCount(CollectionUtils.isEmpty(bo.getItemBOS())?0:bo.getItemBOS().size());
        detailsDto.setContractDrugAppletListDtos(ContractDrugAppletListDto.toDtoListFromList(bo.getItemBOS()));
        // This condition and the next test opposite sides of mapperType equals 2, so at most one
        // of them assigns the stage list. Integer.valueOf(2).equals tolerates a null mapperType:
        // null, 1 or 3 all take this branch and group configured coupons by stage number, while 2
        // takes the next one.
        if(!Integer.valueOf(2).equals(bo.getMapperType()) && !CollectionUtils.isEmpty(bo.getContractStageCouponRegBOS())){
            detailsDto.setConfigAppletDetailStageListDtos(ContractConfigAppletDetailStageListDto.toDtoListFromListByGroup(bo.getContractStageCouponRegBOS()));
        }
        // With mapperType 2, the patient's claimed coupon records produce a single stage whose
        // coupons carry each record's status and claim id.
        if(Integer.valueOf(2).equals(bo.getMapperType()) && !CollectionUtils.isEmpty(bo.getCouponPatientRegBOList())){
            detailsDto.setConfigAppletDetailStageListDtos(ContractConfigAppletDetailStageListDto.toDtoListByGroup(bo.getCouponPatientRegBOList()));
        }
        return detailsDto;
    }

    public static List<ContractConfigAppletDetailDto> toDtoListFromList(List<ContractConfigBO> bos){
        // A null list gives null, and null elements turn into null entries.
        if(null == bos){
            return null;
        }
        List<ContractConfigAppletDetailDto> socialDetailsDtos = new ArrayList<>();
        for(ContractConfigBO socialPostBO : bos){
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ContractConfigAppletDetailDto> toDtoPageFromBoPage(PageInfo<ContractConfigBO> orderBOPageInfo){
        if(orderBOPageInfo == null) {
            return null;
        }
        List<ContractConfigBO> bOList = orderBOPageInfo.getList();
        List<ContractConfigAppletDetailDto> dtoList = toDtoListFromList(bOList);
        // The PageInfo constructor derives paging from the converted list only, so the source
        // page's number, page count, size and total are restored on the lines below.
        PageInfo<ContractConfigAppletDetailDto> PageInfo1 = new PageInfo<>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

    public String getContractConfigId() {
        return contractConfigId;
    }

    public String getContractCover() {
        return contractCover;
    }

    public String getContractName() {
        return contractName;
    }

    public Integer getDrugCount() {
        return drugCount;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public Integer getJoinPersonCount() {
        return joinPersonCount;
    }

    public String getSaveMaxSumMoney() {
        return saveMaxSumMoney;
    }

    public String getJoinPatientName() {
        return joinPatientName;
    }

    public String getJoinCreateTime() {
        return joinCreateTime;
    }

    public String getJoinStoreName() {
        return joinStoreName;
    }

    public List<ContractDrugAppletListDto> getContractDrugAppletListDtos() {
        return contractDrugAppletListDtos;
    }

    public List<ContractConfigAppletDetailStageListDto> getConfigAppletDetailStageListDtos() {
        return configAppletDetailStageListDtos;
    }

    public void setContractConfigId(String contractConfigId) {
        this.contractConfigId = contractConfigId;
    }

    public void setContractCover(String contractCover) {
        this.contractCover = contractCover;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setDrugCount(Integer drugCount) {
        this.drugCount = drugCount;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setJoinPersonCount(Integer joinPersonCount) {
        this.joinPersonCount = joinPersonCount;
    }

    public void setSaveMaxSumMoney(String saveMaxSumMoney) {
        this.saveMaxSumMoney = saveMaxSumMoney;
    }

    public void setJoinPatientName(String joinPatientName) {
        this.joinPatientName = joinPatientName;
    }

    public void setJoinCreateTime(String joinCreateTime) {
        this.joinCreateTime = joinCreateTime;
    }

    public void setJoinStoreName(String joinStoreName) {
        this.joinStoreName = joinStoreName;
    }

    public void setContractDrugAppletListDtos(List<ContractDrugAppletListDto> contractDrugAppletListDtos) {
        this.contractDrugAppletListDtos = contractDrugAppletListDtos;
    }

    public void setConfigAppletDetailStageListDtos(List<ContractConfigAppletDetailStageListDto> configAppletDetailStageListDtos) {
        this.configAppletDetailStageListDtos = configAppletDetailStageListDtos;
    }
}
