/*
 * Serializable row model passed to DealHistoryViewHolder.updateUI; it declares no fields.
 */
package com.garvetra.app_user.ui.brand.mine.wallet.model;

import java.io.Serializable;

public class DealModel implements Serializable {
}
