/*
 * MyBatis mapper for shipping addresses: it finds the default address, inserts, edits and deletes
 * by id, and lists addresses. The write methods and the default lookup all take the same
 * ShipAddressVO, so one object carries both the id and the fields a statement needs. Listing takes
 * a GetShipAddressVO and returns GetShipAddressDTO rows.
 */
package com.tormeria.patient.dao.dtpReservation;

import com.tormeria.patient.pojo.dto.dtpReservation.GetShipAddressDTO;
import com.tormeria.patient.pojo.model.dtpReservation.AddressEntity;
import com.tormeria.patient.pojo.vo.dtpReservation.GetShipAddressVO;
import com.tormeria.patient.pojo.vo.dtpReservation.ShipAddressVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DtpReservationAddressDao {

    /**
     * 通过是否默认地址查询地址信息
     *
     * @param shipAddressVO
     * @return
     */
    AddressEntity selectIsDefault(ShipAddressVO shipAddressVO);

    /**
     * 添加地址信息
     *
     * @param shipAddressVO
     */
    void insert(ShipAddressVO shipAddressVO);

    /**
     * 通过id编辑收货地址
     *
     * @param shipAddressVO
     */
    void updateById(ShipAddressVO shipAddressVO);

    /**
     * 通过id删除收货地址
     *
     * @param shipAddressVO
     */
    void delShipAddress(ShipAddressVO shipAddressVO);

    /**
     * 查询收货地址
     *
     * @param addressVO
     * @return
     */
    List<GetShipAddressDTO> getShipAddress(GetShipAddressVO addressVO);

}
