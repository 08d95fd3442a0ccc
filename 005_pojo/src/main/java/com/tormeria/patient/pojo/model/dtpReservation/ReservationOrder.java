/*
 * Maps a DTP reservation order in ps_reservation_order and doubles as the row type for an easypoi
 * Excel export, where each field with @Excel becomes a column headed by its name. An order holds
 * patient details, a delivery mode with address, coordinates and distance, a sales order, price,
 * status, shipping and receipt times, pickup code and reasons. ReservationOrderDetail rows carry
 * an orderId of the same Long type for their order. @Data gives accessors and value-based equals
 * and hashCode.
 */
package com.tormeria.patient.pojo.model.dtpReservation;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_reservation_order")
public class ReservationOrder {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "预约单id")
    @Excel(name = "预约单id")
    private Long id;

    /**
     * The format attribute makes the export write this Date as text in that pattern; the shipping
     * and receipt times use the same pattern.
     */
    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    @Excel(name = "创建时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "update_account")
    @ApiModelProperty(value = "更新人")
    private String updateAccount;

    @Column(name = "store_id")
    @ApiModelProperty(value = "门店id")
    private String storeId;

    @Column(name = "account_no")
    @ApiModelProperty(value = "用户账户(电话)")
    private String accountNo;

    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @Column(name = "patient_name")
    @ApiModelProperty(value = "患者姓名")
    @Excel(name = "患者姓名")
    private String patientName;

    @Column(name = "patient_phone")
    @ApiModelProperty(value = "患者电话")
    @Excel(name = "患者电话")
    private String patientPhone;

    @Column(name = "patient_sex")
    @ApiModelProperty(value = "患者性别")
    @Excel(name = "患者性别")
    private Integer patientSex;

    @Column(name = "patient_id_card")
    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    @Column(name = "disease")
    @ApiModelProperty(value = "所属病种")
    @Excel(name = "所属病种")
    private String disease;

    /**
     * Exported as the raw integer; the header carries the code legend, so a cell showing 2 reads
     * as logistics delivery.
     */
    @Column(name = "delivery_type")
    @ApiModelProperty(value = "配送方式:0自取,1门店配送,2物流配送")
    @Excel(name = "配送方式:0自取,1门店配送,2物流配送")
    private Integer deliveryType;

    @Column(name = "address")
    @ApiModelProperty(value = "配送地址")
    @Excel(name = "配送地址")
    private String address;

    /**
     * Coordinates are strings, so any distance calculation must parse them first, while distance
     * itself is stored as a Double.
     */
    @Column(name = "latitude")
    @ApiModelProperty(value = "配送地址纬度")
    private String latitude;

    @Column(name = "longitude")
    @ApiModelProperty(value = "配送地址经度")
    private String longitude;

    @Column(name = "distance")
    @ApiModelProperty(value = "配送距离")
    private Double distance;

    @Column(name = "phone")
    @ApiModelProperty(value = "配送信息预留电话")
    @Excel(name = "配送信息预留电话")
    private String phone;

    @Column(name = "upload_urls")
    @ApiModelProperty(value = "上传资料的图片地址")
    private String uploadUrls;

    @Column(name = "deliver_time_remark")
    @ApiModelProperty(value = "预计送达时间")
    @Excel(name = "预计送达时间")
    private String deliverTimeRemark;

    @Column(name = "sales_order")
    @ApiModelProperty(value = "销售单号")
    @Excel(name = "销售单号")
    private String salesOrder;

    /**
     * BigDecimal keeps decimal prices exact, unlike the Double used for distance.
     */
    @Column(name = "price")
    @ApiModelProperty(value = "订单价格")
    @Excel(name = "订单价格")
    private BigDecimal price;

    /**
     * Both this status and the sex code are exported as bare integers, with no value-to-label
     * mapping in this class.
     */
    @Column(name = "order_status")
    @ApiModelProperty(value = "订单状态")
    @Excel(name = "订单状态")
    private Integer orderStatus;

    @Column(name = "deliver_time_start")
    @ApiModelProperty(value = "发货时间")
    @Excel(name = "发货时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date deliverTimeStart;

    @Column(name = "deliver_time_reality")
    @ApiModelProperty(value = "签收时间")
    @Excel(name = "签收时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date deliverTimeReality;

    @Column(name = "express_order")
    @ApiModelProperty(value = "快递单号")
    @Excel(name = "快递单号")
    private String expressOrder;

    @Column(name = "catch_code")
    @ApiModelProperty(value = "取货码")
    @Excel(name = "取货码")
    private String catchCode;

    @Column(name = "cancel_reason")
    @ApiModelProperty(value = "取消原因")
    @Excel(name = "取消原因")
    private String cancelReason;

    @Column(name = "verify_reason")
    @ApiModelProperty(value = "审核原因")
    private String verifyReason;
}
