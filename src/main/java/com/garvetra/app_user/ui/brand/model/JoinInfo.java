/*
 * Contact name, phone, gender and genderName, description, and whether joining already happened.
 */
package com.garvetra.app_user.ui.brand.model;

import function.data.BaseModel;

public class JoinInfo implements BaseModel {

    public String name;
    public String phone;
    public String gender;
    public String genderName;
    public String description;
    public boolean hasJoin;
}
