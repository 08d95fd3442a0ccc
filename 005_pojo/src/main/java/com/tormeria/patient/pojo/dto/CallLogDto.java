/*
 * Carries one call-centre session record out to API callers and maps business objects into it. The
 * record holds direction, timing, end status, the two parties and number-location details.
 * toDtoPageFromBoPage unwraps a PageHelper page, toDtoListFromList maps its list element by
 * element through toDtoFromBo, and a new page is wrapped around the results with the source's
 * paging figures. Only the session start and end times have a fixed JSON text format; every other
 * field follows the mapper's defaults.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.CallLogBO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 通话记录表
 */
@ApiModel(value="通话记录表")
public class CallLogDto {

        @ApiModelProperty(value="")
        private String id;

        @ApiModelProperty(value="")
        private Date createTime;

        @ApiModelProperty(value="")
        private Date updateTime;

        @ApiModelProperty(value="回访表id")
        private String uui;

        @ApiModelProperty(value="呼叫中心会话ID")
        private String sessionId;

        /**
         * An Integer code, so reading it into an int when it is null throws. Compare it with
         * equals or check for null first.
         */
        @ApiModelProperty(value="会话整体方向，0呼入或1呼出")
        private Integer direction;

        /**
         * Jackson writes and parses this with the given pattern in GMT+8, whatever the server's
         * zone. An instant at 02:00 UTC is written with the time 10:00:00, and incoming text is
         * read as GMT+8 time. The text carries no zone marker, so clients must assume GMT+8.
         */
        @ApiModelProperty(value="整个会话开始时间")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date startTimestamp;

        /**
         * Uses the same pattern and zone as startTimestamp, so both ends of a session render
         * comparably. createTime and updateTime lack this annotation and follow the mapper's
         * default instead.
         */
        @ApiModelProperty(value="会话整体结束时间")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date endedTimestamp;

        /**
         * Whole seconds, null when unset. For example, 125 means 2 minutes 5 seconds.
         */
        @ApiModelProperty(value="会话整体服务时间，单位秒")
        private Integer duration;

        /**
         * The getter and setter pair makes the bean property ivdrUration, so copyProperties fills
         * it only when the BO uses exactly that name.
         */
        @ApiModelProperty(value="IVR阶段持续时长，单位秒")
        private Integer ivdrUration;

        /**
         * A plain String, not an enum. Whatever the BO holds passes through, and nothing here
         * checks it against the listed codes.
         */
        @ApiModelProperty(value="会话整体结束状态\tok\t正常结束，unconnected\t未接通，seatGiveUp\t坐席未接，seatForward\t坐席转接，outboundForward\t外线转接，ivrGiveUp\tIVR期间用户放弃，ivrEnd\tIVR后直接结束，waitingGiveUp\t会话排队期间用户放弃，ringingGiveUp\t会话振铃期间用户放弃，noSeatOnline\t无坐席在线，notWorkTime\t非工作时间，error\t系统错误unknown\t未知状态，notAnswer\t未接听，userReject\t拒接挂断，powerOff\t关机，numberNotExist\t空号，busy\t通话中，outOfCredit\t欠费，operatorError\t运营商线路异常，callerCancel\t主叫取消，notInService\t不在服务区，")
        private String endStatusString;

        @ApiModelProperty(value="挂断方（user-用户挂断或seat-坐席挂断）")
        private String hungUpSide;

        @ApiModelProperty(value="主叫方")
        private String caller;

        @ApiModelProperty(value="被叫方")
        private String callee;

        @ApiModelProperty(value="用户备注")
        private String userRemark;

        /**
         * A single String, while country, province, city and operator hold the location parts
         * separately. Each is copied on its own, and nothing here keeps them consistent with one
         * another.
         */
        @ApiModelProperty(value="号码归属地相关信息，格式见下")
        private String telLocation;

        @ApiModelProperty(value="坐席邮箱")
        private String mail;

        @ApiModelProperty(value="被叫手机号归属国家")
        private String country;

        @ApiModelProperty(value="被叫手机号归属省份")
        private String province;

        @ApiModelProperty(value="被叫手机号归属城市")
        private String city;

        @ApiModelProperty(value="被叫手机号归属运营商")
        private String operator;
        /**
        * 由BO映射为Dto
        *
        * @return  Dto对象
        */
        public static CallLogDto toDtoFromBo(CallLogBO bo) {
                // A null BO returns null instead of an empty DTO.
                if (null == bo) {
                        return null;
                }
                CallLogDto detailsDto = new CallLogDto();
                // Shallow copy by name and assignable type. The two formatted timestamps share the
                // BO's Date instances.
                BeanUtils.copyProperties(bo, detailsDto);
                return detailsDto;
        }

        /**
        * 批量由BO映射为Dto
        *
        * @return  Dto对象集合
        */

        public static List<CallLogDto> toDtoListFromList(List<CallLogBO> bos) {
                // A null list gives null and an empty list gives an empty ArrayList. Order is kept
                // and null elements stay as null entries.
                if (null == bos) {
                return null;
                }
                List<CallLogDto> socialDetailsDtos = new ArrayList<>();
                for (CallLogBO socialPostBO : bos) {
                socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
                return socialDetailsDtos;
        }

        /**
         * A null page gives null. Otherwise only the list is converted, and the paging figures are
         * carried across below.
         */
        public static PageInfo<CallLogDto> toDtoPageFromBoPage(PageInfo<CallLogBO> orderBOPageInfo){
                if (orderBOPageInfo == null) {
                return null;
        }
                List<CallLogBO> bOList = orderBOPageInfo.getList();
        List<CallLogDto> dtoList =  toDtoListFromList(bOList);
                // The constructor sizes itself from the DTO list, so page number, page count, page
                // size and total are copied from the source. A source on page 1 of 4 with size 20
                // and total 70 comes back reporting those same figures around its 20 DTOs.
                PageInfo<CallLogDto> PageInfo1 = new PageInfo<>(dtoList);
                PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
                PageInfo1.setPages(orderBOPageInfo.getPages());
                PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
                PageInfo1.setTotal(orderBOPageInfo.getTotal());
                return PageInfo1;
        }

        public String getId() {
                return id;
        }

        public Date getCreateTime() {
                return createTime;
        }

        public Date getUpdateTime() {
                return updateTime;
        }

        public String getUui() {
                return uui;
        }

        public String getSessionId() {
                return sessionId;
        }

        public Integer getDirection() {
                return direction;
        }

        /**
         * Returns the stored Date itself, so mutating it changes this DTO and, after a copy, the
         * BO it shares it with.
         */
        public Date getStartTimestamp() {
                return startTimestamp;
        }

        public Date getEndedTimestamp() {
                return endedTimestamp;
        }

        public Integer getDuration() {
                return duration;
        }

        public Integer getIvdrUration() {
                return ivdrUration;
        }

        public String getEndStatusString() {
                return endStatusString;
        }

        public String getHungUpSide() {
                return hungUpSide;
        }

        public String getCaller() {
                return caller;
        }

        public String getCallee() {
                return callee;
        }

        public String getUserRemark() {
                return userRemark;
        }

        public String getTelLocation() {
                return telLocation;
        }

        public String getMail() {
                return mail;
        }

        public String getCountry() {
                return country;
        }

        public String getProvince() {
                return province;
        }

        public String getCity() {
                return city;
        }

        public String getOperator() {
                return operator;
        }

        public void setId(String id) {
                this.id = id;
        }

        public void setCreateTime(Date createTime) {
                this.createTime = createTime;
        }

        public void setUpdateTime(Date updateTime) {
                this.updateTime = updateTime;
        }

        public void setUui(String uui) {
                this.uui = uui;
        }

        public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
        }

        public void setDirection(Integer direction) {
                this.direction = direction;
        }

        public void setStartTimestamp(Date startTimestamp) {
                this.startTimestamp = startTimestamp;
        }

        /**
         * Stores the reference as given. Nothing here relates it to startTimestamp or duration.
         */
        public void setEndedTimestamp(Date endedTimestamp) {
                this.endedTimestamp = endedTimestamp;
        }

        public void setDuration(Integer duration) {
                this.duration = duration;
        }

        public void setIvdrUration(Integer ivdrUration) {
                this.ivdrUration = ivdrUration;
        }

        public void setEndStatusString(String endStatusString) {
                this.endStatusString = endStatusString;
        }

        public void setHungUpSide(String hungUpSide) {
                this.hungUpSide = hungUpSide;
        }

        public void setCaller(String caller) {
                this.caller = caller;
        }

        public void setCallee(String callee) {
                this.callee = callee;
        }

        public void setUserRemark(String userRemark) {
                this.userRemark = userRemark;
        }

        public void setTelLocation(String telLocation) {
                this.telLocation = telLocation;
        }

        public void setMail(String mail) {
                this.mail = mail;
        }

        public void setCountry(String country) {
                this.country = country;
        }

        public void setProvince(String province) {
                this.province = province;
        }

        public void setCity(String city) {
                this.city = city;
        }

        public void setOperator(String operator) {
                this.operator = operator;
        }
}
