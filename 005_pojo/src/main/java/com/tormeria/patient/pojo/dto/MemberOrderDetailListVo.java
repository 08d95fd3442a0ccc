/*
 * Bundles order detail rows with a Long total and a text amount; Lombok @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.tormeria.patient.pojo.dto;

import lombok.Data;

import java.util.List;

@Data
public class MemberOrderDetailListVo {

    private List<OrderDetailListDto> orderDetailListDos;

    private Long total;

    private String orderAmount;

    public MemberOrderDetailListVo(List<OrderDetailListDto> orderDetailListDos, Long total, String orderAmount) {
        this.orderDetailListDos = orderDetailListDos;
        this.total = total;
        this.orderAmount = orderAmount;
    }

    /**
     * Needed because declaring the three-argument constructor removes Java's implicit no-argument
     * one.
     */
    public MemberOrderDetailListVo() {
    }
}
