/*
 * Binds BaseViewHolderModel to DynamicModel and adds no members of its own.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import com.garvetra.app_user.ui.dynamic.model.DynamicModel;

import function.base.model.BaseViewHolderModel;

public class DynamicDataModel extends BaseViewHolderModel<DynamicModel> {

}
