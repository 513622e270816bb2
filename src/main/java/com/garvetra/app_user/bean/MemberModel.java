package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 列表项的占位数据（条目内容由界面自己填充）
 */
public class MemberModel implements Serializable {


}
