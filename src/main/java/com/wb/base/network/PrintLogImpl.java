/*
 * Routes network logging: parameters and exceptions go to `Logger` at error level, and results go
 * to `LogUtil.json` as JSON text.
 */
package com.wb.base.network;

import com.orhanobut.logger.Logger;
import com.sytelio.network.IPrintLog;

import function.utils.LogUtil;

public class PrintLogImpl implements IPrintLog {

    @Override
    public void onPrintParam(Object param) {
        Logger.e(param.toString());
    }

    @Override
    public void onPrintResult(Object result) {
        LogUtil.json(result.toString());
    }

    @Override
    public void onPrintException(Exception ex) {
        Logger.e(ex.toString());
    }
}
