/*
 * Carries one cold-chain delivery request as a plain mutable bean: the operating user, the
 * patient, the prescription with its drug list, equipment numbers and ids, ice-pack times,
 * address, order numbers, and delivery status and type. Every field is private and is read or
 * written only through its getter and setter. equals, hashCode and toString read all 29 fields
 * through the getters, in the same order. Two instances are equal only when every field matches or
 * is null on both sides. Nothing here checks or converts a value, so callers decide which fields
 * are required and what they contain.
 */
package com.tormeria.patient.pojo.dto.cold;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * There is no explicit constructor, so the default one leaves every field null, including the drug
 * list, until the caller sets them.
 */
public class ColdChainConditionDto {

    /**
     * Id of the operator who submits the request; stored as given, and nothing in this class
     * requires it to be present.
     */
    @ApiModelProperty("操作人员id")
    private String userId;

    /** 患者信息 */
    @ApiModelProperty("患者ID")
    private String patientId;
    /**
     * The patient fields are free text or boxed numbers with no format check, so an empty string
     * and null are different values for equals and hashCode.
     */
    @ApiModelProperty("患者姓名")
    private String patientName;
    @ApiModelProperty("患者电话")
    private String patientPhone;
    @ApiModelProperty("患者就诊卡号")
    private String patientNo;
    /**
     * The annotation documents 1 and 2, but an Integer accepts any value or null, and nothing here
     * rejects other codes.
     */
    @ApiModelProperty("患者性别 1男 2女")
    private Integer patientSex;
    /**
     * A boxed Integer, so null means "not supplied" and is kept apart from an age of zero.
     */
    @ApiModelProperty("患者年龄")
    private Integer patientAge;
    @ApiModelProperty("患者身份证号")
    private String patientIdCard;

    /** 处方信息 */

    @ApiModelProperty("开放医院名称")
    private String presHospitalName;
    /**
     * The prescription fields hold names rather than ids, so two requests naming the same
     * department in different spellings compare unequal.
     */
    @ApiModelProperty("开单科室姓名")
    private String presDeptName;
    @ApiModelProperty("开单医生姓名")
    private String presDoctorName;
    @ApiModelProperty("诊断")
    private String diagnosis;
    /**
     * May be null or empty; equality and hashing of this object pass through the list to
     * ColdChainDrugDto's own equals and hashCode for each entry.
     */
    @ApiModelProperty(value = "保存药品列表")
    private List<ColdChainDrugDto> coldChainDrugDtos;

    /** 录入信息 */
    @ApiModelProperty("保温箱编号")
    private String heatBoxNo;
    /**
     * The "No" fields hold equipment numbers as text, while the id fields further down hold
     * separate Long identifiers; nothing in this class keeps a number and its matching id in step.
     */
    @ApiModelProperty(value = "温度计编号")
    private String temperatureNo;
    @ApiModelProperty("冰排编号")
    private String iceNo;
    @ApiModelProperty("定位设备编号")
    private String locaterNo;
    /**
     * The three times are raw strings with no parsing, so their format is whatever the caller
     * sends. equals compares them character by character, so the same moment written in two
     * formats makes two objects unequal.
     */
    @ApiModelProperty("释冷时间")
    private String coldReleaseTime;
    @ApiModelProperty("冰排拿出冷柜时间")
    private String iceTakeTime;
    @ApiModelProperty("冰排放入冷柜时间")
    private String iceIntoTime;

    /** 添加id */
    @ApiModelProperty("保温箱id")
    private Long heatBoxId;
    @ApiModelProperty("温度计id")
    private Long temperatureId;
    /**
     * Unlike the other ids, this is one String rather than a Long, and this class never splits or
     * parses it.
     */
    @ApiModelProperty("冰排id")
    private String iceIds;
    @ApiModelProperty("定位设备id")
    private Long locaterId;

    /**
     * The address and the two order numbers are opaque strings, stored and compared exactly as
     * given.
     */
    @ApiModelProperty("配送地址")
    private String address;
    @ApiModelProperty(value = "销售单号")
    private String salesOrderNo;
    @ApiModelProperty(value = "预约单单号")
    private String dtpReservationId;
    /**
     * No default is assigned, so the status stays null unless the caller sets it before use.
     */
    @ApiModelProperty(value = "初始状态")
    private Integer deliverStatus;
    /**
     * The annotation documents 0 and 1, but any Integer or null is accepted as is.
     */
    @ApiModelProperty(value = "配送方式,0冷链,1一般")
    private Integer deliverType;


    /**
     * Each getter returns the stored value unchanged. equals, hashCode and toString read fields
     * through these getters, so a subclass that overrides a getter also changes those three
     * results.
     */
    public String getUserId() {
        return this.userId;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientPhone() {
        return this.patientPhone;
    }

    public String getPatientNo() {
        return this.patientNo;
    }

    public Integer getPatientSex() {
        return this.patientSex;
    }

    public Integer getPatientAge() {
        return this.patientAge;
    }

    public String getPatientIdCard() {
        return this.patientIdCard;
    }

    public String getPresHospitalName() {
        return this.presHospitalName;
    }

    public String getPresDeptName() {
        return this.presDeptName;
    }

    public String getPresDoctorName() {
        return this.presDoctorName;
    }

    public String getDiagnosis() {
        return this.diagnosis;
    }

    /**
     * Returns the same list object held in the field, so a caller that adds or removes entries
     * changes this DTO's contents, its equality and its hash code.
     */
    public List<ColdChainDrugDto> getColdChainDrugDtos() {
        return this.coldChainDrugDtos;
    }

    public String getHeatBoxNo() {
        return this.heatBoxNo;
    }

    public String getTemperatureNo() {
        return this.temperatureNo;
    }

    public String getIceNo() {
        return this.iceNo;
    }

    public String getLocaterNo() {
        return this.locaterNo;
    }

    public String getColdReleaseTime() {
        return this.coldReleaseTime;
    }

    public String getIceTakeTime() {
        return this.iceTakeTime;
    }

    public String getIceIntoTime() {
        return this.iceIntoTime;
    }

    public Long getHeatBoxId() {
        return this.heatBoxId;
    }

    public Long getTemperatureId() {
        return this.temperatureId;
    }

    public String getIceIds() {
        return this.iceIds;
    }

    public Long getLocaterId() {
        return this.locaterId;
    }

    public String getAddress() {
        return this.address;
    }

    public String getSalesOrderNo() {
        return this.salesOrderNo;
    }

    public String getDtpReservationId() {
        return this.dtpReservationId;
    }

    public Integer getDeliverStatus() {
        return this.deliverStatus;
    }

    public Integer getDeliverType() {
        return this.deliverType;
    }

    /**
     * Each setter assigns directly with no validation, trimming or copying, and passing null
     * clears the field.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPresHospitalName(String presHospitalName) {
        this.presHospitalName = presHospitalName;
    }

    public void setPresDeptName(String presDeptName) {
        this.presDeptName = presDeptName;
    }

    public void setPresDoctorName(String presDoctorName) {
        this.presDoctorName = presDoctorName;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made through that
     * reference show up here.
     */
    public void setColdChainDrugDtos(List<ColdChainDrugDto> coldChainDrugDtos) {
        this.coldChainDrugDtos = coldChainDrugDtos;
    }

    public void setHeatBoxNo(String heatBoxNo) {
        this.heatBoxNo = heatBoxNo;
    }

    public void setTemperatureNo(String temperatureNo) {
        this.temperatureNo = temperatureNo;
    }

    public void setIceNo(String iceNo) {
        this.iceNo = iceNo;
    }

    public void setLocaterNo(String locaterNo) {
        this.locaterNo = locaterNo;
    }

    public void setColdReleaseTime(String coldReleaseTime) {
        this.coldReleaseTime = coldReleaseTime;
    }

    public void setIceTakeTime(String iceTakeTime) {
        this.iceTakeTime = iceTakeTime;
    }

    public void setIceIntoTime(String iceIntoTime) {
        this.iceIntoTime = iceIntoTime;
    }

    /**
     * Setting any field changes the result of hashCode, so an instance must not be modified while
     * it serves as a key in a hash-based map or set, or it can no longer be found there.
     */
    public void setHeatBoxId(Long heatBoxId) {
        this.heatBoxId = heatBoxId;
    }

    public void setTemperatureId(Long temperatureId) {
        this.temperatureId = temperatureId;
    }

    public void setIceIds(String iceIds) {
        this.iceIds = iceIds;
    }

    public void setLocaterId(Long locaterId) {
        this.locaterId = locaterId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        this.salesOrderNo = salesOrderNo;
    }

    public void setDtpReservationId(String dtpReservationId) {
        this.dtpReservationId = dtpReservationId;
    }

    public void setDeliverStatus(Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public void setDeliverType(Integer deliverType) {
        this.deliverType = deliverType;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference, so
     * later fields are not read once one differs.
     */
    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: an object always equals itself without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof ColdChainConditionDto)) return false;
        final ColdChainConditionDto other = (ColdChainConditionDto) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. A subclass
        // that overrides canEqual to require its own type will refuse a plain
        // ColdChainConditionDto from both sides.
        if (!other.canEqual(this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        // The null-safe pattern used for every field treats two nulls as a match, one null as a
        // mismatch, and otherwise defers to the value's equals. For example, userId null against
        // userId "" returns false.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
            return false;
        final Object this$patientNo = this.getPatientNo();
        final Object other$patientNo = other.getPatientNo();
        if (this$patientNo == null ? other$patientNo != null : !this$patientNo.equals(other$patientNo)) return false;
        final Object this$patientSex = this.getPatientSex();
        final Object other$patientSex = other.getPatientSex();
        // Boxed Integers are compared with equals, so two separate Integer objects holding 1 match
        // even where == between them would be false.
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex))
            return false;
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$patientIdCard = this.getPatientIdCard();
        final Object other$patientIdCard = other.getPatientIdCard();
        if (this$patientIdCard == null ? other$patientIdCard != null : !this$patientIdCard.equals(other$patientIdCard))
            return false;
        final Object this$presHospitalName = this.getPresHospitalName();
        final Object other$presHospitalName = other.getPresHospitalName();
        if (this$presHospitalName == null ? other$presHospitalName != null : !this$presHospitalName.equals(other$presHospitalName))
            return false;
        final Object this$presDeptName = this.getPresDeptName();
        final Object other$presDeptName = other.getPresDeptName();
        if (this$presDeptName == null ? other$presDeptName != null : !this$presDeptName.equals(other$presDeptName))
            return false;
        final Object this$presDoctorName = this.getPresDoctorName();
        final Object other$presDoctorName = other.getPresDoctorName();
        if (this$presDoctorName == null ? other$presDoctorName != null : !this$presDoctorName.equals(other$presDoctorName))
            return false;
        final Object this$diagnosis = this.getDiagnosis();
        final Object other$diagnosis = other.getDiagnosis();
        if (this$diagnosis == null ? other$diagnosis != null : !this$diagnosis.equals(other$diagnosis)) return false;
        final Object this$coldChainDrugDtos = this.getColdChainDrugDtos();
        final Object other$coldChainDrugDtos = other.getColdChainDrugDtos();
        // List equality is element by element and order matters, so the same drugs in a different
        // order make the two requests unequal.
        if (this$coldChainDrugDtos == null ? other$coldChainDrugDtos != null : !this$coldChainDrugDtos.equals(other$coldChainDrugDtos))
            return false;
        final Object this$heatBoxNo = this.getHeatBoxNo();
        final Object other$heatBoxNo = other.getHeatBoxNo();
        if (this$heatBoxNo == null ? other$heatBoxNo != null : !this$heatBoxNo.equals(other$heatBoxNo)) return false;
        final Object this$temperatureNo = this.getTemperatureNo();
        final Object other$temperatureNo = other.getTemperatureNo();
        if (this$temperatureNo == null ? other$temperatureNo != null : !this$temperatureNo.equals(other$temperatureNo))
            return false;
        final Object this$iceNo = this.getIceNo();
        final Object other$iceNo = other.getIceNo();
        if (this$iceNo == null ? other$iceNo != null : !this$iceNo.equals(other$iceNo)) return false;
        final Object this$locaterNo = this.getLocaterNo();
        final Object other$locaterNo = other.getLocaterNo();
        if (this$locaterNo == null ? other$locaterNo != null : !this$locaterNo.equals(other$locaterNo)) return false;
        final Object this$coldReleaseTime = this.getColdReleaseTime();
        final Object other$coldReleaseTime = other.getColdReleaseTime();
        if (this$coldReleaseTime == null ? other$coldReleaseTime != null : !this$coldReleaseTime.equals(other$coldReleaseTime))
            return false;
        final Object this$iceTakeTime = this.getIceTakeTime();
        final Object other$iceTakeTime = other.getIceTakeTime();
        if (this$iceTakeTime == null ? other$iceTakeTime != null : !this$iceTakeTime.equals(other$iceTakeTime))
            return false;
        final Object this$iceIntoTime = this.getIceIntoTime();
        final Object other$iceIntoTime = other.getIceIntoTime();
        if (this$iceIntoTime == null ? other$iceIntoTime != null : !this$iceIntoTime.equals(other$iceIntoTime))
            return false;
        final Object this$heatBoxId = this.getHeatBoxId();
        final Object other$heatBoxId = other.getHeatBoxId();
        // Long ids are compared by value through equals rather than by reference, which matters
        // because boxed values outside the small cached range are distinct objects.
        if (this$heatBoxId == null ? other$heatBoxId != null : !this$heatBoxId.equals(other$heatBoxId)) return false;
        final Object this$temperatureId = this.getTemperatureId();
        final Object other$temperatureId = other.getTemperatureId();
        if (this$temperatureId == null ? other$temperatureId != null : !this$temperatureId.equals(other$temperatureId))
            return false;
        final Object this$iceIds = this.getIceIds();
        final Object other$iceIds = other.getIceIds();
        if (this$iceIds == null ? other$iceIds != null : !this$iceIds.equals(other$iceIds)) return false;
        final Object this$locaterId = this.getLocaterId();
        final Object other$locaterId = other.getLocaterId();
        if (this$locaterId == null ? other$locaterId != null : !this$locaterId.equals(other$locaterId)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$salesOrderNo = this.getSalesOrderNo();
        final Object other$salesOrderNo = other.getSalesOrderNo();
        if (this$salesOrderNo == null ? other$salesOrderNo != null : !this$salesOrderNo.equals(other$salesOrderNo))
            return false;
        final Object this$dtpReservationId = this.getDtpReservationId();
        final Object other$dtpReservationId = other.getDtpReservationId();
        if (this$dtpReservationId == null ? other$dtpReservationId != null : !this$dtpReservationId.equals(other$dtpReservationId))
            return false;
        final Object this$deliverStatus = this.getDeliverStatus();
        final Object other$deliverStatus = other.getDeliverStatus();
        if (this$deliverStatus == null ? other$deliverStatus != null : !this$deliverStatus.equals(other$deliverStatus))
            return false;
        final Object this$deliverType = this.getDeliverType();
        final Object other$deliverType = other.getDeliverType();
        if (this$deliverType == null ? other$deliverType != null : !this$deliverType.equals(other$deliverType))
            return false;
        // Reached only after all 29 fields have matched.
        return true;
    }

    /**
     * Returns true for any ColdChainConditionDto or subclass instance. A subclass that adds fields
     * can override this to stop comparisons with plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ColdChainConditionDto;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + fieldHash, with 43 standing for a null field. This
        // hash agrees with equals, because equal objects have equal values, or nulls, in every
        // field.
        final int PRIME = 59;
        // Worked start with every field null: 1 * 59 + 43 = 102 after userId, then 102 * 59 + 43 =
        // 6061 after patientId, and so on through all 29 fields.
        int result = 1;
        final Object $userId = this.getUserId();
        // Because the running result is multiplied before each addition, the position of a field
        // matters: swapping the values of two string fields usually changes the hash.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $patientNo = this.getPatientNo();
        result = result * PRIME + ($patientNo == null ? 43 : $patientNo.hashCode());
        final Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientIdCard = this.getPatientIdCard();
        result = result * PRIME + ($patientIdCard == null ? 43 : $patientIdCard.hashCode());
        final Object $presHospitalName = this.getPresHospitalName();
        result = result * PRIME + ($presHospitalName == null ? 43 : $presHospitalName.hashCode());
        final Object $presDeptName = this.getPresDeptName();
        result = result * PRIME + ($presDeptName == null ? 43 : $presDeptName.hashCode());
        final Object $presDoctorName = this.getPresDoctorName();
        result = result * PRIME + ($presDoctorName == null ? 43 : $presDoctorName.hashCode());
        final Object $diagnosis = this.getDiagnosis();
        result = result * PRIME + ($diagnosis == null ? 43 : $diagnosis.hashCode());
        final Object $coldChainDrugDtos = this.getColdChainDrugDtos();
        // A list's hash code is built from its elements in order, so reordering the drug entries
        // changes this hash just as it changes equals.
        result = result * PRIME + ($coldChainDrugDtos == null ? 43 : $coldChainDrugDtos.hashCode());
        final Object $heatBoxNo = this.getHeatBoxNo();
        result = result * PRIME + ($heatBoxNo == null ? 43 : $heatBoxNo.hashCode());
        final Object $temperatureNo = this.getTemperatureNo();
        result = result * PRIME + ($temperatureNo == null ? 43 : $temperatureNo.hashCode());
        final Object $iceNo = this.getIceNo();
        result = result * PRIME + ($iceNo == null ? 43 : $iceNo.hashCode());
        final Object $locaterNo = this.getLocaterNo();
        result = result * PRIME + ($locaterNo == null ? 43 : $locaterNo.hashCode());
        final Object $coldReleaseTime = this.getColdReleaseTime();
        result = result * PRIME + ($coldReleaseTime == null ? 43 : $coldReleaseTime.hashCode());
        final Object $iceTakeTime = this.getIceTakeTime();
        result = result * PRIME + ($iceTakeTime == null ? 43 : $iceTakeTime.hashCode());
        final Object $iceIntoTime = this.getIceIntoTime();
        result = result * PRIME + ($iceIntoTime == null ? 43 : $iceIntoTime.hashCode());
        final Object $heatBoxId = this.getHeatBoxId();
        // Long and Integer hash by numeric value, so equal ids give equal contributions even when
        // they are separate objects.
        result = result * PRIME + ($heatBoxId == null ? 43 : $heatBoxId.hashCode());
        final Object $temperatureId = this.getTemperatureId();
        result = result * PRIME + ($temperatureId == null ? 43 : $temperatureId.hashCode());
        final Object $iceIds = this.getIceIds();
        result = result * PRIME + ($iceIds == null ? 43 : $iceIds.hashCode());
        final Object $locaterId = this.getLocaterId();
        result = result * PRIME + ($locaterId == null ? 43 : $locaterId.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $salesOrderNo = this.getSalesOrderNo();
        result = result * PRIME + ($salesOrderNo == null ? 43 : $salesOrderNo.hashCode());
        final Object $dtpReservationId = this.getDtpReservationId();
        result = result * PRIME + ($dtpReservationId == null ? 43 : $dtpReservationId.hashCode());
        final Object $deliverStatus = this.getDeliverStatus();
        result = result * PRIME + ($deliverStatus == null ? 43 : $deliverStatus.hashCode());
        final Object $deliverType = this.getDeliverType();
        result = result * PRIME + ($deliverType == null ? 43 : $deliverType.hashCode());
        // Multiplication overflows int silently and wraps, so the result can be any int, including
        // negative values; only equality between equal objects is guaranteed.
        return result;
    }

    @Override
    public String toString() {
        // Builds one string with every field name and value in declaration order. It prints null
        // as "null", renders the drug list through the list's and ColdChainDrugDto's own toString,
        // and includes the phone and ID card number.
        return "ColdChainConditionDto(userId=" + this.getUserId() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientPhone=" + this.getPatientPhone() + ", patientNo=" + this.getPatientNo() + ", patientSex=" + this.getPatientSex() + ", patientAge=" + this.getPatientAge() + ", patientIdCard=" + this.getPatientIdCard() + ", presHospitalName=" + this.getPresHospitalName() + ", presDeptName=" + this.getPresDeptName() + ", presDoctorName=" + this.getPresDoctorName() + ", diagnosis=" + this.getDiagnosis() + ", coldChainDrugDtos=" + this.getColdChainDrugDtos() + ", heatBoxNo=" + this.getHeatBoxNo() + ", temperatureNo=" + this.getTemperatureNo() + ", iceNo=" + this.getIceNo() + ", locaterNo=" + this.getLocaterNo() + ", coldReleaseTime=" + this.getColdReleaseTime() + ", iceTakeTime=" + this.getIceTakeTime() + ", iceIntoTime=" + this.getIceIntoTime() + ", heatBoxId=" + this.getHeatBoxId() + ", temperatureId=" + this.getTemperatureId() + ", iceIds=" + this.getIceIds() + ", locaterId=" + this.getLocaterId() + ", address=" + this.getAddress() + ", salesOrderNo=" + this.getSalesOrderNo() + ", dtpReservationId=" + this.getDtpReservationId() + ", deliverStatus=" + this.getDeliverStatus() + ", deliverType=" + this.getDeliverType() + ")";
    }


}
