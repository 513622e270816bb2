/*
 * Model class with no fields, used as the data type of AuditMessageViewHolder.
 */
package com.garvetra.app_user.ui.message.model;

public class AuditMessageModel {
}
