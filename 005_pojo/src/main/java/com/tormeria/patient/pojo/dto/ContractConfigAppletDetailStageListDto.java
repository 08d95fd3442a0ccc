/*
 * Builds the per-stage coupon lists for the contract detail view. Each stage carries its number,
 * the summed coupon amount as saveMaxSumMoney, and its coupons converted by
 * ContractConfigAppletDetailCouponListDto. toDtoListFromListByGroup groups configured stage coupon
 * records by stage number and orders each group by couponSort. toDtoListByGroup puts a patient's
 * claimed records into one stage after stamping each record's status and claim id onto its coupon.
 * Both grouping paths share setCouponList, while toDtoFromBo and the list and page helpers convert
 * records one to one without grouping.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ContractStageCouponRegBO;
import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.model.ContractStageCouponReg;
import com.tormeria.patient.pojo.model.CouponConfig;
import com.tormeria.patient.pojo.model.CouponPatientReg;
import com.tormeria.patient.pojo.utils.BigDecimalUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

@ApiModel(value = "小程序合约分期配置列表")
public class ContractConfigAppletDetailStageListDto {

    @ApiModelProperty(value = "期数")
    private Integer stageNum;

    @ApiModelProperty(value = "最高可省金额")
    private String saveMaxSumMoney;

    @ApiModelProperty(value = "小程序合约分期红包列表")
    private List<ContractConfigAppletDetailCouponListDto> couponListDtos;

    public static ContractConfigAppletDetailStageListDto toDtoFromBo(ContractStageCouponRegBO bo){
        if(null == bo){
            return null;
        }
        ContractConfigAppletDetailStageListDto detailsDto = new ContractConfigAppletDetailStageListDto();
        BeanUtils.copyProperties(bo,detailsDto);
        detailsDto.setStageNum(bo.getContractStageNum());
        // Sums every coupon amount as doubles, so coupons of 10 and 5.5 give 15.5 before
        // formatting; a null coupon list or amount throws here.
        detailsDto.setSaveMaxSumMoney(BigDecimalUtil.getNoZeros(BigDecimal.valueOf(bo.getCouponConfigBOS().parallelStream().mapToDouble(CouponConfig::getCouponAmount).sum())));
        detailsDto.setCouponListDtos(ContractConfigAppletDetailCouponListDto.toDtoListFromList(bo.getCouponConfigBOS()));
        return detailsDto;
    }

    public static List<ContractConfigAppletDetailStageListDto> toDtoListFromListByGroup(List<ContractStageCouponRegBO> bos){
        // bos.get(0) runs before any size check, so an empty list throws instead of returning
        // null; the caller in ContractConfigAppletDetailDto checks for emptiness first. A first
        // record that is null or lacks an id makes the whole result null.
        if(null == bos || Objects.isNull(bos.get(0)) || Objects.isNull(bos.get(0).getId())){
            return null;
        }
        // groupingBy needs a non-null stage number on every record and gives no ordering
        // guarantee, so stages come out in the map's key iteration order.
        Map<Integer, List<ContractStageCouponRegBO>> couponReg = bos.parallelStream().collect(Collectors.groupingBy(ContractStageCouponReg::getContractStageNum));
        List<ContractConfigAppletDetailStageListDto> socialDetailsDtos = new ArrayList<>();
        for(Integer integer : couponReg.keySet()){
            ContractConfigAppletDetailStageListDto dto = new ContractConfigAppletDetailStageListDto();
            dto.setStageNum(integer);
            List<ContractStageCouponRegBO> regBOS = couponReg.get(integer);
            if(!CollectionUtils.isEmpty(regBOS)){
                // The parallel stream keeps the sorted order when collected, so records with
                // couponSort 2, 1 and 3 in one stage yield coupons in order 1, 2, 3; a null
                // couponSort fails the comparison.
                List<CouponConfigBO> couponConfigBOS = regBOS.parallelStream().sorted(Comparator.comparing(ContractStageCouponReg::getCouponSort)).map(ContractStageCouponRegBO::getCouponConfigBO).collect(Collectors.toList());
                setCouponList(couponConfigBOS,dto);
            }
            socialDetailsDtos.add(dto);
        }
        return socialDetailsDtos;
    }

    public static List<ContractConfigAppletDetailStageListDto> toDtoListByGroup(List<CouponPatientRegBO> bos){
        List<ContractConfigAppletDetailStageListDto> appletDetailStageListDtos = new ArrayList<>();
        if(CollectionUtils.isEmpty(bos) || Objects.isNull(bos.get(0))){
            return appletDetailStageListDtos;
        }
        ContractConfigAppletDetailStageListDto stageDtoByMy = new ContractConfigAppletDetailStageListDto();
        // All records go into this one stage, and its number is read from the first record only.
        stageDtoByMy.setStageNum(bos.get(0).getContractStageNum());
        // These writes must happen before setCouponList, because
        // ContractConfigAppletDetailCouponListDto.toDtoFromBo reads useCouponStatus and
        // patientCouponId from the same CouponConfigBO objects; the business objects are changed
        // in place.
        bos.parallelStream().forEach(s -> {
            s.getCouponConfigBO().setUseCouponStatus(s.getCouponRegStatus());
            s.getCouponConfigBO().setPatientCouponId(String.valueOf(s.getCouponPatientRegId()));
        });
        List<CouponConfigBO> couponConfigBOS = bos.parallelStream().sorted(Comparator.comparing(CouponPatientReg::getCouponSort)).map(CouponPatientRegBO::getCouponConfigBO).collect(Collectors.toList());
        setCouponList(couponConfigBOS,stageDtoByMy);
        appletDetailStageListDtos.add(stageDtoByMy);
        return appletDetailStageListDtos;
    }

    /**
     * Builds the sum and the coupon list from the same ordered list, so a stage with coupons of 30
     * and 20 shows 50 as saveMaxSumMoney.
     */
    private static void setCouponList(List<CouponConfigBO> couponConfigBOS, ContractConfigAppletDetailStageListDto dto) {
        dto.setSaveMaxSumMoney(BigDecimalUtil.getNoZeros(BigDecimal.valueOf(couponConfigBOS.parallelStream().mapToDouble(CouponConfig::getCouponAmount).sum())));
        dto.setCouponListDtos(ContractConfigAppletDetailCouponListDto.toDtoListFromList(couponConfigBOS));
    }

    public static List<ContractConfigAppletDetailStageListDto> toDtoListFromList(List<ContractStageCouponRegBO> bos){
        // Unlike the grouping methods, makes one stage per record, each computed by toDtoFromBo
        // from that record's own coupon list.
        if(null == bos){
            return null;
        }
        List<ContractConfigAppletDetailStageListDto> socialDetailsDtos = new ArrayList<>();
        for(ContractStageCouponRegBO socialPostBO : bos){
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ContractConfigAppletDetailStageListDto> toDtoPageFromBoPage(PageInfo<ContractStageCouponRegBO> orderBOPageInfo){
        if(orderBOPageInfo == null) {
            return null;
        }
        List<ContractStageCouponRegBO> bOList = orderBOPageInfo.getList();
        List<ContractConfigAppletDetailStageListDto> dtoList = toDtoListFromList(bOList);
        // The source page's number, page count, size and total are copied below, since the
        // constructor derives them from the converted list alone.
        PageInfo<ContractConfigAppletDetailStageListDto> PageInfo1 = new PageInfo<>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

    public Integer getStageNum() {
        return stageNum;
    }

    public String getSaveMaxSumMoney() {
        return saveMaxSumMoney;
    }

    public List<ContractConfigAppletDetailCouponListDto> getCouponListDtos() {
        return couponListDtos;
    }

    public void setStageNum(Integer stageNum) {
        this.stageNum = stageNum;
    }

    public void setSaveMaxSumMoney(String saveMaxSumMoney) {
        this.saveMaxSumMoney = saveMaxSumMoney;
    }

    public void setCouponListDtos(List<ContractConfigAppletDetailCouponListDto> couponListDtos) {
        this.couponListDtos = couponListDtos;
    }
}
