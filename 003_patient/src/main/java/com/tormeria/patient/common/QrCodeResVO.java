package com.tormeria.patient.common;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Payment QR code for an order.
 */
@Data
public class QrCodeResVO {

    private BigDecimal price;

    private String qrCode;

    private String orderSeq;
}
