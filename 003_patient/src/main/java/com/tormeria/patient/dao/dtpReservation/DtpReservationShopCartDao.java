/*
 * MyBatis mapper for the reservation shopping cart. selectItemById returns one stored
 * ShoppingCartEntity, or null when none matches, and insert and updateById write that same entity
 * type. selectAccountCart returns an account's cart as ShoppingCartListDTO rows. Deletion comes in
 * two forms, each with its own request object: delItem takes a DelItemVO and delAllItem takes a
 * DelAllItemVO.
 */
package com.tormeria.patient.dao.dtpReservation;

import com.tormeria.patient.pojo.dto.dtpReservation.ShoppingCartListDTO;
import com.tormeria.patient.pojo.model.dtpReservation.ShoppingCartEntity;
import com.tormeria.patient.pojo.vo.dtpReservation.DelAllItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.DelItemVO;
import com.tormeria.patient.pojo.vo.dtpReservation.ShoppingCartVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DtpReservationShopCartDao {
    /**
     * 根据id查询商品信息
     *
     * @param shoppingCartVO
     * @return
     */
    ShoppingCartEntity selectItemById(ShoppingCartVO shoppingCartVO);

    /**
     * @param shoppingCartVO
     * @return
     * @描述: 查询账号购物车内容
     */
    List<ShoppingCartListDTO> selectAccountCart(ShoppingCartVO shoppingCartVO);

    /**
     * 添加到购物车
     *
     * @param shoppingCartEntity
     */
    void insert(ShoppingCartEntity shoppingCartEntity);

    /**
     * 删除商品信息
     *
     * @param delItemVO
     */
    void delItem(DelItemVO delItemVO);

    /**
     * 通过商品id删除所有商品信息
     *
     * @param delAllItemVO
     */
    void delAllItem(DelAllItemVO delAllItemVO);

    /**
     * 通过id更新购物车信息
     *
     * @param shoppingCartEntity
     */
    void updateById(ShoppingCartEntity shoppingCartEntity);

}
