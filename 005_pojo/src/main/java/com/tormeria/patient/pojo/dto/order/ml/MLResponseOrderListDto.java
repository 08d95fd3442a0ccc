/*
 * Groups one order's parts into a single object: base info, order info, user info, and lists of
 * goods, payments and promotions, since an order can hold several of each.
 */
package com.tormeria.patient.pojo.dto.order.ml;

import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestBaseInfoVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestGoodInfoVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestOrderInfoVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestPayInfoVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestPromotionInfoVO;
import com.tormeria.patient.pojo.vo.order.three.ml.MLRequestUserInfoVO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * Only getters and setters are generated, so a new instance has every field null, including the
 * three lists, until they are set.
 */
@Getter
@Setter
public class MLResponseOrderListDto {

    private MLRequestBaseInfoVO baseInfo;

    private MLRequestOrderInfoVO orderInfo;

    /**
     * The capital S is part of the name, so Lombok's accessors are getGoodInfoS and setGoodInfoS.
     */
    private List<MLRequestGoodInfoVO> goodInfoS;

    private List<MLRequestPayInfoVO> payInfos;

    private MLRequestUserInfoVO userInfo;

    private List<MLRequestPromotionInfoVO> promotionInfos;
}
