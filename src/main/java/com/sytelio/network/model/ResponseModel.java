package com.sytelio.network.model;

/**
 * Where a request stands, handed to AbstractResponse.onResponseState: started, then succeeded or
 * failed. The state arrives before onSuccess / onFailed, so those can still change the screen.
 */
public class ResponseModel {

    public enum State {
        开始, 成功, 失败
    }

    private final State state;

    public ResponseModel(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
