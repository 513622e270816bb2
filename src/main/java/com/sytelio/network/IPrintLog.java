package com.sytelio.network;

/**
 * Prints what each request sends, what it gets back and why it failed.
 */
public interface IPrintLog {

    void onPrintParam(Object param);

    void onPrintResult(Object result);

    void onPrintException(Exception ex);
}
