package com.sytelio.basic.state;

/**
 * The loading view: subclasses supply its layout through onCreateView.
 */
public abstract class LoadingState extends StateAbstract {

    public LoadingState() {
    }
}
