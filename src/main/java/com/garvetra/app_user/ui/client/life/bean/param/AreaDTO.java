package com.garvetra.app_user.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * Request body of the province / city / district tree: it takes no parameters.
 */
public class AreaDTO implements Serializable {
}
