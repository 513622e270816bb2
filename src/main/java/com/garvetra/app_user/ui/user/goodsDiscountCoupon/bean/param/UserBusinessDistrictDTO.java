package com.garvetra.app_user.ui.user.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import java.io.Serializable;

/**
 * 所有大礼包列表的一页; 分页来自 BaseListDTO.
 */
public class UserBusinessDistrictDTO extends BaseListDTO implements Serializable {

}
