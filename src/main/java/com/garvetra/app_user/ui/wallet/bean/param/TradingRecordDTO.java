package com.garvetra.app_user.ui.wallet.bean.param;

import java.io.Serializable;

/**
 * 交易记录请求类
 */
public class TradingRecordDTO implements Serializable {

}
