package com.wb.base;

/**
 * Variable ids of this module's layouts. They are the ids of the merged app (the same set as
 * com.selmevia.foundation.BR), so the fields are inherited from there.
 */
public class BR extends com.selmevia.foundation.BR {
}
