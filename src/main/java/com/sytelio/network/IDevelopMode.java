package com.sytelio.network;

import com.sytelio.network.model.RecordModel;

/**
 * Receives a record of every finished request for the developer-mode log.
 */
public interface IDevelopMode {

    void onRecord(RecordModel recordModel);
}
